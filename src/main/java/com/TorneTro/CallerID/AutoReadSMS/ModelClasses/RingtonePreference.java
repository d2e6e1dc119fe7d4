/*
 * Shows the general preference screen from a resource. Each time the screen pauses or resumes, it
 * copies the stored "ringtone", "notification" and "alarm" choices into the system's default
 * ringtone, notification and alarm sounds. The screen stores the values and the lifecycle
 * callbacks push them to the system, so a change reaches the system once the screen leaves the
 * foreground.
 */
package com.TorneTro.CallerID.AutoReadSMS.ModelClasses;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.TorneTro.CallerID.AutoReadSMS.R;

public class RingtonePreference extends PreferenceActivity {
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Entries built from this resource save into the default shared preferences, which onPause
        // and onResume read back.
        addPreferencesFromResource(R.xml.pref_general);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key falls back to "<unset>", which is still parsed as a URI. Writing
            // system settings can throw without permission to change them, and the catch below
            // then skips this write and every one after it.
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(defaultSharedPreferences.getString("ringtone", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(defaultSharedPreferences.getString("notification", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(defaultSharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // These are the same three writes as in onPause, so the system defaults also follow
            // the stored choices when the screen comes back.
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(defaultSharedPreferences.getString("ringtone", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(defaultSharedPreferences.getString("notification", "<unset>")));
            RingtoneManager.setActualDefaultRingtoneUri(this.getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(defaultSharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception unused) {
        }
    }
}
