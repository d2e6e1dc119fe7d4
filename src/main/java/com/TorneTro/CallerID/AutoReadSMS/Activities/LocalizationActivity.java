/*
 * Language picker screen. It builds a fixed list of ten entries, each a NativeAdLoaderBuilder
 * holding a flag drawable, a language code and a localized display name, and hands the list to
 * LanguageAdapter for the RecyclerView. The done button gets a NavigationClickListener. When
 * online and not ad-free, a native ad is requested, with NativeAdCallback and AdLoadListener
 * receiving the results; otherwise the ad card and frame are hidden. populateNativeAdView differs
 * from the SMS screen's version by also binding a MediaView for the ad's main media.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import callbacks.NativeAdCallback;

import com.TorneTro.CallerID.AutoReadSMS.R;
import navigation.NavigationClickListener;

import app.config.AnnouncerHub;

import app.listeners.AdLoadListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdHolder2;
import ads.NativeAdLoaderBuilder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.Objects;

import adapters.LanguageAdapter;

public class LocalizationActivity extends ActivityHost {

    /**
     * Always 0, set in the static block; passed as the SharedPreferences mode.
     */
    public static final int zeroValue;
    public RecyclerView languageList;
    public AppCompatButton doneButton;
    public InterstitialAdHolder2 adManager;
    public AnnouncerHub appPreferences;
    public FrameLayout nativeAdContainer;
    /**
     * Raw list of NativeAdLoaderBuilder entries; its insertion order is the order the adapter
     * receives.
     */
    public ArrayList languages;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_localization);

       this.appPreferences = new AnnouncerHub(this);
       this.nativeAdContainer = findViewById(R.id.language_ad_frame);

        this.doneButton = findViewById(R.id.done_button);

        this.languageList = findViewById(R.id.app_language_list);
        this.adManager = new InterstitialAdHolder2();
        // The ad unit id comes from "announcer_language_native"; NativeAdCallback(13, this) gets
        // the loaded ad and AdLoadListener(this, 6) the load events.
        if (AnnouncerHub.isNetworkAvailable(this) && !this.getSharedPreferences("CallPreferences", this.zeroValue).getBoolean("CallAdsFree", false)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, this.getSharedPreferences("CallPreferences", this.zeroValue).getString("announcer_language_native", "YOUR_NATIVE_AD_UNIT_ID"));
            builder.forNativeAd(new NativeAdCallback(13, this));
            builder.withAdListener(new AdLoadListener(this, 6)).build().loadAd(new AdRequest.Builder().build());
        } else {
            // Both the card and its frame are hidden, so no empty ad space is left on screen.
            this.findViewById(R.id.language_ad_card).setVisibility(View.GONE);
          this.nativeAdContainer.setVisibility(View.GONE);
        }

        this.languages = new ArrayList();
        // Each entry takes a flag drawable, a language code and a string resource; "in" is the
        // legacy Java locale code for Indonesian.
        NativeAdLoaderBuilder en = new NativeAdLoaderBuilder(R.drawable.flag_en, "en", getString(R.string.lang_english));
        NativeAdLoaderBuilder es = new NativeAdLoaderBuilder(R.drawable.flag_es, "es", getString(R.string.lang_spanish));
        NativeAdLoaderBuilder de = new NativeAdLoaderBuilder(R.drawable.flag_de, "de", getString(R.string.lang_german));
        NativeAdLoaderBuilder hi = new NativeAdLoaderBuilder(R.drawable.flag_hi, "hi", getString(R.string.lang_hindi));
        NativeAdLoaderBuilder in = new NativeAdLoaderBuilder(R.drawable.flag_in, "in", getString(R.string.lang_indonesian));
        NativeAdLoaderBuilder fr = new NativeAdLoaderBuilder(R.drawable.flag_fr, "fr", getString(R.string.lang_french));
        NativeAdLoaderBuilder pt = new NativeAdLoaderBuilder(R.drawable.flag_pt, "pt", getString(R.string.lang_portuguese));
        NativeAdLoaderBuilder ja = new NativeAdLoaderBuilder(R.drawable.flag_ja, "ja", getString(R.string.lang_japanese));
        NativeAdLoaderBuilder it = new NativeAdLoaderBuilder(R.drawable.flag_it, "it", getString(R.string.lang_italian));
        NativeAdLoaderBuilder ar = new NativeAdLoaderBuilder(R.drawable.flag_ar, "ar", getString(R.string.lang_arabic));
        // The order of these calls fixes the list order: English first, Arabic last.
        this.languages.add(en);
        this.languages.add(es);
        this.languages.add(de);
        this.languages.add(hi);
        this.languages.add(in);
        this.languages.add(fr);
       this.languages.add(pt);
        this.languages.add(ja);
        this.languages.add(it);
        this.languages.add(ar);

        // The adapter gets this activity and the list of ten languages.
        LanguageAdapter langAdapter = new LanguageAdapter(this, this.languages);
        this.languageList.setAdapter(langAdapter);
        this.doneButton.setOnClickListener(new NavigationClickListener( 4, this));


    }



    /**
     * Fills an inflated native ad layout from a loaded ad. Each asset view is looked up by id, so
     * the layout must contain all seven ids.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The media view is required: requireNonNull below throws if R.id.ad_media is not in the
        // layout.
        adView.setMediaView(adView.findViewById(R.id.ad_media));


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((MediaView) Objects.requireNonNull(adView.getMediaView()))
                .setMediaContent(nativeAd.getMediaContent());


        // Each optional asset that is null becomes INVISIBLE, which keeps the layout's spacing;
        // otherwise its view is shown and filled.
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

        // The icon's drawable is set before the view is made visible.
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

        // Called after every asset view is registered, so clicks and impressions are tracked on
        // those views.
        adView.setNativeAd(nativeAd);

    }

    static {
        zeroValue = 0;
    }
}
