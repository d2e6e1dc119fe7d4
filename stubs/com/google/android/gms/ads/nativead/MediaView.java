// Stand-in for Google Mobile Ads MediaView: a plain XML-inflatable view for the ad's media (none for a blank ad).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A blank ad has no media to show.
    public void setMediaContent(Object mediaContent) {
    }
}
