/*
 * Responds to switch changes, with the mode deciding the target type. Mode 0 mirrors the switch
 * into the "call_key" preference of an AnnounceOnCall, and any mode other than 0 or 1 mirrors it
 * into "toggle_check" of a CallSettingsFragment. Mode 1 controls SMS announcements on an
 * AnnounceOnSMS, and turning them on needs notification-listener access. With that access, the
 * setting is saved and NotificationListenersService is started. Without it, pendingEnable is
 * marked and an alert asks the user to allow access, while turning the switch off only saves the
 * setting.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.NotificationListenersService;

import app.alert.AlertDialog2;
import app.alert.AlertParams;
import app.alertbuilder.AlertDialogBuilder;
import app.permissions.SmsPermissionListener;
import app.prefs.PreferenceUtils;
import app.settings.CallSettingsFragment;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Cast according to mode, so pairing a mode with the wrong target type throws
     * ClassCastException.
     */
    public final Object target;

    public CheckChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                PreferenceUtils.putBoolean((SharedPreferences) ((AnnounceOnCall) obj).callSettings.sharedPreferences, "call_key", isChecked);
                return;
            case 1:
                AnnounceOnSMS announceOnSMS = (AnnounceOnSMS) obj;
                if (isChecked) {
                    if (announceOnSMS.isNotificationListenerEnabled()) {
                        announceOnSMS.appPreferences.setSmsEnabled(isChecked);
                        announceOnSMS.startService(new Intent(announceOnSMS, NotificationListenersService.class));
                        return;
                    }
                    // The flag is set before the dialog shows; on this path the SMS setting itself
                    // is not saved.
                    announceOnSMS.pendingEnable = true;
                    AlertDialog2 mAlertDialog = new AlertDialogBuilder(announceOnSMS).create();
                    mAlertDialog.setTitle("Notification Access");
                    // The alert is not cancelable, so it closes only through one of its two
                    // buttons.
                    mAlertDialog.setCancelable(false);
                    DialogDismissListener dismissListener = new DialogDismissListener();
                    AlertParams alertParams = mAlertDialog.alert;
                    // Each button click travels as a Message from the alert's handler that carries
                    // its listener; the negative button only dismisses the dialog.
                    Message obtainMessage = alertParams.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, dismissListener);
                    alertParams.negativeButtonText = "DON'T ALLOW";
                    alertParams.negativeButtonMessage = obtainMessage;
                    alertParams.message = "In order to announce incomming SMS , Our app needs READ NOTIFICATION permissions.";
                    // If the message view already exists, its text is updated at once; otherwise
                    // only the stored message is set.
                    TextView textView = alertParams.messageView;
                    if (textView != null) {
                        textView.setText(alertParams.message);
                    }
                    // The positive button runs SmsPermissionListener in mode 1 for this activity.
                    SmsPermissionListener permissionListener = new SmsPermissionListener(announceOnSMS, 1);
                    Message obtainMessage2 = alertParams.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, permissionListener);
                    alertParams.positiveButtonText = "ALLOW";
                    alertParams.positiveButtonMessage = obtainMessage2;
                    mAlertDialog.show();
                    return;
                }
                announceOnSMS.appPreferences.setSmsEnabled(isChecked);
                return;
            default:
                CallSettingsFragment settingsFragment = (CallSettingsFragment) obj;
                // Both branches write isChecked, so "toggle_check" always ends up equal to the
                // switch state.
                if (isChecked) {
                    PreferenceUtils.putBoolean((SharedPreferences) settingsFragment.preferences.sharedPreferences, "toggle_check", isChecked);
                    return;
                }
                PreferenceUtils.putBoolean((SharedPreferences) settingsFragment.preferences.sharedPreferences, "toggle_check", isChecked);
                return;
        }
    }
}
