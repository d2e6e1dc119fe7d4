/*
 * Writes one boolean with apply, so the disk write happens asynchronously and no result is
 * returned.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
