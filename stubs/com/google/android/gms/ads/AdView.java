// Stand-in for Google Mobile Ads AdView: a plain banner view; loads answer "no fill" (or a blank ad in tests).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    // No ad network, so the unit id is not needed.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // A blank banner draws nothing but takes its size's height; the listener puts it in its slot.
    public void loadAd(AdRequest request) {
        AdRequest.answer(adListener, () -> {
            // Draws no ad, unlike the SDK; for example, 50 dp at density 2 gives a 100 px minimum
            // height.
            if (adSize != null) setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        });
    }
}
