/*
 * Walks the launch-to-main path through the real activities under Robolectric. Each test reads its
 * results from shared preferences, from AdFrequency's static fields and from the intents that each
 * activity started. Every helper that acts also advances the main looper, so posted and delayed
 * work has run before an assertion looks. Robolectric gives each test a fresh application and
 * fresh preferences but keeps static fields, so reset() puts u1.b_2.testPaid, the AdFrequency
 * fields and the default locale back after every test, and the tests can then run in any order.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;

import app.ads.AdFrequency;
import app.billing.SetupResult;
import app.config.AnnouncerHub;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * This is captured when the class loads, before any test runs, so reset() restores the locale
     * the JVM started with.
     */
    static final Locale START = Locale.getDefault();

    @After
    public void reset() {
        u1.b_2.testPaid = false;
        AdFrequency.adsEnabled = true;
        AdFrequency.launchMode = 0;
        AdFrequency.sdkReady = false;
        Locale.setDefault(START);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, 0);
    }

    static SharedPreferences prefs() {
        return prefs("Caller_Name_Announcer");
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The one simulated second after setup lets work that the activity posts while it starts up
     * run before the caller asserts.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /**
     * idle(0) runs only tasks that are already due. getNextStartedActivity removes the intent it
     * returns, so two calls after one click give the class name and then null.
     */
    static String next(Activity activity) {
        idle(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * This throws NullPointerException when the id is not in the activity's current layout.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1);
    }

    // Job 1: the launcher's splash applies the saved language, shows start (ad failed, then countdown), and goes on.
    @Test
    public void splashGoesToSlidesThenMain() {
        // The language is written before the splash opens so that it is read during creation;
        // commit() writes it synchronously, unlike apply().
        prefs("Caller_Name_Announcer").edit().putString("LocalizationCallAnnouncer", "es").commit();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ItsSplashActivity splash = open(ItsSplashActivity.class, launch);
        // The check reads this activity's own resource configuration, which proves that the saved
        // language reached the context the screen uses.
        assertEquals("es", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        // An app-open ad that never answers: the countdown still reveals the start button.
        splash.startButton.setVisibility(View.GONE);
        // Four simulated seconds must cover the countdown; a longer countdown would leave the
        // button hidden and fail the next assert.
        idle(4);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        click(splash, R.id.get_started_btn);
        assertEquals(SlidingActivity.class.getName(), next(splash));
        // The splash finishes itself as it moves on, but the same instance still takes the second
        // click below.
        assertTrue(splash.isFinishing());
        // The flag is changed after the splash has opened, so the destination is decided by the
        // preference as it stands at click time.
        prefs("Caller_Name_Announcer").edit().putBoolean("SlidingScreenAnnouncer", false).commit();
        click(splash, R.id.get_started_btn);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    // Job 2: back and next move through the pages; the last next opens premium on the first run, else main.
    @Test
    public void slidesNavigate() {
        SlidingActivity slides = open(SlidingActivity.class);
        // A back on the first page keeps index 0 instead of leaving the screen.
        click(slides, R.id.slides_back);
        assertEquals(0, slides.viewPager.getCurrentItem());
        click(slides, R.id.slides_next);
        click(slides, R.id.slides_next);
        click(slides, R.id.slides_back);
        assertEquals(1, slides.viewPager.getCurrentItem());
        // Trace: next, next and back left the pager on page 1. One next reaches index 2, and the
        // following next leaves for premium, so the slides have three pages.
        click(slides, R.id.slides_next);
        click(slides, R.id.slides_next);
        assertEquals(PremiumActivity.class.getName(), next(slides));
        // Opening premium switches ads off; reset() switches them back on for the other tests.
        assertFalse(AdFrequency.adsEnabled);
        // On this path the slides stay open under premium, while the main path at the end finishes
        // them.
        assertFalse(slides.isFinishing());
        // A true CallAdsFree in CallPreferences makes the final next skip premium and open main.
        prefs("CallPreferences").edit().putBoolean("CallAdsFree", true).commit();
        click(slides, R.id.slides_next);
        assertEquals(MainActivity.class.getName(), next(slides));
        assertTrue(slides.isFinishing());
    }

    // Job 3: premium shows the price; skipping after the slides clears the first run and opens main.
    @Test
    public void premiumSkip() {
        // The test starts premium in the state the slides leave behind, with ads off.
        AdFrequency.adsEnabled = false;
        PremiumActivity premium = open(PremiumActivity.class);
        // The price is already shown after open()'s one-second wait.
        assertEquals("$1.99", premium.priceView.getText().toString());
        click(premium, R.id.premium_close);
        assertEquals(MainActivity.class.getName(), next(premium));
        // With true as the default, the check passes only if the flag was actually stored as
        // false, not merely left unset.
        assertFalse(prefs("Caller_Name_Announcer").getBoolean("SlidingScreenAnnouncer", true));
        // Closing with ads off sets launchMode to 2 and turns ads back on; the continue below then
        // runs with ads on and sets launchMode to 1.
        assertEquals(2, AdFrequency.launchMode);
        assertTrue(AdFrequency.adsEnabled);
        // A later run with ads on: the interstitial answers no fill and continue goes on.
        click(premium, R.id.premium_continue);
        assertEquals(MainActivity.class.getName(), next(premium));
        assertEquals(1, AdFrequency.launchMode);
    }

    // Job 3: the stand-in answers unpaid, nothing changes; paid by the test: flag, toast, main screen.
    @Test
    public void purchaseUnpaidThenPaid() {
        // u1.b_2.testPaid is false here, so the first buy leaves the flag, the screen and the
        // toasts unchanged.
        PremiumActivity premium = open(PremiumActivity.class);
        click(premium, R.id.premium_buy);
        assertFalse(prefs("CallPreferences").getBoolean("CallAdsFree", false));
        assertNull(next(premium));
        // Robolectric clears recorded toasts between tests, so null means no toast has appeared
        // since this test began.
        assertNull(ShadowToast.getLatestToast());
        u1.b_2.testPaid = true;
        click(premium, R.id.premium_buy);
        assertTrue(prefs("CallPreferences").getBoolean("CallAdsFree", false));
        assertEquals("Item Purchased Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(premium));
        assertTrue(premium.isFinishing());
    }

    // A failed billing set-up reconnects, doubling the delay; a good one resets it and shows the price.
    @Test
    public void billingReconnects() {
        PremiumActivity premium = open(PremiumActivity.class);
        TextView price = premium.priceView;
        // The text is cleared first, so the final assert proves that a reconnect set the price
        // again.
        price.setText("");
        // The test builds its own listener, bound to the opened activity, whose delay field and
        // price view the asserts read; the 13 is passed through unchanged.
        AnnouncerHub listener = new AnnouncerHub(13, premium);
        listener.onSetupFinished(new SetupResult(3));
        listener.onServiceDisconnected();
        // This is read straight after the calls, before any looper time passes, so the retry has
        // not yet run.
        assertEquals(4000L, premium.reconnectDelayMs);
        idle(1);
        // After one simulated second the delay is back to 1000 and the price shows again, so a
        // retry ran and succeeded within that second.
        assertEquals(1000L, premium.reconnectDelayMs);
        assertEquals("$1.99", price.getText().toString());
    }
}
