/*
 * Reaches the premium screen through AnnouncerHub's delegate and asks it for the product. target
 * must be an AnnouncerHub whose delegate is a PremiumActivity.
 */
package app.dispatch;

import app.config.AnnouncerHub;

import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

/** Kind 9: billing has connected, so the premium screen asks for its product. */
public final class DispatchRunnable implements Runnable {
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((PremiumActivity) ((AnnouncerHub) target).delegate).queryProduct();
    }
}
