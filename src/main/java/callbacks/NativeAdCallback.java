/*
 * Fills a newly inflated native ad view with the loaded ad, using the populate method of the
 * screen in target, then puts the view in that screen's ad slot. kind picks the screen, and target
 * must be of the matching type or the cast fails.
 */
package callbacks;

import android.app.Activity;
import android.widget.FrameLayout;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.Activities.LocalizationActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** A loaded native ad, filled into its screen's ad slot: 10 the call screen, 11 the SMS screen, 13 the language screen. */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Activity target;

    public NativeAdCallback(int kind, Activity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Inflated with a null parent because it is attached to the slot below, not to any view
        // tree here.
        NativeAdView adView = (NativeAdView) target.getLayoutInflater().inflate(R.layout.native_ad_view, null);
        FrameLayout slot;
        switch (kind) {
            case 10:
                AnnounceOnCall.populateNativeAd(ad, adView);
                slot = ((AnnounceOnCall) target).nativeAdFrame;
                break;
            case 11:
                AnnounceOnSMS.populateNativeAdView(ad, adView);
                slot = ((AnnounceOnSMS) target).adContainer;
                break;
            // Any kind other than 10 and 11 is treated as the language screen.
            default:
                LocalizationActivity.populateNativeAdView(ad, adView);
                slot = ((LocalizationActivity) target).nativeAdContainer;
        }
        // The ad replaces the loading placeholder.
        slot.removeAllViews();
        slot.addView(adView);
    }
}
