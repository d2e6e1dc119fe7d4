/*
 * Hands both roles to an ActionCallback built with kind 12, so the kind passed here is not used.
 * target must suit whichever method is then called.
 */
package app.callbacks;

import app.helpers.ActivityHelper;
import app.widget.ActionListener;

/**
 * Kind 11 on the call phrase dialog moves it up while the keyboard is open; kind 13, after the
 * premium screen's interstitial, leaves it as the no-ad branch does: both as ActionCallback's kind 12.
 */
public final class ActionTask implements ActionListener, ActivityHelper.KeyboardCallback {
    public final ActionCallback callback;

    public ActionTask(int kind, Object target) {
        this.callback = new ActionCallback(12, target);
    }

    @Override
    public void onAction() {
        callback.onAction();
    }

    @Override
    public void onKeyboardChanged(boolean open) {
        callback.onKeyboardChanged(open);
    }
}
