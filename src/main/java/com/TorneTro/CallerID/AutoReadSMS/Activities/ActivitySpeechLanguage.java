/*
 * Shows the speech-language screen: the saved language name from the Caller_Name_Announcer
 * preferences, a list of languages the text-to-speech engine reports, and an optional banner ad.
 * onCreate finds the views and starts the engine with this activity as its init listener. The list
 * is filled only in onInit, once the engine is ready, so it stays empty until then. Taps on the
 * list and on the buttons go to listener objects that receive this activity and read its public
 * fields. onDestroy releases the engine that onCreate started.
 */
package com.TorneTro.CallerID.AutoReadSMS.Activities;

import app.config.AnnouncerHub;

import app.listeners.ActivityClickListener;
import app.listeners.AdLoadListener;
import app.listeners.SpeechSettingsItemClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import java.util.Locale;

public class ActivitySpeechLanguage extends ActivityHost implements TextToSpeech.OnInitListener {
    public ListView languageList;
    public RelativeLayout menuButton, backButton, actionRow;
    public TextView languageLabel;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public RelativeLayout adLayout;
    public RelativeLayout adContainer;
    public AdView adView;
    public FrameLayout adFrame;
    public TextToSpeech textToSpeech;

    /** Runs the inherited back handling, skipping this class's override. */
    public static void superBackPressed(ActivitySpeechLanguage language) {
        language.callSuperBackPressed();
    }

    /**
     * Finishing first and then running the inherited handling closes this screen; superBackPressed
     * gives callers the inherited part without the finish call.
     */
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_language);
        adFrame = findViewById(R.id.banner_frame);
        adContainer = findViewById(R.id.ad_container);
        preferences = getSharedPreferences("Caller_Name_Announcer", MODE_PRIVATE);
        backButton = findViewById(R.id.back_button);
        menuButton = findViewById(R.id.menu_button);
        languageLabel = findViewById(R.id.language_value);
        actionRow = findViewById(R.id.action_row);

        // The menu button may be absent from the layout, so it is wired only when found; the back
        // button and the action row are used without a check.
        if (menuButton != null) {
            menuButton.setOnClickListener(new ActivityClickListener(this, 0));
        }

        languageList = findViewById(R.id.language_list);
        // Passing this as the listener makes the engine call onInit once it has bound, and onInit
        // needs languageList, which is why the list is looked up on the line before.
        textToSpeech = new TextToSpeech(this, this);
        // Shows the stored lang value, or English when nothing has been saved yet.
        languageLabel.setText(String.valueOf(preferences.getString("lang", "English")));

        backButton.setOnClickListener(new ActivityClickListener(this, 1));
        actionRow.setOnClickListener(new ActivityClickListener(this, 2));

        // Ads load only when a network is present and the CallAdsFree flag in the separate
        // CallPreferences file is false or missing; otherwise the whole ad container is hidden.
        if (AnnouncerHub.isNetworkAvailable(this)
                && !getSharedPreferences("CallPreferences", MODE_PRIVATE).getBoolean("CallAdsFree", false)) {
            adContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null
                    ? getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null);
            adLayout = (RelativeLayout) inflater.inflate(R.layout.banner_ad_placeholder, null);
            // Clears whatever the layout put in the frame so that the inflated placeholder becomes
            // its only child.
            adFrame.removeAllViews();
            adFrame.addView(adLayout);
            adLayout.startLayoutAnimation();
            adView = new AdView(this);
            // The ad unit id is read from preferences, with a fixed literal used when the key is
            // absent.
            adView.setAdUnitId(getSharedPreferences("CallPreferences", MODE_PRIVATE)
                    .getString("announcer_banner", "ca-app-pub-3940256099942544/6300978111" + "aa"));
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts the pixel width into density-independent units, which the adaptive size
            // call expects. For example, 1080 px at density 2.75 gives 392.7, and the int cast
            // cuts it to 392.
            int width = (int) (outMetrics.widthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
            adView.setAdSize(adSize);
            // The second argument differs per screen: 0 here, 1 on the pitch screen and 2 on the
            // rate screen.
            adView.setAdListener(new AdLoadListener(this, 0));
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onInit(int status) {
        // The init status is not checked; instead, every locale the runtime knows is probed
        // against the engine.
        Locale[] availableLocales = Locale.getAvailableLocales();
        ArrayList<String> languageArray = new ArrayList<>();
        String lastLanguage = "";
        for (Locale locale : availableLocales) {
            try {
                // Only LANG_AVAILABLE and LANG_MISSING_DATA are taken. A locale whose country is
                // also supported reports LANG_COUNTRY_AVAILABLE or LANG_COUNTRY_VAR_AVAILABLE and
                // falls through both branches, as do unsupported locales.
                int code = textToSpeech.isLanguageAvailable(locale);
                if (code == TextToSpeech.LANG_AVAILABLE) {
                    // A locale is skipped when its display language is contained in lastLanguage,
                    // which holds only the last name that passed this check. Duplicates are
                    // therefore dropped only when they follow that name.
                    if (!lastLanguage.contains(locale.getDisplayLanguage())) {
                        lastLanguage = locale.getDisplayLanguage();
                        String[] codes = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng",
                                "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn",
                                "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por",
                                "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};
                        // The name is added once for every entry in codes whose display language
                        // it contains, so only languages from this fixed set reach the list, in
                        // the runtime's locale order.
                        for (int i = 0; i < codes.length; i++) {
                            if (lastLanguage.contains(new Locale(codes[i]).getDisplayLanguage())) {
                                languageArray.add(locale.getDisplayLanguage());
                            }
                        }
                    }
                } else if (code == TextToSpeech.LANG_MISSING_DATA) {
                    if (!lastLanguage.contains(locale.getDisplayLanguage())) {
                        lastLanguage = locale.getDisplayLanguage();
                        String[] codes = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng",
                                "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn",
                                "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por",
                                "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};
                        for (int i = 0; i < codes.length; i++) {
                            if (lastLanguage.contains(new Locale(codes[i]).getDisplayLanguage())) {
                                languageArray.add(locale.getDisplayLanguage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // The adapter is built after the loop, so the list appears all at once. Row positions
        // match languageArray order, and the item click listener receives those positions.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_text_row, R.id.item_text, languageArray);
        languageList.setAdapter(adapter);
        languageList.setOnItemClickListener(new SpeechSettingsItemClickListener(0, this));
    }

    @Override
    public final void onDestroy() {
        // The engine is a bound service: it is let go with the screen.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    private void callSuperBackPressed() {
        super.onBackPressed();
    }
}
