// Stand-in for Google Mobile Ads NativeAd: the blank ad a test may have delivered, with no assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Concrete here so a blank ad can be built; the SDK's NativeAd is abstract.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    // A blank ad: an empty headline, every other asset missing.
    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Object getMediaContent() {
        return null;
    }

    // Nothing is held, so nothing to free.
    public void destroy() {
    }
}
