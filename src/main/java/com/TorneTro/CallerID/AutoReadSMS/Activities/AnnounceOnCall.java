/*
 * Shows the call-announcement settings screen: a switch for the announcer key, an active row with
 * a check icon, a phrase row, and a native ad when allowed. onCreate reads the current state
 * through one AnnouncerHub and hands the activity to shared listeners, which reach that hub
 * through its field names. Leaving the screen goes through an interstitial ad instead of the
 * inherited back handling. populateNativeAd is a static helper that maps a native ad's assets onto
 * the child views of an ad view.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import callbacks.NativeAdCallback;

import app.config.AnnouncerHub;

import app.listeners.AdLoadListener;
import app.listeners.CallClickListener;
import app.listeners.CheckChangeListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import ads.InterstitialAdHolder2;

import app.ads.AdClosedListener;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.ActivityHost;

public class AnnounceOnCall extends ActivityHost {
    public static final int defaultFlag = 0;
    public RelativeLayout phraseRow, activeRow, backButton, menuButton;
    public Switch callSwitch;
    public AnnouncerHub announcerHub;
    public AnnouncerHub callSettings, appPreferences; // the listeners' names for announcerHub
    public InterstitialAdHolder2 interstitialAd;
    public FrameLayout adSlot;
    public RelativeLayout nativeAdLayout;
    public FrameLayout nativeAdFrame;
    public ImageView callIcon;

    @Override
    public final void onBackPressed() {
        // The close listener is attached before showAd so it is in place for any callback the show
        // triggers. This method never calls the inherited back handling or finish itself.
        interstitialAd.listener = new AdClosedListener(12, this);
        // The interstitial unit id comes from preferences, with a fixed literal when the key is
        // missing.
        interstitialAd.showAd(this, getSharedPreferences("CallPreferences", MODE_PRIVATE)
                .getString("announcer_interstitial", "ca-app-pub-3940256099942544/1033173" + "712aa"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_call);
        getIntent();
        interstitialAd = new InterstitialAdHolder2();
        adSlot = findViewById(R.id.banner_frame);
        nativeAdFrame = findViewById(R.id.native_ad_frame);
        RelativeLayout adContainer = findViewById(R.id.ad_container);
        backButton = findViewById(R.id.back_button);
        menuButton = findViewById(R.id.menu_button);
        callSwitch = findViewById(R.id.call_switch);
        activeRow = findViewById(R.id.call_active_row);
        callIcon = findViewById(R.id.call_active_icon);
        phraseRow = findViewById(R.id.call_phrase_row);
        announcerHub = new AnnouncerHub(this);
        // All three fields refer to one instance, so a change made through any of them is seen
        // through the others.
        callSettings = appPreferences = announcerHub;
        // The switch mirrors isCallKeyEnabled, while the icon below is driven by the call_active
        // flag.
        callSwitch.setChecked(announcerHub.isCallKeyEnabled());

        // Reads call_active from the hub's preferences, treating a missing key as off.
        if (((SharedPreferences) announcerHub.preferences).getBoolean("call_active", false)) {
            callIcon.setImageResource(R.drawable.check_on);
        } else {
            callIcon.setImageResource(R.drawable.check_off);
        }

        // The switch gets its own change listener; the back, active and phrase rows get click
        // listeners numbered 0 to 2, and the optional menu view gets 3.
        callSwitch.setOnCheckedChangeListener(new CheckChangeListener(0, this));
        backButton.setOnClickListener(new CallClickListener(this, 0));
        activeRow.setOnClickListener(new CallClickListener(this, 1));
        phraseRow.setOnClickListener(new CallClickListener(this, 2));

        if (menuButton != null) {
            menuButton.setOnClickListener(new CallClickListener(this, 3));
        }

        // The native ad is requested only with a network present and CallAdsFree in
        // CallPreferences false or missing; otherwise the native ad frame is hidden.
        if (AnnouncerHub.isNetworkAvailable(this)
                && !getSharedPreferences("CallPreferences", MODE_PRIVATE).getBoolean("CallAdsFree", false)) {
            LayoutInflater inflater = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null
                    ? (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null);
            // When no inflater is returned, no ad is requested and the frame keeps whatever the
            // layout gave it.
            if (inflater != null) {
                nativeAdLayout = (RelativeLayout) inflater.inflate(R.layout.native_ad_placeholder, null);
                nativeAdFrame.removeAllViews();
                nativeAdFrame.addView(nativeAdLayout);
                nativeAdLayout.startLayoutAnimation();
                // The native unit id comes from preferences, with a fixed literal as the fallback.
                AdLoader.Builder builder = new AdLoader.Builder(this,
                        getSharedPreferences("CallPreferences", MODE_PRIVATE)
                                .getString("announcer_native", "ca-app-pub-3940256099942544/2247696" + "110aa").toString());
                // The loaded native ad is delivered to a NativeAdCallback built with 10 and this
                // activity.
                builder.forNativeAd(new NativeAdCallback(10, this));
                // Load events go to an AdLoadListener built with 3, the index this screen uses.
                AdLoader adLoader = builder.withAdListener(new AdLoadListener(this, 3)).build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }
        } else {
            nativeAdFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Each asset view is registered with the ad view by id before it is filled. Every optional
     * asset that is null is set to INVISIBLE rather than GONE, so it keeps its space and the
     * layout does not shift.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is bound last, after every asset view has been registered and filled, so the SDK
        // sees the finished view.
        adView.setNativeAd(nativeAd);
    }
}
