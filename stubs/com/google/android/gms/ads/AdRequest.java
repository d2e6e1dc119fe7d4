// Stand-in for Google Mobile Ads AdRequest: no ad network; it also answers every load on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    // The one test switch: while true, every load delivers a blank ad instead of "no fill".
    public static boolean deliverBlankAds;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // A full-screen or app-open load: the blank ad when a test asked for it, else "no fill".
    public static <T> void answer(AdLoadCallback<T> callback, T blankAd) {
        post(() -> {
            // Unlike the SDK, no request is made, so the answer depends only on deliverBlankAds.
            if (deliverBlankAds) {
                callback.onAdLoaded(blankAd);
            } else {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    // A banner or native load: filled runs for a blank ad, else the listener hears "no fill".
    static void answer(AdListener listener, Runnable filled) {
        post(() -> {
            if (deliverBlankAds) {
                filled.run();
                if (listener != null) listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
