/*
 * One click listener serves two screens, chosen by kind. Kind 3 leaves the splash for the slides
 * or the main screen; any other kind, such as 4, saves and applies the language picked on the
 * localisation screen. Both branches finish their screen after starting the next one, so back does
 * not return to it.
 */
package navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import adapters.LanguageAdapter;

import app.ads.AdFrequency;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ItsSplashActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.LocalizationActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.SlidingActivity;

/** Kind 3: the splash's start button. Kind 4: the language screen's done button. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The slides show until the first run has passed them.
                ItsSplashActivity splash = (ItsSplashActivity) target;
                // A missing SlidingScreenAnnouncer key reads as true, so a fresh install sees the
                // slides. A stored false is needed to skip them.
                boolean firstRun = ((SharedPreferences) splash.appPreferences.delegate).getBoolean("SlidingScreenAnnouncer", true);
                splash.startActivity(new Intent(splash, firstRun ? SlidingActivity.class : MainActivity.class));
                splash.finish();
                return;
            }
            default: {
                // The chosen language is saved, applied, and the main screen rebuilt in it.
                LocalizationActivity screen = (LocalizationActivity) target;
                // The picked code is saved with apply(), which writes to disk in the background
                // but makes the value visible in memory at once.
                String code = ((LanguageAdapter) screen.languageList.getAdapter()).selectedCode;
                ((SharedPreferences) screen.appPreferences.delegate).edit().putString("LocalizationCallAnnouncer", code).apply();
                AdFrequency.setLocale(screen, code);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so no screen laid out
                // in the old language survives.
                screen.startActivity(new Intent(screen, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                screen.finish();
            }
        }
    }
}
