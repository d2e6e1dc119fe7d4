/*
 * Shows the speech-pitch screen: the saved pitch name, a fixed list of seven pitch steps, and an
 * optional banner ad. Everything is set up in onCreate. Taps on the list and on the back, action
 * and menu views go to listener objects that get this activity and read its public fields, so
 * those fields are all assigned before the listeners are attached. The class keeps no state beyond
 * those view and preference references.
 */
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

import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import java.util.ArrayList;

public class ActivitySpeechPitch extends ActivityHost {
    public static final int defaultFlag = 0;
    public ListView pitchList;
    public RelativeLayout backButton, actionRow, menuButton;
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

    /**
     * Finishing first and then running the inherited handling closes this screen; superBackPressed
     * gives listeners the inherited part alone.
     */
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_pitch);
        adFrame = findViewById(R.id.banner_frame);
        adContainer = findViewById(R.id.ad_container);
        preferences = getSharedPreferences("Caller_Name_Announcer", MODE_PRIVATE);
        pitchList = findViewById(R.id.pitch_list);
        backButton = findViewById(R.id.back_button);
        pitchLabel = findViewById(R.id.pitch_value);
        actionRow = findViewById(R.id.action_row);
        // Shows the stored pitchName, falling back to the speech_normal string when nothing has
        // been saved.
        pitchLabel.setText(String.valueOf(preferences.getString("pitchName",
                getResources().getString(R.string.speech_normal))));
        menuButton = findViewById(R.id.menu_button);

        // The back button and the action row share one listener class, told apart by the second
        // argument. The menu view may be missing from the layout, so it is checked for null.
        View.OnClickListener clickListener = new PitchActivityClickListener(this, 0);
        backButton.setOnClickListener(clickListener);
        actionRow.setOnClickListener(new PitchActivityClickListener(this, 1));

        if (menuButton != null) {
            menuButton.setOnClickListener(new PitchActivityClickListener(this, 2));
        }

        // Entries run from lowest to highest, so a tapped position 0 is the lowest pitch, 3 the
        // middle entry and 6 the highest. The item listener, built with 1, receives that position.
        ArrayList<String> languageArray = new ArrayList<>();
        languageArray.add(getResources().getString(R.string.pitch_lowest));
        languageArray.add(getResources().getString(R.string.pitch_very_low));
        languageArray.add(getResources().getString(R.string.pitch_low));
        languageArray.add(getResources().getString(R.string.normal));
        languageArray.add(getResources().getString(R.string.pitch_high));
        languageArray.add(getResources().getString(R.string.pitch_very_high));
        languageArray.add(getResources().getString(R.string.pitch_highest));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.item_text_row, R.id.item_text, languageArray);
        pitchList.setAdapter(adapter);
        pitchList.setOnItemClickListener(new SpeechSettingsItemClickListener(1, this));

        // Ads appear only with a network present and the CallAdsFree flag in CallPreferences false
        // or missing; otherwise the ad container is hidden.
        if (AnnouncerHub.isNetworkAvailable(this)
                && !getSharedPreferences("CallPreferences", MODE_PRIVATE).getBoolean("CallAdsFree", false)) {
            adContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null
                    ? getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null);
            // The placeholder is inflated without a parent and then becomes the frame's only child
            // once the frame has been cleared.
            adLayout = (RelativeLayout) inflater.inflate(R.layout.banner_ad_placeholder, null);
            adFrame.removeAllViews();
            adFrame.addView(adLayout);
            adLayout.startLayoutAnimation();
            adView = new AdView(this);
            // The banner unit id comes from preferences, with a fixed literal when the key is
            // absent.
            adView.setAdUnitId(getSharedPreferences("CallPreferences", MODE_PRIVATE)
                    .getString("announcer_banner", "ca-app-pub-3940256099942544/6300978111" + "aa"));
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Pixel width is divided by density to get dp for the anchored adaptive size. For
            // example, 720 px at density 2.0 gives 360.
            int width = (int) (outMetrics.widthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
            adView.setAdSize(adSize);
            // The second argument here is 1, which sets this screen apart from the language screen
            // (0) and the rate screen (2).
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
