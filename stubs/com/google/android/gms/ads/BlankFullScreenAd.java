// Stand-in base for the full-screen ads (app-open, interstitial): a blank ad that is shown and dismissed at once.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class BlankFullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Posted, so a callback set right after show() hears it.
    public void show(Activity activity) {
        AdRequest.post(() -> {
            if (callback != null) {
                // Displays nothing; the SDK calls dismissal only once the user closes the ad.
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
