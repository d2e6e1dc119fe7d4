package app.settings;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;

import roles.RoleRequestHelper;

/**
 * Increment / decrement listener for ± stepper buttons in dialogs.
 *
 * mode 0 → increment by 1000 ms  (delay)
 * mode 1 → decrement by 1000 ms  (delay)
 * mode 2 → increment by 1 time   (repeat)
 * mode 3 → decrement by 1 time   (repeat)
 * mode 4 → role request prompt  (target = MainActivity, data = Dialog)
 *
 */
public final class StepperClickListener implements View.OnClickListener{
    public final int mode;
    public final Object data;
    public final KeyEvent.Callback target; // TextView for mode 0-3, MainActivity for mode 4

    /** Constructor for modes 0-3 (stepper: TextView + int[]). */
    public StepperClickListener(TextView label, int[] values,int mode) {
        this.mode = mode;
        this.data = values;
        this.target = label;
    }

    /** Constructor for mode 4 (role prompt: MainActivity + Dialog). */
    public StepperClickListener(MainActivity activity, Dialog dialog) {
        this.mode = 4;
        this.target = activity;
        this.data = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 1:{
                // Decrement by 1000
                int[] v = (int[]) data;
                // Decrements only from 1..6000. From the default 2000, two clicks reach 0 and
                // further clicks do nothing.
                if (v[0] <= 0 || v[0] > 6000) break;
                v[0] -= 1000;
                ((TextView) target).setText("" + v[0]);
                break;
            }
            case 2:{
                // Increment by 1
                int[] v = (int[]) data;
                // Rises only while the count is 0..5, so it stops at 6. A stored value outside
                // 0..6 leaves both buttons idle.
                if (v[0] < 0 || v[0] >= 6) break;
                v[0] += 1;
                ((TextView) target).setText("" + v[0]);
                break;
            }
            case 3:{
                // Decrement by 1
                int[] v = (int[]) data;
                if (v[0] <= 0 || v[0] > 6) break;
                v[0] -= 1;
                ((TextView) target).setText("" + v[0]);
                break;
            }
            // Mode 4 and any unlisted mode reach the role prompt.
            default:{
                // Ask the user to grant the app a role (API 29+)
                MainActivity activity = (MainActivity) target;
                try {
                    // Below API 29 no request is made and the dialog is only dismissed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = (RoleManager) activity.getSystemService(Context.ROLE_SERVICE);
                        Intent roleRequestIntent = RoleRequestHelper.createRequestIntent(roleManager);
                        // The result returns to MainActivity under request code 1221.
                        activity.startActivityForResult(roleRequestIntent, 1221);
                    }
                    Dialog dialog = (Dialog) data;
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 0:{
                // Increment by 1000
                int[] v = (int[]) data;
                // Increments only from 0..5999. From 2000, four clicks reach 6000 and then stop.
                if (v[0] < 0 || v[0] >= 6000) break;
                v[0] += 1000;
                ((TextView) target).setText("" + v[0]);
                break;
            }
        }
    }
}
