/*
 * Holds one kind and a target, and reads the target differently for each use. Kind 12 re-enters
 * the premium screen's click handler, and any other kind opens the announcement settings from a
 * settings row's fragment. onKeyboardChanged treats target as a Dialog whatever the kind.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;

import app.ads.AdFrequency;
import app.helpers.ActivityHelper;
import app.listeners.PremiumClickListener;
import app.settings.SettingsRowClickListener;
import app.widget.ActionListener;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;

/**
 * After an interstitial (onAction): kind 12 leaves the premium screen as the no-ad branch does,
 * kind 16 opens the announcement settings. Kind 12 on the SMS phrase dialog (onKeyboardChanged)
 * moves the dialog up while the keyboard is open.
 */
public final class ActionCallback implements ActionListener, ActivityHelper.KeyboardCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        switch (kind) {
            // onClick is given a null view, since no real click happened.
            case 12:
                // The ad has run: the click goes on through the no-ad branch (which turns ads back on).
                AdFrequency.adsEnabled = false;
                ((PremiumClickListener) target).onClick(null);
                return;
            default:
                SettingsRowClickListener row = (SettingsRowClickListener) target;
                row.fragment.startActivity(new Intent(row.fragment.getContext(), AnnouncmentSettingsActivity.class));
        }
    }

    /**
     * TOP keeps the dialog above the keyboard while it is open; CENTER puts it back once
     * ActivityHelper reports the keyboard closed.
     */
    @Override
    public void onKeyboardChanged(boolean open) {
        ((Dialog) target).getWindow().setGravity(open ? Gravity.TOP : Gravity.CENTER);
    }
}
