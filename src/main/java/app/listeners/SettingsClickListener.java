/*
 * Click handler for the announcement settings screen. Mode 0 closes the screen, and mode 1 shows
 * the sorted popup menu with PopupMenuItemListener in mode 3. Modes 2 to 5 open the speech
 * language, rate or pitch screens. Any other mode plays a test sentence after applying the saved
 * language, pitch and rate to the activity's TextToSpeech, so the sample reflects the current
 * settings.
 */
package app.listeners;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechLanguage;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechPitch;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechRate;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;

import java.util.Locale;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final AnnouncmentSettingsActivity activity;

    public SettingsClickListener(AnnouncmentSettingsActivity announcmentSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = announcmentSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        AnnouncmentSettingsActivity announcmentSettingsActivity = this.activity;
        switch (this.mode) {
            case 0:
                announcmentSettingsActivity.finish();
                return;
            case 1:
                PopupMenu mDynamic = new PopupMenu(announcmentSettingsActivity.getApplicationContext(), announcmentSettingsActivity.menuButton);
                mDynamic.inflate(R.menu.popup_menu_call_sorted);
                mDynamic.setOnMenuItemClickListener(new PopupMenuItemListener(this, 3));
                mDynamic.show();
                return;
            case 2:
                announcmentSettingsActivity.startActivity(new Intent(announcmentSettingsActivity.getApplicationContext(), ActivitySpeechLanguage.class));
                return;
            case 3:
                // Modes 3 and 4 both open ActivitySpeechRate.
                announcmentSettingsActivity.startActivity(new Intent(announcmentSettingsActivity.getApplicationContext(), ActivitySpeechRate.class));
                return;
            case 4:
                announcmentSettingsActivity.startActivity(new Intent(announcmentSettingsActivity.getApplicationContext(), ActivitySpeechRate.class));
                return;
            case 5:
                announcmentSettingsActivity.startActivity(new Intent(announcmentSettingsActivity.getApplicationContext(), ActivitySpeechPitch.class));
                return;
            default:
                try {
                    // "key1" holds the language code used to build the Locale, and when it is
                    // unset, new Locale("eng") is used.
                    announcmentSettingsActivity.textToSpeech.setLanguage(new Locale(announcmentSettingsActivity.preferences.getString("key1", "eng")));
                    // The defaults of 1.0 are TextToSpeech's normal pitch and normal rate.
                    announcmentSettingsActivity.textToSpeech.setPitch(announcmentSettingsActivity.preferences.getFloat("pitch", 1.0f));
                    announcmentSettingsActivity.textToSpeech.setSpeechRate(announcmentSettingsActivity.preferences.getFloat("rate", 1.0f));
                    // QUEUE_FLUSH drops any speech still queued so the sample starts at once; no
                    // extra parameters are passed.
                    announcmentSettingsActivity.textToSpeech.speak("This is the speaking example", TextToSpeech.QUEUE_FLUSH, null);
                    // speak only queues the text, so the toast appears while the sample is still
                    // playing.
                    Toast.makeText(announcmentSettingsActivity, "Testing is successfull!", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
