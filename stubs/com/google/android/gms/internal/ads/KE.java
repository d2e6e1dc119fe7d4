// Stand-in for the ads SDK's preferences helper KE: e(context) is the app's settings file.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class KE {
    // The same "Caller_Name_Announcer" file the other ringer-mode branches write "sound_off" to.
    public static SharedPreferences e(Context context) {
        return context.getSharedPreferences("Caller_Name_Announcer", 0);
    }
}
