/*
 * Robolectric tests of the ad flow in three cases: no fill, blank ads delivered through
 * AdRequest.deliverBlankAds, and the ads-free flag set. They drive screens through StartFlowTest's
 * open, click, idle and next helpers. Full-screen ads are judged by the inter_ad_time value that a
 * dismissal stores in CallPreferences.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.click;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.idle;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.next;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.open;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

import app.ads.AdFrequency;
import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void reset() {
        // These statics outlive a test in the same process, so each one is put back to its no-ad
        // starting value for the next test.
        AdRequest.deliverBlankAds = false;
        AdFrequency.sdkReady = false;
        AdFrequency.showState = 0;
        AdManager.pending = null;
        AdManager.loadingDialog = null;
    }

    static long adTime() {
        // Zero means no full-screen ad has recorded a dismissal time since the preferences were
        // last cleared.
        return prefs("CallPreferences").getLong("inter_ad_time", 0);
    }

    // No fill: the banner and native ad spaces hide; back on the call screen still closes it.
    @Test
    public void noFillHidesAdSpace() {
        MainActivity main = open(MainActivity.class);
        // deliverBlankAds is false here, so every ad request answers with no fill.
        assertEquals(View.GONE, main.bannerAdContainer.getVisibility());
        AnnounceOnCall call = open(AnnounceOnCall.class);
        assertEquals(View.GONE, call.nativeAdFrame.getVisibility());
        // The call screen's back path goes through a full-screen ad; with no fill it must still
        // end with the screen finishing.
        call.onBackPressed();
        idle(1);
        assertTrue(call.isFinishing());
    }

    // A delivered blank banner and native ad are put in their slots.
    @Test
    public void blankAdsFillSlots() {
        AdRequest.deliverBlankAds = true;
        MainActivity main = open(MainActivity.class);
        assertEquals(View.VISIBLE, main.bannerAdContainer.getVisibility());
        // On the main screen the banner view itself sits as the native frame's first child.
        assertSame(main.bannerAd, main.nativeAdFrame.getChildAt(0));
        AnnounceOnCall call = open(AnnounceOnCall.class);
        assertEquals(View.VISIBLE, call.nativeAdFrame.getVisibility());
        assertTrue(call.nativeAdFrame.getChildAt(0) instanceof NativeAdView);
    }

    // Full-screen ads (app-open, interstitial via callback and via listener) once dismissed record the time and go on.
    @Test
    public void dismissedAdsGoOn() {
        AdRequest.deliverBlankAds = true;
        ItsSplashActivity splash = open(ItsSplashActivity.class);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertTrue(adTime() > 0);
        // Clearing the file between screens makes each later adTime check prove a fresh dismissal
        // by that screen alone.
        prefs("CallPreferences").edit().clear().commit();
        PremiumActivity premium = open(PremiumActivity.class);
        click(premium, R.id.premium_continue);
        assertTrue(adTime() > 0);
        // No dialog from the ad step may stay open after the dismissal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), next(premium));
        prefs("CallPreferences").edit().clear().commit();
        AnnounceOnCall call = open(AnnounceOnCall.class);
        call.onBackPressed();
        idle(1);
        assertTrue(adTime() > 0);
        // The call screen's dismissal leaves the show state at 3, which reset puts back to 0.
        assertEquals(3, AdFrequency.showState);
        assertTrue(call.isFinishing());
    }

    // Ads-free: no ad is asked for, even with blank ads on offer; each screen goes on without one.
    @Test
    public void adsFreeAsksNoAd() {
        AdRequest.deliverBlankAds = true;
        prefs("CallPreferences").edit().putBoolean("CallAdsFree", true).commit();
        ItsSplashActivity splash = open(ItsSplashActivity.class);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        MainActivity main = open(MainActivity.class);
        assertNull(main.bannerAd);
        assertEquals(View.GONE, main.bannerAdContainer.getVisibility());
        PremiumActivity premium = open(PremiumActivity.class);
        click(premium, R.id.premium_continue);
        assertEquals(MainActivity.class.getName(), next(premium));
        // No dialog was ever created and no time was stored, so no full-screen ad ran on any of
        // the three screens.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, adTime());
    }
}
