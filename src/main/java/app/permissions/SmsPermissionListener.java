package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;

import app.ads.AdFrequency;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;

/** "ALLOW" of the notification-access dialog: opens the listener settings for result 444. */
public final class SmsPermissionListener implements DialogInterface.OnClickListener {
    public final AnnounceOnSMS activity;
    public final int kind;

    public SmsPermissionListener(AnnounceOnSMS activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // No ad on the way back from the settings; AnnounceOnSMS.onActivityResult clears it.
        AdFrequency.suppressAd = true;
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 444);
    }
}
