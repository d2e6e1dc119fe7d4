package com.TorneTro.CallerID.AutoReadSMS.Activities;

import app.config.AnnouncerHub;

import app.listeners.AdLoadListener;
import app.listeners.PitchActivityClickListener;
import app.listeners.SpeechSettingsItemClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import java.util.ArrayList;

public class ActivitySpeechPitch extends ActivityHost {
    public static final int defaultFlag = 0;
    public ListView pitchList;
    public RelativeLayout pitchRowOne, pitchRowTwo, pitchRowTop;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public TextView pitchLabel;
    public AdView adView;
    public FrameLayout adFrame;
    public RelativeLayout adLayout;
    public RelativeLayout adContainer;

    /** Runs the inherited back handling, skipping this class's override. */
    public static void superBackPressed(ActivitySpeechPitch pitch) {
        pitch.callSuperBackPressed();
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492901);
        adFrame = findViewById(2131296334);
        adContainer = findViewById(2131296779);
        preferences = getSharedPreferences("Caller_Name_Announcer", MODE_PRIVATE);
        pitchList = findViewById(2131296613);
        pitchRowOne = findViewById(2131296805);
        pitchLabel = findViewById(2131296971);
        pitchRowTwo = findViewById(2131296801);
        pitchLabel.setText(String.valueOf(preferences.getString("pitchName",
                getResources().getString(2131886408))));
        pitchRowTop = findViewById(2131296702);

        View.OnClickListener clickListener = new PitchActivityClickListener(this, 0);
        pitchRowOne.setOnClickListener(clickListener);
        pitchRowTwo.setOnClickListener(new PitchActivityClickListener(this, 1));

        if (pitchRowTop != null) {
            pitchRowTop.setOnClickListener(new PitchActivityClickListener(this, 2));
        }

        ArrayList<String> languageArray = new ArrayList<>();
        languageArray.add(getResources().getString(2131886414));
        languageArray.add(getResources().getString(2131886406));
        languageArray.add(getResources().getString(2131886405));
        languageArray.add(getResources().getString(2131886407));
        languageArray.add(getResources().getString(2131886402));
        languageArray.add(getResources().getString(2131886403));
        languageArray.add(getResources().getString(2131886413));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, 2131492913, 2131296956, languageArray);
        pitchList.setAdapter(adapter);
        pitchList.setOnItemClickListener(new SpeechSettingsItemClickListener(1, this));

        if (AnnouncerHub.isNetworkAvailable(this)
                && !getSharedPreferences("CallPreferences", MODE_PRIVATE).getBoolean("CallAdsFree", false)) {
            adContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null
                    ? getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null);
            adLayout = (RelativeLayout) inflater.inflate(2131493027, null);
            adFrame.removeAllViews();
            adFrame.addView(adLayout);
            adLayout.startLayoutAnimation();
            adView = new AdView(this);
            adView.setAdUnitId(getSharedPreferences("CallPreferences", MODE_PRIVATE)
                    .getString("announcer_banner", "ca-app-pub-3940256099942544/6300978111" + "aa"));
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int width = (int) (outMetrics.widthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
            adView.setAdSize(adSize);
            adView.setAdListener(new AdLoadListener(this, 1));
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void callSuperBackPressed() {
        super.onBackPressed();
    }
}
