/*
 * Runs the step that follows an interstitial, or starts the splash's ads, chosen by kind: 11 is
 * the splash start-up, 12 the sound settings, and any other kind the call screen. target's type
 * must match the kind, because each branch casts it.
 */
package app.ads;

import android.content.Intent;
import android.provider.Settings;

import app.config.AnnouncerHub;
import app.listeners.AppOpenLoadCallback;
import app.listeners.SplashCountDownTimer;
import app.listeners.VolumeSettingsClickListener;
import app.settings.AnnouncerRowClickListener;
import app.widget.ActionListener;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Kind 11: the splash's ads start (once): the app-open ad is asked for and the countdown covers
 * an ad that never answers. Kind 12: after the volume screen's interstitial, the system sound
 * settings open (the row's "Sound settings"). Kind 17: after the call row's interstitial, the
 * call screen opens.
 */
public final class AdDismissListener implements ActionListener {
    public final int kind;
    public final Object target;

    public AdDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 11: {
                ItsSplashActivity splash = (ItsSplashActivity) target;
                // getAndSet makes the start-up run once per splash. The first call flips started
                // to true and goes on; any later call sees true and returns at once.
                if (splash.started.getAndSet(true)) return;
                SplashCountDownTimer timer = new SplashCountDownTimer(splash);
                // Ads-free or offline: no ad to wait for, the start button shows now.
                if (splash.getSharedPreferences("CallPreferences", 0).getBoolean("CallAdsFree", false) || !AnnouncerHub.isNetworkAvailable(splash)) {
                    // onFinish is called directly and start is never called, so no countdown runs
                    // on this path.
                    timer.onFinish();
                    return;
                }
                // Started before the load request is sent, so the wait is bounded from the moment
                // the request goes out.
                timer.start();
                // The ad unit comes from the saved preferences, with the fixed default used when
                // no value has been saved.
                AppOpenAd.load(splash, splash.getSharedPreferences("CallPreferences", 0).getString("announcer_app_open", "ca-app-pub-0000000000000000/0000000000"),
                        new AdRequest.Builder().build(), new AppOpenLoadCallback(splash));
                return;
            }
            case 12:
                ((VolumeSettingsClickListener) target).settings.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                return;
            default:
                AnnouncerRowClickListener row = (AnnouncerRowClickListener) target;
                row.fragment.startActivity(new Intent(row.fragment.requireContext(), AnnounceOnCall.class));
        }
    }
}
