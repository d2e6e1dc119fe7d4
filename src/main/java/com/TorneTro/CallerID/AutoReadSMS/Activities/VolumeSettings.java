/*
 * Shows sliders for the ring, music and notification volumes and an optional banner ad. onCreate
 * binds the layout and attaches click listeners to the back button and the two limit bars. It then
 * sets each slider's range and position from the system AudioManager and attaches a
 * VolumeSeekBarListener whose code tells the listener which stream it serves. The banner is built
 * only when the network is up and the "CallAdsFree" preference in "CallPreferences" is not set.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import app.config.AnnouncerHub;

import app.listeners.VolumeSettingsClickListener;
import app.listeners.VolumeSeekBarListener;
import app.listeners.PermissionActivity;
import app.listeners.AdLoadListener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import ads.InterstitialAdHolder2;

import com.TorneTro.CallerID.AutoReadSMS.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class VolumeSettings extends PermissionActivity {
    /**
     * Header ad area: onCreate hides it on the no-ad path and shows it otherwise.
     */
    public RelativeLayout adContainer;
    public RelativeLayout adLayout;

    public InterstitialAdHolder2 interstitialAdHolder;

    public RelativeLayout vibrateVolumeBar;
    public RelativeLayout callVolumeBar;
    public AdView bannerAdView;
    public RelativeLayout backButton;
    /**
     * Null until onCreate, which fetches the same audio service three times and keeps the last
     * reference.
     */
    public AudioManager audioManager = null;
    /**
     * Host frame for the inflated google_ads layout; its children are cleared before each add.
     */
    public FrameLayout adFrame;

    /**
     * Finishes directly without calling super, so the activity closes on back even if the
     * superclass handles back differently.
     */
    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.volume_settings);
        this.adFrame = (FrameLayout) findViewById(R.id.ad_view);
        this.interstitialAdHolder = new InterstitialAdHolder2();
        LinearLayout adsLayout = (LinearLayout) findViewById(R.id.ads);
        this.adContainer = (RelativeLayout) findViewById(R.id.headerAds);
        this.backButton = (RelativeLayout) findViewById(R.id.s11);
        this.vibrateVolumeBar = (RelativeLayout) findViewById(R.id.vibratevolume_limits_bar);
        this.callVolumeBar = (RelativeLayout) findViewById(R.id.callvolume_limits_bar);
        // Codes 0, 1 and 2 let one listener class tell apart the back button, the call volume bar
        // and the vibrate volume bar. Only the vibrate bar is null-checked, so the layout must
        // contain the other two views.
        this.backButton.setOnClickListener(new VolumeSettingsClickListener(this, 0));
        this.callVolumeBar.setOnClickListener(new VolumeSettingsClickListener(this, 1));
        if (this.vibrateVolumeBar != null) {
            this.vibrateVolumeBar.setOnClickListener(new VolumeSettingsClickListener(this, 2));
        }
        // Ring stream
        setVolumeControlStream(AudioManager.STREAM_RING);
        // Each slider has its own try block, so a failure on one stream still leaves the others
        // set up. The three setVolumeControlStream calls overwrite each other, and only the last
        // one (notification) decides which stream the hardware keys change.
        try {
            SeekBar ringSeekBar = (SeekBar) findViewById(R.id.volumeSeekBar11);
            this.volumeSeekBar = ringSeekBar;
            AudioManager ringAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.audioManager = ringAudioManager;
            // The maximum is set before the progress because SeekBar clamps progress to its
            // current maximum. For example, a ring stream with 7 steps gives a slider from 0 to 7
            // that starts at the current ring level.
            ringSeekBar.setMax(ringAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_RING));
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        try {
            // Listener code 1 marks this slider as the music stream; ring uses 2 and notification
            // uses 0.
            SeekBar musicSeekBar = (SeekBar) findViewById(R.id.volumeSeekBar);
            this.volumeSeekBar = musicSeekBar;
            AudioManager musicAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.audioManager = musicAudioManager;
            musicSeekBar.setMax(musicAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Notification stream
        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
        try {
            SeekBar notificationSeekBar = (SeekBar) findViewById(R.id.volumeSeekBar1);
            this.volumeSeekBar = notificationSeekBar;
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            notificationSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Either no network or a purchased ad-free flag skips the banner. The early return leaves
        // adLayout and bannerAdView null.
        if (!AnnouncerHub.isNetworkAvailable(this) || getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false)) {
            this.adContainer.setVisibility(View.GONE);
            return;
        }
        this.adContainer.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = getSystemService("layout_inflater") != null ? (LayoutInflater) getSystemService("layout_inflater") : null;
        this.adLayout = (RelativeLayout) layoutInflater.inflate(R.layout.google_ads, null);
        // Clearing the frame first keeps a re-created activity from stacking a second ad layout in
        // the same frame.
        this.adFrame.removeAllViews();
        this.adFrame.addView(this.adLayout);
        this.adLayout.startLayoutAnimation();
        AdView adView = new AdView(this);
        this.bannerAdView = adView;
        // The ad unit id comes from the "announcer_banner" preference, with a built-in fallback
        // used when that key is absent.
        adView.setAdUnitId(getSharedPreferences("CallPreferences", 0).getString("announcer_banner", "ca-app-pub-3940256099942544/6300978111aa"));
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner needs the screen width in dp, so pixels are divided by density. For
        // example, 1080 px at density 2.75 gives 392 dp.
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        this.bannerAdView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        this.bannerAdView.setAdListener(new AdLoadListener(this, 9));
        this.bannerAdView.loadAd(adRequest);
    }
    /**
     * Holds the notification slider once onCreate finishes, since each of the three blocks
     * overwrites it.
     */
    public SeekBar volumeSeekBar = null;
}
