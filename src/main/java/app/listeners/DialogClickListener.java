/*
 * Dialog button handler for MainActivity: each click first dismisses the dialog, then mode 0
 * finishes the activity and any other mode calls checkAndRequestPermissions. The button index
 * passed in is ignored, so each button needs its own instance.
 */
package app.listeners;

import android.content.DialogInterface;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                mainActivity.finish();
                return;
            default:
                dialogInterface.dismiss();
                mainActivity.checkAndRequestPermissions();
                return;
        }
    }
}
