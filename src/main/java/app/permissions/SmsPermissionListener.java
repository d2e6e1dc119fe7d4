/*
 * Closes the dialog and opens the system notification-listener settings. AnnounceOnSMS gets
 * request code 444 back in onActivityResult when the user returns.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;

/** "ALLOW" of the notification-access dialog: opens the listener settings for result 444. */
public final class SmsPermissionListener implements DialogInterface.OnClickListener {
    public final AnnounceOnSMS activity;

    /**
     * kind is not stored.
     */
    public SmsPermissionListener(AnnounceOnSMS activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 444);
    }
}
