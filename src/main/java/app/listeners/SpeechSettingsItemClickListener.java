/*
 * Applies one list selection, with the kind code chosen at construction deciding how the stored
 * target is cast and used. Kinds 0, 1 and 2 serve the speech language, pitch and rate screens.
 * Each of these first starts or stops the two announcement foreground services depending on the
 * Android level, then writes the choice into the screen's shared preferences and refreshes its
 * label or voice. Kind 3 finishes a pick in a SpinnerPopup and forwards it to that spinner's own
 * item listener. Any other kind forwards a pick in a DropdownPopup to its list and closes it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechLanguage;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechPitch;
import com.TorneTro.CallerID.AutoReadSMS.Activities.ActivitySpeechRate;
import com.TorneTro.CallerID.AutoReadSMS.R;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

import java.util.Locale;

import views.SpinnerPopup;
import widget.AlertPopupHelper;
import widget.DropdownPopup;

public final class SpeechSettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is language, 1 pitch, 2 rate, 3 SpinnerPopup, and anything else DropdownPopup. It must
     * match the type of target, or the cast in onItemClick throws ClassCastException.
     */
    public final int kind;
    /**
     * This is held as Object so one listener type can serve all five kinds; it is cast only inside
     * the matching branch.
     */
    public final Object target;
    @Override
    public final void onItemClick(AdapterView parent, View clicked, int pos, long rowId) {
        Object env = target;
        switch (kind) {
            case 0:
                int sdkLevel = Build.VERSION.SDK_INT;
                final ActivitySpeechLanguage activitySpeechLanguage = (ActivitySpeechLanguage) env;
                // The text is taken from the screen's own languageList at the clicked position,
                // not from the parent argument. It is shown in languageLabel before any language
                // matching, so the label changes even when no language matches.
                String systemLanguage = (String) activitySpeechLanguage.languageList.getItemAtPosition(pos);
                activitySpeechLanguage.languageLabel.setText(systemLanguage);
                // Above 27, meaning API 28 and up, both services are started with the boolean
                // extra "Orio" set to true; at 27 or lower both are stopped. Any exception is
                // printed and the language handling still goes on.
                if (sdkLevel > 27) {
                    try {
                        activitySpeechLanguage.startService(new Intent(activitySpeechLanguage, SMSForegrroundService.class).putExtra("Orio", true));
                        activitySpeechLanguage.startService(new Intent(activitySpeechLanguage, ForeGroundServiceForCall.class).putExtra("Orio", true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        activitySpeechLanguage.stopService(new Intent(activitySpeechLanguage, SMSForegrroundService.class));
                        activitySpeechLanguage.stopService(new Intent(activitySpeechLanguage, ForeGroundServiceForCall.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Each language is tested with its own if, not else-if, so every block whose name
                // appears in the item text runs in order. The last match leaves its codes in the
                // preferences, and since QUEUE_FLUSH drops earlier queued speech, its announcement
                // is the one heard.
                Locale nld = new Locale("nld");
                // The name compared is what Locale reports for the three-letter code in the
                // device's default locale, so a match needs the list entries written in that same
                // display language.
                String nldd = nld.getDisplayLanguage();
                // contains is used rather than equals, so an entry with extra text around the
                // language name still matches.
                if (systemLanguage.contains(nldd)) {
                    // A new editor is stored on the activity for each match. key1 holds the code
                    // later used to build the speech Locale; key2 and lang are written alongside
                    // it.
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "nld");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "NED");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Dutch");
                    activitySpeechLanguage.preferencesEditor.apply();
                    // apply updates the in-memory preferences at once, so this getString already
                    // returns the code just written. The "nld" default is used only when key1 is
                    // absent.
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    // The rate is the "rate" float stored by kind 2, or 1.0 if none was ever
                    // chosen, so the confirmation plays at the user's chosen speed.
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    // The spoken text repeats the full list entry rather than the stored lang
                    // value.
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale ara = new Locale("ara");
                String arr = ara.getDisplayLanguage();
                // This runs even when the Dutch block has already matched; each check sees the
                // same item text.
                if (systemLanguage.contains(arr)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "ara");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "ARA");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Arabic");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale baa = new Locale("bul");
                String buu = baa.getDisplayLanguage();
                if (systemLanguage.contains(buu)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "bul");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "BUL");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Bulgarian");
                    activitySpeechLanguage.preferencesEditor.apply();
                    // The "nld" fallback is the same in every block; it applies only if key1 were
                    // missing after the write.
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale daa = new Locale("deu");
                String dee = daa.getDisplayLanguage();
                // If this matches after an earlier block, the earlier key1, key2 and lang values
                // are overwritten here.
                if (systemLanguage.contains(dee)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "deu");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "DEU");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "German");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale saa = new Locale("spa");
                String sss = saa.getDisplayLanguage();
                if (systemLanguage.contains(sss)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "spa");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "ESP");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Spanish");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale faa = new Locale("fra");
                String fff = faa.getDisplayLanguage();
                if (systemLanguage.contains(fff)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "fra");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "FRA");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "French");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale haa = new Locale("hin");
                String hii = haa.getDisplayLanguage();
                if (systemLanguage.contains(hii)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "hin");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "HIN");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Hindi");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale raa = new Locale("rus");
                String rrr = raa.getDisplayLanguage();
                if (systemLanguage.contains(rrr)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "rus");
                    // key2 is stored exactly as written, in the same key as the other blocks'
                    // upper-case tags.
                    activitySpeechLanguage.preferencesEditor.putString("key2", "PYC");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Russian");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale eaa = new Locale("eng");
                String eee = eaa.getDisplayLanguage();
                // Entries that contain more than one language name reach several blocks. For
                // example, an entry naming both Russian and English would end on the English codes
                // because this block comes later.
                if (systemLanguage.contains(eee)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "eng");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "ENG");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "English");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale caa = new Locale("zho");
                String ccc = caa.getDisplayLanguage();
                if (systemLanguage.contains(ccc)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "zho");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "CHI");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Chinese");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                // Italian and Korean are checked last, so a match here wins over any earlier
                // block.
                Locale iaa = new Locale("ita");
                String ita = iaa.getDisplayLanguage();
                if (systemLanguage.contains(ita)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "ita");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "ITA");
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Italian");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                Locale kaa = new Locale("kor");
                String kkk = kaa.getDisplayLanguage();
                if (systemLanguage.contains(kkk)) {
                    activitySpeechLanguage.preferencesEditor = activitySpeechLanguage.preferences.edit();
                    activitySpeechLanguage.preferencesEditor.putString("key1", "kor");
                    activitySpeechLanguage.preferencesEditor.putString("key2", "KOR");
                    // The lang value is stored verbatim, just as in the other blocks.
                    activitySpeechLanguage.preferencesEditor.putString("lang", "Koreanic");
                    activitySpeechLanguage.preferencesEditor.apply();
                    activitySpeechLanguage.textToSpeech.setLanguage(new Locale(activitySpeechLanguage.preferences.getString("key1", "nld")));
                    activitySpeechLanguage.textToSpeech.setSpeechRate(activitySpeechLanguage.preferences.getFloat("rate", 1.0f));
                    activitySpeechLanguage.textToSpeech.speak("You have selected " + systemLanguage, TextToSpeech.QUEUE_FLUSH, null);
                }
                // After all twelve checks, an entry that matched none has changed only the label
                // and the service state. The stored language and the speech voice stay as they
                // were.
                break;
            case 1:
                int sdkVersion = Build.VERSION.SDK_INT;
                ActivitySpeechPitch activitySpeechPitch = (ActivitySpeechPitch)env;

                // This uses the same service rule as kind 0: start both services with the "Orio"
                // extra above level 27, otherwise stop both, printing any exception.
                if(sdkVersion > 27){
                    try {
                        activitySpeechPitch.startService(new Intent(activitySpeechPitch, SMSForegrroundService.class).putExtra("Orio", true));
                        activitySpeechPitch.startService(new Intent(activitySpeechPitch, ForeGroundServiceForCall.class).putExtra("Orio", true));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    try {
                        activitySpeechPitch.stopService(new Intent(activitySpeechPitch, SMSForegrroundService.class));
                        activitySpeechPitch.stopService(new Intent(activitySpeechPitch, ForeGroundServiceForCall.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Positions 0 to 6 map to pitch = pos − 2, each with its own name string. For
                // example, 0 gives −2.0, 3 gives 1.0 and 6 gives 4.0. Any other position leaves
                // the stored pitch unchanged.
                if (pos == 6) {
                    activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                    activitySpeechPitch.preferencesEditor.putFloat("pitch", 4.0f);
                    activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_highest));
                    activitySpeechPitch.preferencesEditor.apply();
                    // The label is read back from the preferences right after apply, which already
                    // holds the new name, with R.string.normal as the fallback.
                    activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                } else {
                    if (pos == 5) {
                        activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                        activitySpeechPitch.preferencesEditor.putFloat("pitch", 3.0f);
                        activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_very_high));
                        activitySpeechPitch.preferencesEditor.apply();
                        activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                    } else {
                        if (pos == 4) {
                            activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                            activitySpeechPitch.preferencesEditor.putFloat("pitch", 2.0f);
                            activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_high));
                            activitySpeechPitch.preferencesEditor.apply();
                            activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                        } else {
                            if (pos == 3) {
                                activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                                // Position 3 stores 1.0 under the same R.string.normal name that
                                // the label uses as its fallback.
                                activitySpeechPitch.preferencesEditor.putFloat("pitch", 1.0f);
                                activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal));
                                activitySpeechPitch.preferencesEditor.apply();
                                activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                            } else {
                                if (pos == 2) {
                                    activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                                    // Position 2 stores 0.0, the midpoint of the pos − 2 scale.
                                    activitySpeechPitch.preferencesEditor.putFloat("pitch", 0.0f);
                                    activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_low));
                                    activitySpeechPitch.preferencesEditor.apply();
                                    activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                                } else {
                                    if (pos == 1) {
                                        activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                                        activitySpeechPitch.preferencesEditor.putFloat("pitch", -1.0f);
                                        activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_very_low));
                                        activitySpeechPitch.preferencesEditor.apply();
                                        activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                                    } else {
                                        // Position 0 is the bottom of the list and stores the
                                        // lowest value, −2.0.
                                        if (pos == 0) {
                                            activitySpeechPitch.preferencesEditor = activitySpeechPitch.preferences.edit();
                                            activitySpeechPitch.preferencesEditor.putFloat("pitch", -2.0f);
                                            activitySpeechPitch.preferencesEditor.putString("pitchName", activitySpeechPitch.getResources().getString(R.string.pitch_lowest));
                                            activitySpeechPitch.preferencesEditor.apply();
                                            activitySpeechPitch.pitchLabel.setText(String.valueOf(activitySpeechPitch.preferences.getString("pitchName", activitySpeechPitch.getResources().getString(R.string.normal))));
                                        } else {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // Rate kind: this is driven by the rate screen's list and is read back by kind 0
                // when it speaks the confirmation.
                int sdkInt = Build.VERSION.SDK_INT;
                ActivitySpeechRate activitySpeechRate = (ActivitySpeechRate)env;

                // This uses the same service rule as the other speech kinds: start with the "Orio"
                // extra above level 27, otherwise stop both.
                if(sdkInt > 27){
                    try {
                        activitySpeechRate.startService(new Intent(activitySpeechRate, SMSForegrroundService.class).putExtra("Orio", true));
                        activitySpeechRate.startService(new Intent(activitySpeechRate, ForeGroundServiceForCall.class).putExtra("Orio", true));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    try {
                        activitySpeechRate.stopService(new Intent(activitySpeechRate, SMSForegrroundService.class));
                        activitySpeechRate.stopService(new Intent(activitySpeechRate, ForeGroundServiceForCall.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Positions map to speech rates 0 → 0.5, 1 → 0.75, 2 → 1.0, 3 → 1.5 and 4 → 2.0.
                // Any other position changes neither the rate nor the label.
                if (pos == 4) {
                    activitySpeechRate.preferencesEditor = activitySpeechRate.preferences.edit();
                    activitySpeechRate.preferencesEditor.putFloat("rate", 2.0f);
                    activitySpeechRate.preferencesEditor.putString("rateName", activitySpeechRate.getResources().getString(R.string.rate_very_fast));
                    activitySpeechRate.preferencesEditor.apply();
                    // As with pitch, the label shows the name just applied, falling back to
                    // R.string.normal.
                    activitySpeechRate.rateLabel.setText(String.valueOf(activitySpeechRate.preferences.getString("rateName", activitySpeechRate.getResources().getString(R.string.normal))));
                } else {
                    if (pos == 3) {
                        activitySpeechRate.preferencesEditor = activitySpeechRate.preferences.edit();
                        activitySpeechRate.preferencesEditor.putFloat("rate", 1.5f);
                        activitySpeechRate.preferencesEditor.putString("rateName", activitySpeechRate.getResources().getString(R.string.rate_fast));
                        activitySpeechRate.preferencesEditor.apply();
                        activitySpeechRate.rateLabel.setText(String.valueOf(activitySpeechRate.preferences.getString("rateName", activitySpeechRate.getResources().getString(R.string.normal))));
                    } else {
                        if (pos == 2) {
                            activitySpeechRate.preferencesEditor = activitySpeechRate.preferences.edit();
                            // Position 2 is the normal speed, 1.0, matching the fallback that kind
                            // 0 uses when no rate is stored.
                            activitySpeechRate.preferencesEditor.putFloat("rate", 1.0f);
                            activitySpeechRate.preferencesEditor.putString("rateName", activitySpeechRate.getResources().getString(R.string.normal));
                            activitySpeechRate.preferencesEditor.apply();
                            activitySpeechRate.rateLabel.setText(String.valueOf(activitySpeechRate.preferences.getString("rateName", activitySpeechRate.getResources().getString(R.string.normal))));
                        } else {
                            if (pos == 1) {
                                activitySpeechRate.preferencesEditor = activitySpeechRate.preferences.edit();
                                activitySpeechRate.preferencesEditor.putFloat("rate", 0.75f);
                                activitySpeechRate.preferencesEditor.putString("rateName", activitySpeechRate.getResources().getString(R.string.rate_slow));
                                activitySpeechRate.preferencesEditor.apply();
                                activitySpeechRate.rateLabel.setText(String.valueOf(activitySpeechRate.preferences.getString("rateName", activitySpeechRate.getResources().getString(R.string.normal))));
                            } else {
                                if (pos == 0) {
                                    activitySpeechRate.preferencesEditor = activitySpeechRate.preferences.edit();
                                    // Position 0 stores 0.5, half the normal rate.
                                    activitySpeechRate.preferencesEditor.putFloat("rate", 0.5f);
                                    activitySpeechRate.preferencesEditor.putString("rateName", activitySpeechRate.getResources().getString(R.string.rate_very_slow));
                                    activitySpeechRate.preferencesEditor.apply();
                                    activitySpeechRate.rateLabel.setText(String.valueOf(activitySpeechRate.preferences.getString("rateName", activitySpeechRate.getResources().getString(R.string.normal))));
                                } else {
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                // This is a pick made in the popup that a SpinnerPopup shows instead of a
                // dropdown.
                SpinnerPopup spinnerPopup = (SpinnerPopup) env;
                Object selected;
                // A negative position means no row was given. The item then comes from the popup
                // list's current selection while its dialog is showing, and is null otherwise.
                if (pos < 0) {
                    Object adapter = !spinnerPopup.popup.dialog.isShowing() ? null : spinnerPopup.popup.listView.getSelectedItem();
                    selected = adapter;
                } else {
                    ListAdapter adapter1 = spinnerPopup.getAdapter();
                    selected = adapter1.getItem(pos);
                }
                // The spinner records the item, which may be null, before its own listener hears
                // about the click.
                SpinnerPopup.applySelection(spinnerPopup, selected);
                AdapterView.OnItemClickListener listener = spinnerPopup.getOnItemClickListener();
                AlertPopupHelper helper = spinnerPopup.popup;
                // The spinner's listener is notified only when one has been set; otherwise the
                // pick is recorded and the popup just closes.
                if (listener != null) {
                    // If the clicked view is missing or the position is negative, all three values
                    // are read again from the popup list. When the dialog is hidden they become
                    // null, −1 and Long.MIN_VALUE.
                    if (clicked == null || pos < 0) {
                        Object view = !helper.dialog.isShowing() ? null : helper.listView.getSelectedView();
                        clicked = (View) view;
                        pos = !helper.dialog.isShowing() ? -1 : helper.listView.getSelectedItemPosition();
                        rowId = !helper.dialog.isShowing() ? Long.MIN_VALUE : helper.listView.getSelectedItemId();
                    }
                    long itemId = rowId;
                    int position = pos;
                    View reference = clicked;
                    // The spinner's listener receives the popup's listView as its parent, not the
                    // AdapterView passed to this method.
                    listener.onItemClick(helper.listView, reference, position, itemId);
                }
                // The popup is dismissed whether or not a listener was called.
                helper.dismiss();
                break;
            default:
                // Default kind: a pick in a DropdownPopup, forwarded to that popup's own list.
                DropdownPopup dropIt = (DropdownPopup) env;
                // The list's selection is moved to the picked row before any item click is
                // replayed.
                dropIt.listView.setSelection(pos);

                // An item click is replayed only when the list has a listener. The id comes from
                // the dropdown's adapter at the same position, so the receiver sees a consistent
                // view, position and id.
                if (dropIt.listView.getOnItemClickListener() != null) {
                    View view = clicked;
                    int position = pos;
                    long id = dropIt.adapter.getItemId(pos);
                    dropIt.listView.performItemClick(view, position, id);
                }

                // The dropdown is closed in either case, after the replayed click has run.
                dropIt.dismiss();
                break;
        }
    }

    /**
     * el picks the branch in onItemClick, and env must be the object of the matching type.
     */
    public SpeechSettingsItemClickListener(int el, Object env) {
        kind = el;
        target = env;
    }
}
