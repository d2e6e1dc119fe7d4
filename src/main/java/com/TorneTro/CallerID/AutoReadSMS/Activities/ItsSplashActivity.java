/*
 * Full-screen launch screen. It applies the saved app locale before inflating its layout. When
 * AdFrequency reports it is not ready, it starts an InitTask configured with a ConfigFactory and a
 * DelayFactory, and passes an AdDismissListener into that task's callback. A
 * DelayedNavigationRunnable is posted to the main looper to run two seconds later, and the start
 * button gets a NavigationClickListener.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import delay.DelayFactory;

import navigation.DelayedNavigationRunnable;
import navigation.NavigationClickListener;

import app.config.AnnouncerHub;

import support.InitCallback;
import app.ads.AdFrequency;
import app.ads.AdDismissListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.text.f;

import base.ActivityHost;

import com.TorneTro.CallerID.AutoReadSMS.R;

import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigFactory;
import tasks.InitTask;
import app.callbacks.ActionCallback;

public class ItsSplashActivity extends ActivityHost {
    public TextView appNameText;
    public RelativeLayout startButton;
    public ActionCallback adConsentHelper;
    public AnnouncerHub appPreferences;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public AdFrequency adFrequency;

    /**
     * Always 0, set in the static block; passed as the SharedPreferences mode.
     */
    public static final int zeroValue;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The locale is applied before setContentView so the layout inflates in the saved
        // language; an empty string is passed when none was saved.
        AdFrequency.setLocale(this,getSharedPreferences("Caller_Name_Announcer", zeroValue).getString("LocalizationCallAnnouncer", ""));

        setContentView(R.layout.activity_splash);

        this.appPreferences = new AnnouncerHub(this);
        this.startButton = findViewById(R.id.get_started_btn);
        this.appNameText =  findViewById(R.id.txt_app_name);

        this.adFrequency = new AdFrequency(this,17);

        if (!this.adFrequency.isReady()) {
            AdDismissListener dismissListener = new AdDismissListener(11, this);

            f initBuilder = new f(this);
            initBuilder.a = new ConfigFactory(22);
            initBuilder.b = new DelayFactory(20);
            InitTask initTaskA = initBuilder.a();
            initTaskA.start(new InitCallback(initTaskA, dismissListener));

        }

        // Posted regardless of the start button, so it fires 2000 ms after onCreate even if the
        // button was already pressed.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationRunnable(8, this), 2000);

        this.startButton.setOnClickListener(new NavigationClickListener(3, this));

    }



    static {
        zeroValue = 0;
    }
}
