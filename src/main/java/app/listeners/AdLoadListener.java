/*
 * Reacts to ad load results for several screens, using the adType fixed at construction to pick
 * the activity class that target is cast to and the views to change. On failure it hides that
 * screen's ad container, and for 6 and 8 also its progress bar. On success it puts the loaded ad
 * view into the screen's frame, or for 6 and 8 only hides the progress bar. The adType must match
 * the real class of target, or the cast throws ClassCastException when the callback runs.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechLanguage;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechPitch;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechRate;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.LocalizationActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.VolumeSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    // selects which activity the ad belongs to
    public final int adType;
    /**
     * Held for the listener's life. Each callback downcasts it, so it must be an instance of the
     * class that adType selects.
     */
    public final AppCompatActivity target;


    public AdLoadListener(AppCompatActivity host, int adType) {
        super();
        this.adType = adType;
        this.target = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError ad) {
        switch ( adType ) {
            case 0 : {
                ((ActivitySpeechLanguage)target).adContainer.setVisibility(View.GONE);
                return;
            }
            case 1 : {
                ((ActivitySpeechPitch)target).adContainer.setVisibility(View.GONE);
                return;
            }
            case 2 : {
                ((ActivitySpeechRate)target).adContainer.setVisibility(View.GONE);
                return;
            }
            case 3 : {
                // Only cases 3, 4, 6 and 8 also forward to the base AdListener; the others just
                // hide their container.
                super.onAdFailedToLoad(ad);
                ((AnnounceOnCall)target).nativeAdFrame.setVisibility(View.GONE);
                return;
            }
            case 4 : {
                super.onAdFailedToLoad(ad);
                ((AnnounceOnSMS)target).adContainer.setVisibility(View.GONE);
                return;
            }
            case 5 : {
                ((AnnouncmentSettingsActivity)target).adContainerRow.setVisibility(View.GONE);
                return;
            }
            case 6 : {
                super.onAdFailedToLoad(ad);
                LocalizationActivity host = (LocalizationActivity)target;
                host.findViewById(R.id.progressBar).setVisibility(View.GONE);
                host.nativeAdContainer.setVisibility(View.GONE);
                return;
            }
            case 7 : {
                ((MainActivity)target).bannerAdContainer.setVisibility(View.GONE);
                return;
            }
            case 8 : {
                super.onAdFailedToLoad(ad);
                SlidingActivity  host = (SlidingActivity)target;
                host.findViewById(R.id.progressBar).setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the ad layout's space reserved, so the rest of
                // the screen does not reflow.
                host.adLayout.setVisibility(View.INVISIBLE);
                return;
            }
            // Any adType outside 0 to 8 lands here and is treated as VolumeSettings; this includes
            // 9 and negative values.
            default : {
                ((VolumeSettings)target).adContainer.setVisibility(View.GONE);
                return;
            }
        }
    }

   @Override
   public void onAdLoaded() {
        AppCompatActivity host;
        switch(adType) {
            case 0 : {
                host = target;
                ActivitySpeechLanguage host2 = (ActivitySpeechLanguage)host;
                // Clearing first detaches the ad view if it is already in this frame, because
                // addView on a view that still has a parent throws IllegalStateException. It also
                // drops any placeholder, so the frame holds only the ad.
                host2.adFrame.removeAllViews();
                host2.adFrame.addView(host2.adView);
                return;
            }
            case 1 : {
                host = target;
                ActivitySpeechPitch host2p = (ActivitySpeechPitch)host;
                host2p.adFrame.removeAllViews();
                host2p.adFrame.addView(host2p.adView);
                return;
            }
            case 2 : {
                host = target;
                ActivitySpeechRate host3 = (ActivitySpeechRate)host;
                host3.adFrame.removeAllViews();
                host3.adFrame.addView(host3.adView);
                return;
            }
            case 5 : {
                host = target;
                AnnouncmentSettingsActivity host4 = (AnnouncmentSettingsActivity)host;
                host4.adContainerFrame.removeAllViews();
                host4.adContainerFrame.addView(host4.bannerAd);
                return;
            }
            case 6 : {
                // For 6 and 8 no view is added; success only hides the same progress bar that the
                // failure path hides.
                super.onAdLoaded();
                host = target;
                ((LocalizationActivity)host).findViewById(R.id.progressBar).setVisibility(View.GONE);
                return;
            }
            case 7 : {
                host = target;
                MainActivity host5 = (MainActivity)host;
                host5.nativeAdFrame.removeAllViews();
                host5.nativeAdFrame.addView(host5.bannerAd);
                return;
            }
            case 8 : {
                super.onAdLoaded();
                host = target;
                ((SlidingActivity)host).findViewById(R.id.progressBar).setVisibility(View.GONE);
                return;
            }
            // Here 9 is matched explicitly, while in onAdFailedToLoad it falls into default; both
            // paths reach VolumeSettings.
            case 9 : {
                host = target;
                VolumeSettings host6 = (VolumeSettings)host;
                host6.adFrame.removeAllViews();
                host6.adFrame.addView(host6.bannerAdView);
                return;
            }
            // Types 3 and 4 have containers in the failure path but only reach the base callback
            // on success, as does any type above 9 or below 0.
            default : {
                super.onAdLoaded();
            }
        }
    }
}
