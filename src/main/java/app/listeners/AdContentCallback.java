/*
 * Reacts to full-screen ad events (dismissed, failed to show, shown) by branching on a mode fixed
 * at construction, and the mode also decides which load-callback type the stored callback is cast
 * to. Mode 0 serves the splash screen's app-open ad and mode 1 an interstitial held in an ad
 * holder. On dismissal, any other mode is treated as a DialogInterstitialLoadCallback. Every
 * dismissal writes the current time under "inter_ad_time" in the "CallPreferences" store, while a
 * failure to show writes nothing. AdFrequency.showState is a static value shared by every
 * instance, so modes 1 and 2 change state that other ad code also sees.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdFrequency;
import app.ads.AdManager;
import app.common.AdListener2;
import app.common.DialogInterstitialLoadCallback;
import app.common.InterstitialLoadCallback;

public final class AdContentCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in every callback, and must match the runtime type of callback or the casts
     * throw ClassCastException.
     */
    public final int mode;
    /**
     * Load callback that created this instance; it gives access to the activity and, in mode 1, to
     * the ad holder and its listener.
     */
    public final AdLoadCallback callback;

    public AdContentCallback(AdLoadCallback adLoadCallback, int mode) {
        this.mode = mode;
        this.callback = adLoadCallback;
    }

    /**
     * The time write in each branch goes through apply(), which commits in memory at once and
     * writes to disk in the background, so the UI thread is not blocked.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLoadCallback adLoadCallback = this.callback;
        switch (this.mode) {
            // After the app-open ad closes, the time is written to "inter_ad_time" in
            // "CallPreferences". Then the splash title goes INVISIBLE, the loader GONE,
            // and the start button VISIBLE.
            case 0:
                super.onAdDismissedFullScreenContent();
                AppOpenLoadCallback appOpenCallback = (AppOpenLoadCallback) adLoadCallback;
                // The second argument 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = appOpenCallback.activity.getSharedPreferences("CallPreferences", 0);
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putLong("inter_ad_time", currentTimeMillis);
                edit.apply();
                appOpenCallback.activity.appNameText.setVisibility(View.INVISIBLE);
                appOpenCallback.activity.findViewById(R.id.load_app).setVisibility(View.GONE);
                appOpenCallback.activity.startButton.setVisibility(View.VISIBLE);
                return;
            case 1:
                InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) adLoadCallback;
                // Clears the holder's reference to the ad that just closed before anything else
                // runs.
                interstitialCallback.adHolder.ad = null;
                SharedPreferences sharedPreferences2 = interstitialCallback.activity.getSharedPreferences("CallPreferences", 0);
                long currentTimeMillis2 = System.currentTimeMillis();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putLong("inter_ad_time", currentTimeMillis2);
                edit2.apply();
                // Both branches give 3: from 2 the increment yields 3, and every other value is
                // set to 3 directly.
                int i2 = AdFrequency.showState;
                if (i2 == 2) {
                    AdFrequency.showState = i2 + 1;
                } else {
                    AdFrequency.showState = 3;
                }
                // The listener is optional; when it is null the dismissal ends without notifying
                // anyone.
                AdListener2 adListener2 = interstitialCallback.adHolder.listener;
                if (adListener2 != null) {
                    adListener2.onFinished();
                    return;
                }
                return;
            default:
                DialogInterstitialLoadCallback dialogCallback = (DialogInterstitialLoadCallback) adLoadCallback;
                SharedPreferences sharedPreferences3 = dialogCallback.activity.getSharedPreferences("CallPreferences", 0);
                long currentTimeMillis3 = System.currentTimeMillis();
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                edit3.putLong("inter_ad_time", currentTimeMillis3);
                edit3.apply();
                // After recording the time, closing is reported to AdManager; no UI is touched in
                // this mode.
                AdManager.onAdClosed();
                return;
        }
    }

    /**
     * No branch records "inter_ad_time" here. Mode 0 still reveals the start button so the splash
     * screen can continue, mode 1 clears the ad and tells AdManager then the listener, and other
     * modes only tell AdManager.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdLoadCallback adLoadCallback = this.callback;
        switch (this.mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(error);
                AppOpenLoadCallback appOpenCallback = (AppOpenLoadCallback) adLoadCallback;
                appOpenCallback.activity.appNameText.setVisibility(View.INVISIBLE);
                appOpenCallback.activity.findViewById(R.id.load_app).setVisibility(View.GONE);
                appOpenCallback.activity.startButton.setVisibility(View.VISIBLE);
                return;
            case 1:
                InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) adLoadCallback;
                interstitialCallback.adHolder.ad = null;
                AdManager.onAdClosed();
                AdListener2 adListener2 = interstitialCallback.adHolder.listener;
                if (adListener2 != null) {
                    adListener2.onFinished();
                    return;
                }
                return;
            default:
                AdManager.onAdClosed();
                return;
        }
    }

    /**
     * Mode 0 hides the app name as the ad appears. Mode 2 hides two views of the shared loading
     * dialog and steps showState back (2 becomes 1, 5 becomes 4, any other value stays). Mode 1
     * and every other mode only call super.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AdLoadCallback adLoadCallback = this.callback;
        switch (this.mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((AppOpenLoadCallback) adLoadCallback).activity.appNameText.setVisibility(View.INVISIBLE);
                return;
            case 2:
                // Any exception from finding or hiding the dialog's views is swallowed, so the
                // showState update below still runs.
                try {
                    // The loading dialog is a static field on AdManager; when it is null the view
                    // changes are skipped.
                    Dialog dialog = AdManager.loadingDialog;
                    if (dialog != null) {
                        dialog.findViewById(R.id.title_test_install).setVisibility(View.GONE);
                        AdManager.loadingDialog.findViewById(R.id.time_layout).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
                int i2 = AdFrequency.showState;
                if (i2 == 2) {
                    AdFrequency.showState = 1;
                    return;
                } else if (i2 == 5) {
                    AdFrequency.showState = 4;
                    return;
                } else {
                    return;
                }
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
