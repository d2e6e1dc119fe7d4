// Stand-in for Google Mobile Ads AdListener: the banner/native load events the screens override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
