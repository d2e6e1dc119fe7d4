/*
 * Covers the announcement settings screen and its language, pitch and rate screens, each reached
 * through AnnouncerScreensTest.fromMain and opens. Each pick screen writes its choice into the
 * "Caller_Name_Announcer" preferences read by StartFlowTest.prefs, updates its label and restarts
 * both announcer services. The settings screen's test row speaks a fixed phrase using the saved
 * language, pitch and rate. Pitch and rate are read back by reflection from the TextToSpeech
 * instance's mParams bundle.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static com.TorneTro.CallerID.AutoReadSMS.AnnouncerScreensTest.opens;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.TorneTro.CallerID.AutoReadSMS.Activities.*;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 9-12: the announcement settings and the speech language, pitch and rate screens. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSettingsTest {
    /**
     * Opens MainActivity, clicks the announcement row and returns the settings screen that this
     * starts.
     */
    static AnnouncmentSettingsActivity settings() throws Exception {
        return AnnouncerScreensTest.fromMain(R.id.announcement_row, AnnouncmentSettingsActivity.class);
    }

    // The pitch and rate TextToSpeech sends with each utterance, in hundredths.
    static int param(TextToSpeech tts, String key) {
        // Pitch and rate are stored in hundredths, so a pitch of 2.0 reads as 200 and a rate of
        // 0.75 reads as 75.
        return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(key);
    }

    static void pick(ListView list, int position) {
        // Clicks the list item at the given position through the list's shadow, the same way a tap
        // would.
        shadowOf(list).performItemClick(position);
    }

    // Each pick restarts both announcer services so they take the new setting.
    static void assertServicesRestarted(Activity a) {
        // The SMS service must be started first, then the call service with its "Orio" extra set
        // to true. The two getNextStartedService calls read them in that order.
        assertEquals(SMSForegrroundService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        Intent call = shadowOf(a).getNextStartedService();
        assertEquals(ForeGroundServiceForCall.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("Orio", false));
    }

    @Test
    public void testPhraseIsSpokenWithSavedLanguagePitchAndRate() throws Exception {
        AnnouncmentSettingsActivity screen = settings();
        opens(screen.languageRow, ActivitySpeechLanguage.class);
        opens(screen.rateRow, ActivitySpeechRate.class);
        opens(screen.pitchRow, ActivitySpeechPitch.class);
        // apply() updates the in-memory preferences at once, so the click right after already
        // reads the new language, pitch and rate.
        prefs().edit().putString("key1", "spa").putFloat("pitch", 2.0f).putFloat("rate", 0.75f).apply();
        screen.actionRow.performClick();
        ShadowTextToSpeech tts = shadowOf(screen.textToSpeech);
        assertEquals("This is the speaking example", tts.getLastSpokenText());
        assertEquals("spa", tts.getCurrentLanguage().getISO3Language());
        assertEquals(200, param(screen.textToSpeech, TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(75, param(screen.textToSpeech, TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals("Testing is successfull!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speechLanguagePickIsSavedShownAndSpoken() throws Exception {
        // Spanish must be available to the engine before the screen builds its list of languages.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        ActivitySpeechLanguage screen = opens(settings().languageRow, ActivitySpeechLanguage.class);
        assertEquals("English", screen.languageLabel.getText().toString());
        // The engine reports ready; the screen then lists the languages it offers.
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The position is looked up by name, so the test does not depend on the order of the list.
        int spanish = ((android.widget.ArrayAdapter<String>) screen.languageList.getAdapter()).getPosition("Spanish");
        assertTrue(spanish >= 0);
        pick(screen.languageList, spanish);
        assertEquals("Spanish", screen.languageLabel.getText().toString());
        // key1 holds the three-letter code "spa" and lang holds the display name.
        assertEquals("spa", prefs().getString("key1", ""));
        assertEquals("Spanish", prefs().getString("lang", ""));
        assertEquals("You have selected Spanish", shadowOf(screen.textToSpeech).getLastSpokenText());
        assertEquals("spa", shadowOf(screen.textToSpeech).getCurrentLanguage().getISO3Language());
        assertServicesRestarted(screen);
        // Leaving the screen lets go of its speech engine.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performDestroy");
        assertTrue(shadowOf(screen.textToSpeech).isShutdown());
    }

    @Test
    public void speechPitchPickIsSavedAndShown() throws Exception {
        ActivitySpeechPitch screen = opens(settings().pitchRow, ActivitySpeechPitch.class);
        assertEquals("Normal", screen.pitchLabel.getText().toString());
        // Position 5 saves pitch 3.0 under the name "Very High", and the label shows that list
        // item's text.
        pick(screen.pitchList, 5);
        assertEquals(3.0f, prefs().getFloat("pitch", 0), 0);
        assertEquals(screen.pitchList.getItemAtPosition(5), screen.pitchLabel.getText().toString());
        assertEquals("Very High", prefs().getString("pitchName", ""));
        assertServicesRestarted(screen);
    }

    @Test
    public void speechRatePickIsSavedAndShown() throws Exception {
        ActivitySpeechRate screen = opens(settings().rateRow, ActivitySpeechRate.class);
        assertEquals("Normal", screen.rateLabel.getText().toString());
        // Position 0 saves rate 0.5 under the name "Very Slow", and the label shows that name.
        pick(screen.rateList, 0);
        assertEquals(0.5f, prefs().getFloat("rate", 0), 0);
        assertEquals("Very Slow", screen.rateLabel.getText().toString());
        assertEquals("Very Slow", prefs().getString("rateName", ""));
        assertServicesRestarted(screen);
    }
}
