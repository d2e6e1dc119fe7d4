/*
 * Finishes InterstitialAdHolder2's listener path. On load, the ad is stored on the holder and
 * shown; on failure, the holder is cleared and both AdManager and the listener are told.
 */
package app.common;

import android.app.Activity;

import app.ads.AdManager;
import app.listeners.AdContentCallback;

import ads.InterstitialAdHolder2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The holder's load when its listener waits: the ad is kept in the holder and shown at once. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder2 adHolder;
    public final Activity activity;

    public InterstitialLoadCallback(InterstitialAdHolder2 adHolder, Activity activity) {
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adHolder.ad = ad;
        // The ad covers the screen now; AdContentCallback mode 1 tells the listener when it closes.
        if (AdManager.loadingDialog != null) AdManager.loadingDialog.dismiss();
        ad.setFullScreenContentCallback(new AdContentCallback(this, 1));
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clears any earlier ad, so the holder never points at a stale one.
        adHolder.ad = null;
        // AdManager goes first, so the dialog is gone before the listener continues. pending is
        // null here, because the holder uses this callback only when its callback is null.
        AdManager.onAdClosed();
        if (adHolder.listener != null) adHolder.listener.onFinished();
    }
}
