/*
 * Static hand-off shared by an interstitial request and the callbacks that end it.
 */
package app.ads;

import android.app.Dialog;

import app.widget.ActionListener;

/** The loading dialog of the interstitial being asked for, and the action waiting on that ad. */
public final class AdManager {
    public static Dialog loadingDialog;
    public static ActionListener pending;

    // The ad was closed or could not be loaded or shown: drop the dialog, then go on.
    public static void onAdClosed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
        // pending is cleared before the action runs, so a second onAdClosed call does not run it
        // again.
        ActionListener next = pending;
        pending = null;
        if (next != null) next.onAction();
    }
}
