/*
 * Holds process-wide static flags that the ad, launch and call-screening code read and write, and
 * applies a chosen app language. An instance only reports sdkReady; the constructor keeps nothing.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's shared ad and launch state, the app-language switch, and the splash's ad start-up check. */
public final class AdFrequency {
    // Cleared before another app is opened from the overflow menu.
    public static boolean adDue;
    // False while the first-run premium offer is up: skipping it then shows no interstitial.
    public static boolean adsEnabled = true;
    // 1 a later run, 2 the first run, as the premium screen was left.
    public static int launchMode;
    // Moved by the full-screen ad callbacks as an interstitial shows and closes.
    public static int showState;
    // AnnounceOnSMS clears it on return from the notification-access settings; nothing reads it.
    public static boolean suppressAd;
    // The number CallScreeningApiService saw ringing (API 29+).
    public static String callerNumber;
    // The ad SDK start-up has answered.
    public static boolean sdkReady;

    public AdFrequency(Context context, int kind) {
    }

    /**
     * Reads the static flag, so every instance gives the same answer.
     */
    public boolean isReady() {
        return sdkReady;
    }

    // An empty code keeps the device language.
    public static void setLocale(Context context, String code) {
        if (code == null || code.isEmpty()) return;
        Locale locale = new Locale(code);
        // The default locale changes for all code in the process that formats with it, not only
        // for resources.
        Locale.setDefault(locale);
        // Both the given context and the application context are updated, so resources fetched
        // through either one give the new language. The loop runs twice even when both are the
        // same object.
        for (Context c : new Context[]{context, context.getApplicationContext()}) {
            Resources resources = c.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
