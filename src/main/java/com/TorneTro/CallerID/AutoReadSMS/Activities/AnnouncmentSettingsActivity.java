/*
 * Settings screen for spoken announcements. It wires the back, menu, language, rate, pitch and
 * action rows to SettingsClickListener instances and starts a TextToSpeech engine with this
 * activity as its init callback. When online and not ad-free, it shows an adaptive banner ad.
 * onInit selects US English and enables ttsStatusText only if that language is usable. onDestroy
 * shuts the engine down. Speech preferences use the "Caller_Name_Announcer" store, while ad
 * settings come from "CallPreferences".
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import app.config.AnnouncerHub;

import app.listeners.AdLoadListener;
import app.listeners.SettingsClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import java.util.Locale;

public class AnnouncmentSettingsActivity extends ActivityHost implements TextToSpeech.OnInitListener {

    /**
     * Always 0, set in the static block; passed as the SharedPreferences mode.
     */
    public static final int zeroValue;
    public RelativeLayout menuButton;
    public RelativeLayout actionRow;
    public AdView bannerAd;
    public RelativeLayout adContainerRow;
    public FrameLayout adContainerFrame;
    public TextToSpeech textToSpeech;
    public RelativeLayout rateRow;
    public RelativeLayout pitchRow;
    public RelativeLayout nativeAdView;
    public RelativeLayout languageRow;
    public RelativeLayout backButton;
    public TextView ttsStatusText;
    public SharedPreferences preferences;


    @Override
    public final void onBackPressed() {
        // Back simply closes this screen, with no interstitial.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_announcement_settings);

        this.adContainerFrame = findViewById(R.id.banner_frame);
        this.adContainerRow = findViewById(R.id.ad_container);
        this.languageRow = findViewById(R.id.language_row);
        this.rateRow = findViewById(R.id.rate_row);
        this.pitchRow = findViewById(R.id.pitch_row);
        this.backButton = findViewById(R.id.back_button);
        this.menuButton = findViewById(R.id.menu_button);
        this.actionRow = findViewById(R.id.action_row);
        this.ttsStatusText = findViewById(R.id.test_text);

        this.preferences = getSharedPreferences("Caller_Name_Announcer", zeroValue);



        // Engine start is asynchronous: onInit runs later, so ttsStatusText stays in its layout
        // state until the language check passes.
        this.textToSpeech = new TextToSpeech(this, this);

        // Each SettingsClickListener gets this activity and its own integer.
        backButton.setOnClickListener(new SettingsClickListener(this,0));

        if (menuButton != null) {
            menuButton.setOnClickListener(new SettingsClickListener(this, 1));
        }


        this.languageRow.setOnClickListener(new SettingsClickListener(this, 2));

        this.rateRow.setOnClickListener(new SettingsClickListener(this, 3));

        this.rateRow.setOnClickListener(new SettingsClickListener(this, 4));

        this.pitchRow.setOnClickListener(new SettingsClickListener(this, 5));

        this.actionRow.setOnClickListener(new SettingsClickListener(this, 6));

        // The banner row is shown only with a network and when "CallAdsFree" (default false) is
        // unset; otherwise the row is hidden.
        if (AnnouncerHub.isNetworkAvailable(this) &&
                !this.getSharedPreferences("CallPreferences", this.zeroValue).getBoolean("CallAdsFree", false)) {
            this.adContainerRow.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = null;
            if (this.getSystemService("layout_inflater") != null) {
                layoutInflater = (LayoutInflater) this.getSystemService("layout_inflater");
            }

            // A placeholder layout fills the frame and animates while the banner loads.
            this.nativeAdView = (RelativeLayout) layoutInflater.inflate(R.layout.banner_ad_placeholder, null);
            this.adContainerFrame.removeAllViews();
            this.adContainerFrame.addView(this.nativeAdView);
            (this.nativeAdView).startLayoutAnimation();

            this.bannerAd = new AdView(this);
            // The banner's ad unit id is read from the "announcer_banner" preference.
            this.bannerAd.setAdUnitId(this.getSharedPreferences("CallPreferences", this.zeroValue).getString("announcer_banner", "YOUR_BANNER_AD_UNIT_ID"));
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // An adaptive banner needs the width in dp, so widthPixels is divided by density. For
            // example, 1080 px at density 3.0 gives 360.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((float) outMetrics.widthPixels / outMetrics.density));
            this.bannerAd.setAdSize(adSize);
            // AdLoadListener(this, 5) receives the banner's load events.
            this.bannerAd.setAdListener(new AdLoadListener(this, 5));
            this.bannerAd.loadAd(adRequest);
        } else {
            this.adContainerRow.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onInit(int status) {
        // The language is set only after a successful start. A missing or unsupported US voice is
        // only logged and leaves ttsStatusText untouched.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                this.ttsStatusText.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }



    @Override
    public final void onDestroy() {
        // The engine is a bound service: it is let go with the screen.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    static {
        zeroValue = 0;
    }
}
