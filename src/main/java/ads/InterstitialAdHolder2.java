/*
 * Decides whether an interstitial comes before an action, and which load callback handles it. With
 * callback set, the callback is parked in AdManager.pending and DialogInterstitialLoadCallback is
 * used; the flow ends through AdManager.onAdClosed. With only listener set,
 * InterstitialLoadCallback keeps the ad here and tells the listener. callback is tested first on
 * both paths, so when both are set the listener is never told.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AdManager;
import app.common.AdListener2;
import app.common.DialogInterstitialLoadCallback;
import app.common.InterstitialLoadCallback;
import app.config.AnnouncerHub;
import app.widget.ActionListener;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial before a screen opens or closes. The caller sets callback (or, on the call
 * screen, listener) and calls showAd; whether the ad loads, fails or is dismissed, that one then
 * continues the caller's action.
 */
public final class InterstitialAdHolder2 {
    /**
     * Set by InterstitialLoadCallback when the ad loads, and set back to null when loading fails.
     */
    public InterstitialAd ad;
    public ActionListener callback;
    public AdListener2 listener;

    public void showAd(Activity activity, String adUnitId) {
        // Ads-free users and offline devices get no ad: the action goes on at once.
        if (activity.getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false) || !AnnouncerHub.isNetworkAvailable(activity)) {
            if (callback != null) callback.onAction();
            else if (listener != null) listener.onFinished();
            return;
        }
        // AdManager.onAdClosed runs the callback; a listener is told by the holder's own load callback.
        AdManager.pending = callback;
        // Not cancelable, so back cannot dismiss it while the load is pending. Storing it in
        // AdManager.loadingDialog lets the load callbacks and onAdClosed dismiss it later.
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ad_loading);
        dialog.show();
        AdManager.loadingDialog = dialog;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                callback == null ? new InterstitialLoadCallback(this, activity) : new DialogInterstitialLoadCallback(activity));
    }
}
