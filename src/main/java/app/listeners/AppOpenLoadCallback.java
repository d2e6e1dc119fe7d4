/*
 * Handles the load result of the splash screen's app-open ad. If loading fails, the start button
 * is revealed at once. If loading succeeds, the ad is shown and an AdContentCallback in mode 0 is
 * attached, and that callback reveals the button after the ad closes or fails to show.
 */
package app.listeners;

import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final ItsSplashActivity activity;

    public AppOpenLoadCallback(ItsSplashActivity itsSplashActivity) {
        this.activity = itsSplashActivity;
    }

    /**
     * Makes the same visibility changes as the mode-0 dismissal path, so the user can proceed even
     * without an ad.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ItsSplashActivity itsSplashActivity = this.activity;
        itsSplashActivity.appNameText.setVisibility(View.INVISIBLE);
        itsSplashActivity.findViewById(R.id.load_app).setVisibility(View.GONE);
        itsSplashActivity.startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenAd.show(this.activity);
        appOpenAd.setFullScreenContentCallback(new AdContentCallback(this, 0));
    }
}
