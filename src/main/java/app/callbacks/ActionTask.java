package app.callbacks;

import android.app.Dialog;
import android.view.Gravity;

import app.ads.AdFrequency;
import app.helpers.ActivityHelper;
import app.listeners.PremiumClickListener;
import app.widget.ActionListener;

/**
 * Kind 11 on the call phrase dialog moves it up while the keyboard is open; kind 13, after the
 * premium screen's interstitial, leaves it as the no-ad branch does.
 */
public final class ActionTask implements ActionListener, ActivityHelper.KeyboardCallback {
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        AdFrequency.adsEnabled = false;
        ((PremiumClickListener) target).onClick(null);
    }

    @Override
    public void onKeyboardChanged(boolean open) {
        ((Dialog) target).getWindow().setGravity(open ? Gravity.TOP : Gravity.CENTER);
    }
}
