/*
 * Screen that switches on reading of incoming SMS aloud, keeping a switch in step with a stored
 * preference and with whether the system lists NotificationListenersService as an enabled
 * notification listener. onCreate turns the switch on, and starts the service, only when both the
 * stored flag and listener access are on; the listeners attached there handle later taps. When the
 * activity for request code 444 returns, onActivityResult checks listener access again. If access
 * is on and pendingEnable is true, it saves the enabled state; if access is off, it forces the
 * feature off. When a network is present and the ad-free flag is unset, a native ad is requested
 * for adContainer, and populateNativeAdView can fill a loaded ad into its view.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import callbacks.NativeAdCallback;

import app.config.AnnouncerHub;

import app.ads.AdFrequency;

import app.listeners.CheckChangeListener;
import app.listeners.SmsClickListener;
import app.listeners.AdLoadListener;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import ads.InterstitialAdHolder2;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.NotificationListenersService;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.ActivityHost;

public class AnnounceOnSMS extends ActivityHost {

    /**
     * Always 0, set in the static block; passed as the SharedPreferences mode.
     */
    public static final int zeroValue;
    public Switch smsSwitch;
    public RelativeLayout phraseRow;
    public RelativeLayout stopRow;
    public FrameLayout nativeAdHolder;
    public RelativeLayout backButton;
    public FrameLayout adContainer;
    public AnnouncerHub appPreferences;
    /**
     * Read only in onActivityResult: when true and listener access is on, the SMS flag and switch
     * are turned on; every 444 result clears it.
     */
    public boolean pendingEnable = false;
    public RelativeLayout nativeAdView;
    public ImageView statusIcon;
    public RelativeLayout menuButton;
    public InterstitialAdHolder2 interstitialAd;


    /**
     * Looks up each asset view by id, then fills it; the ad view must contain all six ids, since
     * every getter result is used without a null check.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // Body, call to action, icon, rating and advertiser may each be null. A null asset makes
        // its view INVISIBLE, which keeps its space so the layout does not shift.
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached last, after every asset view is registered, so the SDK can track
        // clicks and impressions on those views.
        adView.setNativeAd(nativeAd);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "onActivityResult:        " + requestCode + "            " + resultCode);

        // Only request 444 is handled, and only this path calls super.onActivityResult; other
        // request codes are ignored.
        if (requestCode == 444) {
            // A null setting means no listener is enabled; a match is a substring test against
            // this service's flattened component name.
            String enabledListeners =
                    Settings.Secure.getString(
                            getContentResolver(),
                            "enabled_notification_listeners");

            ComponentName componentName =
                    new ComponentName(
                            this,
                            NotificationListenersService.class);

            boolean isListenerEnabled = enabledListeners != null
                    && enabledListeners.contains(componentName.flattenToString());

            // Reset on every 444 result, whether or not access was granted.
            AdFrequency.suppressAd = false;
            if (isListenerEnabled) {
                if (pendingEnable) {
                    appPreferences.setSmsEnabled(true);
                    smsSwitch.setChecked(true);

                }
                pendingEnable = false;
                // The service is started whenever access is on, even if pendingEnable was false.
                startService(new Intent(this, NotificationListenersService.class));
            } else {
                // Without listener access the feature cannot read notifications, so the stored
                // flag and the switch are both forced off.
                pendingEnable = false;
                appPreferences.setSmsEnabled(false);
                smsSwitch.setChecked(false);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

        @Override
        public final void onBackPressed() {
            InterstitialAdHolder2 ia = this.interstitialAd;
            // Back does not finish directly: it shows an interstitial whose ad unit id comes from
            // the "announcer_interstitial" preference, with an AnnouncerHub instance as callback.
            ia.callback = new AnnouncerHub(12, this);
            ia.showAd(this, getSharedPreferences("CallPreferences", zeroValue).getString("announcer_interstitial", "YOUR_INTERSTITIAL_AD_UNIT_ID"));
        }


    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_sms);

        this.interstitialAd = new InterstitialAdHolder2();


        this.nativeAdHolder =  this.findViewById(R.id.banner_frame);
        this.adContainer = findViewById(R.id.native_ad_frame);



        RelativeLayout adRow = (RelativeLayout) this.findViewById(R.id.ad_container);
        this.appPreferences = new AnnouncerHub(this);
        this.backButton = findViewById(R.id.back_button);
        this.smsSwitch = findViewById(R.id.sms_switch);
        this.menuButton = findViewById(R.id.menu_button);
        this.phraseRow = findViewById(R.id.sms_phrase_row);
        this.stopRow = findViewById(R.id.sms_stop_row);
        this.statusIcon = findViewById(R.id.sms_stop_icon);



        // "stop_sms_keys" defaults to true, so the icon shows check_on until the key is written as
        // false.
        if (((SharedPreferences) appPreferences.sharedPreferences).getBoolean("stop_sms_keys", true)) {
            this.statusIcon.setImageResource(R.drawable.check_on);
        } else {
            this.statusIcon.setImageResource(R.drawable.check_off);
        }

        // If the flag is on but listener access is off, the switch keeps its layout state and the
        // service is not started.
        if (appPreferences.isSmsKeyEnabled()) {
            if (isNotificationListenerEnabled()) {
                smsSwitch.setChecked(appPreferences.isSmsKeyEnabled());
                startService(new Intent(this, NotificationListenersService.class));
            }
        } else {
            // The flag is false on this branch, so this always sets the switch off.
            smsSwitch.setChecked(appPreferences.isSmsKeyEnabled());
        }


        // Attached after the setChecked calls above, so setting the initial state does not trigger
        // it.
        smsSwitch.setOnCheckedChangeListener(new CheckChangeListener(1, this));


        // Each row gets its own integer, 0 to 3, passed with this activity to SmsClickListener.
        stopRow.setOnClickListener(new SmsClickListener(this, 0));
        phraseRow.setOnClickListener(new SmsClickListener(this, 1));
        backButton.setOnClickListener(new SmsClickListener(this, 2));

        // The menu button may be absent from the layout, hence the null check.
        if (menuButton != null) {
            menuButton.setOnClickListener(new SmsClickListener(this, 3));
        }


        // Ads load only with a network and when "CallAdsFree" (default false) is not set;
        // otherwise the ad frame is hidden.
        if (AnnouncerHub.isNetworkAvailable(this) && !this.getSharedPreferences("CallPreferences", this.zeroValue).getBoolean("CallAdsFree", false)) {
            LayoutInflater inflater = null;
            if (getSystemService("layout_inflater") != null) {
                inflater = (LayoutInflater) getSystemService("layout_inflater");
            }
            if (inflater != null) {
                // A placeholder layout replaces any earlier content of the frame and animates
                // while the ad request runs.
                nativeAdView = (RelativeLayout) inflater.inflate(R.layout.native_ad_placeholder, null);
             adContainer.removeAllViews();
             adContainer.addView(nativeAdView);
                (nativeAdView).startLayoutAnimation();

                // The ad unit id comes from "announcer_native"; NativeAdCallback(11, this)
                // receives the loaded ad and AdLoadListener(this, 4) the load events.
                AdLoader.Builder builder = new AdLoader.Builder(this, getSharedPreferences("CallPreferences", zeroValue).getString("announcer_native", "YOUR_NATIVE_AD_UNIT_ID").toString());
                builder.forNativeAd(new NativeAdCallback(11, this));
                builder.withAdListener(new AdLoadListener(this, 4)
                ).build().loadAd(new AdRequest.Builder().build());
            }


        } else {
            adContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Same test as in onActivityResult: true only when the secure setting exists and contains this
     * app's flattened service name.
     */
    public final boolean isNotificationListenerEnabled() {
        String stringExtra = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        ComponentName componentName = new ComponentName(this, NotificationListenersService.class);


        return stringExtra != null && stringExtra.contains(componentName.flattenToString());
    }


    static {
        zeroValue = 0;
    }
}
