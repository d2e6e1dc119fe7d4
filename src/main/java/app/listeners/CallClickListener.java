/*
 * Handles clicks on the call announcement screen, with the mode fixed at construction. Mode 0 goes
 * back, and mode 1 toggles the "call_active" flag together with its icon. Mode 2 opens a dialog
 * for editing the "before_call_key" and "after_call_key" texts, and any other mode shows the
 * sorted popup menu. Preferences come from the activity's callSettings and are cast to
 * SharedPreferences on each use.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.R;

import app.callbacks.ActionTask;
import app.common.CustomDialog;
import app.helpers.ActivityHelper;

public final class CallClickListener implements View.OnClickListener {
    public final int mode;
    public final AnnounceOnCall activity;

    public CallClickListener(AnnounceOnCall announceOnCall, int mode) {
        this.mode = mode;
        this.activity = announceOnCall;
    }

    @Override
    public final void onClick(View v) {
        AnnounceOnCall announceOnCall = this.activity;
        switch (this.mode) {
            case 0:
                announceOnCall.onBackPressed();
                return;
            case 1:
                try {
                    // A missing flag counts as false, so the first click stores true and shows
                    // blue_approval, and each later click flips it. The icon changes before the
                    // preference is written.
                    if (((SharedPreferences) announceOnCall.callSettings.sharedPreferences).getBoolean("call_active", false)) {
                        announceOnCall.callIcon.setImageResource(R.drawable.blue_appl);
                        SharedPreferences.Editor edit = ((SharedPreferences) announceOnCall.callSettings.sharedPreferences).edit();
                        edit.putBoolean("call_active", false);
                        edit.apply();
                    } else {
                        announceOnCall.callIcon.setImageResource(R.drawable.blue_approval);
                        SharedPreferences.Editor edit2 = ((SharedPreferences) announceOnCall.callSettings.sharedPreferences).edit();
                        edit2.putBoolean("call_active", true);
                        edit2.apply();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                CustomDialog dialog = new CustomDialog(announceOnCall);
                // The dialog is cancelable, so back or a tap outside closes it without saving the
                // fields.
                dialog.setCancelable(true);
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
                dialog.setContentView(R.layout.dialog_layout_call);
                // With ADJUST_RESIZE the dialog window resizes when the keyboard opens, which
                // keeps the fields visible.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                RelativeLayout layout2 = (RelativeLayout) dialog.findViewById(R.id.call_ring);
                EditText editText1 = (EditText) dialog.findViewById(R.id.easy_filter);
                EditText editText2 = (EditText) dialog.findViewById(R.id.one_dialog);
                ActivityHelper.registerCallback(announceOnCall, new ActionTask(11, dialog));
                // Pressing Done on the second field recenters the dialog and clears that field's
                // focus (EditorDoneListener mode 0).
                editText2.setOnEditorActionListener(new EditorDoneListener(dialog, editText2, 0));
                // The defaults "Excuse Me" and "is calling you" show until the user has saved
                // their own texts.
                editText1.setText(((SharedPreferences) announceOnCall.callSettings.sharedPreferences).getString("before_call_key", "Excuse Me"));
                editText2.setText(((SharedPreferences) announceOnCall.callSettings.sharedPreferences).getString("after_call_key", "is calling you"));
                // Tapping call_ring hands both fields and the dialog to DialogOrClickDispatcher in
                // mode 0, which owns what happens with the edited texts.
                layout2.setOnClickListener(new DialogOrClickDispatcher(announceOnCall, editText1, editText2, dialog, 0));
                dialog.show();
                return;
            default:
                AnnounceOnCall announceOnCall2 = this.activity;
                // The popup uses the application context and is anchored on menuButton.
                PopupMenu mDynamic = new PopupMenu(announceOnCall2.getApplicationContext(), announceOnCall2.menuButton);
                mDynamic.inflate(R.menu.popup_menu_call_sorted);
                mDynamic.setOnMenuItemClickListener(new MenuItemListener(0));
                mDynamic.show();
                return;
        }
    }
}
