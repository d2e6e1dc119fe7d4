/*
 * Shows the loaded interstitial at once, and ends the flow through AdManager when loading fails.
 * The action waiting in AdManager.pending is left for onAdClosed to run.
 */
package app.common;

import android.app.Activity;

import app.ads.AdManager;
import app.listeners.AdContentCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The holder's load when a callback waits: the loading dialog stays until AdManager.onAdClosed. */
public final class DialogInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public DialogInterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The content callback is set before show, so close events are caught from the first
        // moment.
        ad.setFullScreenContentCallback(new AdContentCallback(this, 2));
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.onAdClosed();
    }
}
