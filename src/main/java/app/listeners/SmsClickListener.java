/*
 * Click handler for the SMS announcement screen, with the mode fixed at construction. Mode 0 flips
 * the "stop_sms_keys" flag and its icon, and mode 1 opens a dialog for editing the
 * "before_sms_key" and "after_sms_key" texts. Mode 2 goes back, and any other mode shows the
 * sorted popup menu. Preferences come from the activity's appPreferences and are cast to
 * SharedPreferences on each use. Mode 1 follows the same dialog flow as CallClickListener, but
 * with the SMS layout and keys.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.R;

import app.callbacks.ActionCallback;
import app.common.CustomDialog;
import app.helpers.ActivityHelper;
import app.prefs.PreferenceUtils;

public final class SmsClickListener implements View.OnClickListener {
    public final int mode;
    public final AnnounceOnSMS activity;

    public SmsClickListener(AnnounceOnSMS announceOnSMS, int mode) {
        this.mode = mode;
        this.activity = announceOnSMS;
    }

    @Override
    public final void onClick(View v) {
        AnnounceOnSMS announceOnSMS = this.activity;
        switch (this.mode) {
            case 0:
                // A missing flag counts as true, the opposite of "call_active", so the first click
                // stores false and shows blue_appl; each later click flips it.
                if (((SharedPreferences) announceOnSMS.appPreferences.sharedPreferences).getBoolean("stop_sms_keys", true)) {
                    announceOnSMS.statusIcon.setImageResource(R.drawable.blue_appl);
                    PreferenceUtils.putBoolean((SharedPreferences) announceOnSMS.appPreferences.sharedPreferences, "stop_sms_keys", false);
                    return;
                }
                announceOnSMS.statusIcon.setImageResource(R.drawable.blue_approval);
                PreferenceUtils.putBoolean((SharedPreferences) announceOnSMS.appPreferences.sharedPreferences, "stop_sms_keys", true);
                return;
            case 1:
                AnnounceOnSMS announceOnSMS2 = this.activity;
                CustomDialog dialog = new CustomDialog(announceOnSMS2);
                // Unlike the call dialog this one is not cancelable, so back or a tap outside does
                // not close it.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom2;
                dialog.setContentView(R.layout.dialog_layout);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.sms_ring);
                EditText editText1 = (EditText) dialog.findViewById(R.id.filter_easy);
                EditText editText2 = (EditText) dialog.findViewById(R.id.dialog_one);
                // An ActionCallback carrying 12 and this dialog is registered with the activity
                // before the fields are filled.
                ActionCallback callback = new ActionCallback(12, dialog);
                ActivityHelper.registerCallback(announceOnSMS2, callback);
                // Mode 1 of EditorDoneListener behaves like mode 0: on Done it recenters the
                // dialog and clears focus.
                editText2.setOnEditorActionListener(new EditorDoneListener(dialog, editText2, 1));
                // The defaults show until the user has saved their own texts.
                editText1.setText(((SharedPreferences) announceOnSMS2.appPreferences.sharedPreferences).getString("before_sms_key", "You have a message from"));
                editText2.setText(((SharedPreferences) announceOnSMS2.appPreferences.sharedPreferences).getString("after_sms_key", "and the message is"));
                // Tapping sms_ring passes both fields and the dialog to DialogOrClickDispatcher in
                // mode 1, which decides what happens with the edited texts.
                layout.setOnClickListener(new DialogOrClickDispatcher(announceOnSMS2, editText1, editText2, dialog, 1));
                dialog.show();
                return;
            case 2:
                announceOnSMS.onBackPressed();
                return;
            default:
                AnnounceOnSMS announceOnSMS3 = this.activity;
                PopupMenu mDynamic = new PopupMenu(announceOnSMS3.getApplicationContext(), announceOnSMS3.menuButton);
                mDynamic.inflate(R.menu.popup_menu_call_sorted);
                mDynamic.setOnMenuItemClickListener(new MenuItemListener(1));
                mDynamic.show();
                return;
        }
    }
}
