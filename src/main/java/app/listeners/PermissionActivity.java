/*
 * Base activity that asks for three runtime permissions one at a time and keeps asking until all
 * are granted or the user leaves. requestMissingPermissions finds the first missing permission,
 * checking SMS receive, then camera, then phone state, and requests only that one under its own
 * request code. onRequestPermissionsResult then either requests the next missing permission or, on
 * a denial, shows the rationale dialog. That dialog's buttons go through PermissionDialogListener,
 * which either finishes the activity or calls requestMissingPermissions again, which closes the
 * loop.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.TorneTro.CallerID.AutoReadSMS.R;

public abstract class PermissionActivity extends AppCompatActivity {
   /**
    * Permissions checked by hasAllPermissions; the request chain asks for these same three but in
    * its own order.
    */
   public final String[] requiredPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"};

   /**
    * Returns false at the first permission that is not granted and true once the index passes the
    * end of the array, so an empty array would yield true.
    */
   public final boolean hasAllPermissions() {
      int index = 0;

      while(true) {
         String[] permissions = this.requiredPermissions;
         if(index >= permissions.length) {
            return true;
         }

         if(this.checkSelfPermission(permissions[index]) != PackageManager.PERMISSION_GRANTED) {
            return false;
         }

         ++index;
      }
   }

   public final void requestMissingPermissions() {
      // Only one permission is requested per call, so the first missing one in this else-if chain
      // wins; e.g. with SMS granted and camera missing, only the camera request (code 100) is
      // sent, and phone state waits for the next trip through onRequestPermissionsResult.
      if(ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
         if(ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
            // When the stored ALLOWED flag in camera_pref is true, the explanatory dialog is shown
            // instead of the system prompt; the flag reads as false when absent.
            if(this.getSharedPreferences("camera_pref", 0).getBoolean("ALLOWED", false)) {
               this.showPermissionRationale();
            } else if(ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
               if(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECEIVE_SMS")) {
                  // Both branches issue the same request, so whether the system would show a
                  // rationale does not change the outcome here.
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS"}, 110);
               } else {
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS"}, 110);
               }
            }
         }
      } else if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
         if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            if(this.getSharedPreferences("camera_pref", 0).getBoolean("ALLOWED", false)) {
               this.showPermissionRationale();
            } else if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
               if(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 100);
               } else {
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 100);
               }
            }
         }
      } else if(ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
         if(this.getSharedPreferences("camera_pref", 0).getBoolean("ALLOWED", false)) {
            this.showPermissionRationale();
         } else if(ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
               ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 120);
            } else {
               ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 120);
            }
         }
      }

   }

   /**
    * The dialog is not cancelable, so it can only close through one of its two buttons, each wired
    * to a PermissionDialogListener.
    */
   public final void showPermissionRationale() {
      app.alert.AlertDialog2 dialog = new app.alertbuilder.AlertDialogBuilder(new android.view.ContextThemeWrapper(this, R.style.PermissionDialogTheme)).create();
      dialog.setTitle("Alert");
      dialog.setCancelable(false);
      app.alert.AlertParams params = dialog.alert;
      params.message = "App needs to access Permissions.";
      TextView messageView = params.messageView;
      // The message is stored in the params and, when messageView is already set, copied into it
      // as well; a null view is skipped.
      if(messageView != null) {
         messageView.setText("App needs to access Permissions.");
      }

      // Action 0 closes the dialog and finishes this activity; the message carries the listener
      // and the negative-button code for the dialog's handler to dispatch.
      PermissionDialogListener denyListener = new PermissionDialogListener(this, 0);
      Message denyMessage = params.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, denyListener);
      params.negativeButtonText = "DON'T ALLOW";
      params.negativeButtonMessage = denyMessage;
      // Action 1 closes the dialog and restarts the request chain through
      // requestMissingPermissions.
      PermissionDialogListener allowListener = new PermissionDialogListener(this, 1);
      Message allowMessage = params.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, allowListener);
      params.positiveButtonText = "ALLOW";
      params.positiveButtonMessage = allowMessage;
      dialog.show();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 2000 leads to a permission check; any other code only reaches the
      // superclass.
      if(requestCode == 2000) {
         this.hasAllPermissions();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getPackageName();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Codes 100, 110 and 120 (camera, SMS, phone state) are handled the same way: a grant moves
      // on to the next missing permission, while a denial or an empty result array from an
      // interrupted request shows the rationale dialog; any other code returns after the
      // superclass call.
      if(requestCode != 100) {
         if(requestCode != 110) {
            if(requestCode != 120) {
               return;
            }

            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               if(!this.hasAllPermissions()) {
                  this.requestMissingPermissions();
               }
            } else {
               this.showPermissionRationale();
            }
            return;
         }

         if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(!this.hasAllPermissions()) {
               this.requestMissingPermissions();
            }
         } else {
            this.showPermissionRationale();
         }
         return;
      }

      if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         if(!this.hasAllPermissions()) {
            this.requestMissingPermissions();
         }
      } else {
         this.showPermissionRationale();
      }
   }
}
