/*
 * Turns the end of an ad flow into a screen action by casting target to whatever that role needs.
 * onFinished treats target as the call screen and finishes it. onAction treats target as an
 * AnnouncerRowClickListener and opens the SMS screen from its fragment.
 */
package app.ads;

import android.content.Intent;

import app.common.AdListener2;
import app.settings.AnnouncerRowClickListener;
import app.widget.ActionListener;
import app.widget.MenuItemClickListener;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;

/**
 * Kind 12: after the back interstitial, the call screen closes. Kind 20: after the SMS row's
 * interstitial, the SMS screen opens. Kind 4 only carries a web message port in target. As a
 * toolbar's item-click hook, target is the Toolbar (AnnouncerHub.onItemSelected reads it).
 */
public class AdClosedListener implements AdListener2, ActionListener, MenuItemClickListener {
    public Object target;

    /**
     * kind is not stored: the behaviour depends only on which interface method the caller invokes.
     */
    public AdClosedListener(int kind) {
    }

    public AdClosedListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onFinished() {
        ((AnnounceOnCall) target).finish();
    }

    @Override
    public void onAction() {
        AnnouncerRowClickListener row = (AnnouncerRowClickListener) target;
        row.fragment.startActivity(new Intent(row.fragment.requireContext(), AnnounceOnSMS.class));
    }
}
