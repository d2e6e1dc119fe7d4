/*
 * Click handler for the permission dialog's two buttons, bound to the activity that showed the
 * dialog; the action value chosen at construction decides what a click does.
 */
package app.listeners;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
   public final int action;
   public final PermissionActivity owner;

   public PermissionDialogListener(PermissionActivity owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Action 0 dismisses the dialog and finishes the owner; any other value dismisses it and
      // asks again for the missing permissions.
      switch(this.action) {
      case 0:
         dialog.dismiss();
         this.owner.finish();
         return;
      default:
         dialog.dismiss();
         this.owner.requestMissingPermissions();
      }
   }
}
