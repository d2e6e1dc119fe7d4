// Stand-in for Google Mobile Ads AdSize: the standard banner and the anchored adaptive banner size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    // Anchored banners are about a seventh of the width tall, kept between 50 and 90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This is a fixed formula; for example, width 420 gives 60. The SDK's height also depends
        // on the screen.
        return new AdSize(width, Math.max(50, Math.min(90, width / 7)));
    }
}
