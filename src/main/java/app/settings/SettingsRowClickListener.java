/*
 * Dispatches clicks on SettingsFragment rows by the mode fixed at construction. Navigation rows
 * either start an activity directly or, for the announcement and volume rows, hand off to the
 * fragment's shared interstitial holder when an activity is present. The three value rows open a
 * cancelable dialog that seeds a one-element int array from the fragment's preferences. The
 * dialog's slider or stepper listeners change that array, and a ValueSaveClickListener holding the
 * same array writes it back when save is pressed, so the array is the only state they share.
 */
package app.settings;

import app.config.AnnouncerHub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ads.InterstitialAdHolder2;
import app.callbacks.ActionCallback;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnouncmentSettingsActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.VolumeSettings;
import com.TorneTro.CallerID.AutoReadSMS.ModelClasses.RingtonePreference;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Click listener for rows in {@link SettingsFragment}.
 *
 * mode 0 → open AnnouncmentSettingsActivity (via interstitial)
 * mode 1 → open RingtonePreference activity
 * mode 2 → open VolumeSettings (via interstitial)
 * mode 3 → show battery level threshold dialog
 * mode 4 → show announcement delay dialog
 * mode 5 → show repeat count dialog
 * mode 6 → clear app preferences and open MainActivity
 *
 */
public final class SettingsRowClickListener implements View.OnClickListener{
    /**
     * Selects the branch; 6 and any value outside 0 to 5 reach the reset branch.
     */
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsRowClickListener(SettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {

        switch(mode){
            case 1: {
                // Open RingtonePreference activity
                Context context = fragment.getContext();
                Intent intent = new Intent(context, RingtonePreference.class);
                fragment.startActivity(intent);
                break;
            }

            case 2: {
                // Navigate to VolumeSettings (interstitial first while attached to an activity)
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    InterstitialAdHolder2 holder = fragment.adHolder;
                    // The holder's callback is replaced on each click, so the row clicked last
                    // owns it; the ad unit id comes from CallPreferences, with the built-in
                    // default when the key is unset.
                    holder.callback = new AnnouncerHub(19, this);
                    holder.showAd(fragment.requireActivity(),
                            fragment.requireActivity()
                                    .getSharedPreferences("CallPreferences", 0)
                                    .getString("announcer_interstitial", "ca-app-pub-3940256099942544/1033173712aa"));
                } else {
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, VolumeSettings.class);
                    fragment.startActivity(intent);
                }
                break;
            }

            case 3: {
                // Battery threshold dialog (percent)
                Context context = fragment.getContext();
                Dialog dialogX = new Dialog(context);
                // Cancelable, so pressing back dismisses the dialog without saving; only the save
                // button writes.
                dialogX.setCancelable(true);
                // The animation style is set on the window's attributes before the content is set;
                // all three value dialogs use the same style.
                dialogX.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialogX.setContentView(R.layout.dialog_battery);
                // Single shared cell: SeekBarProgressListener writes it on each move and
                // ValueSaveClickListener reads it on save.
                int[] prePos = new int[]{0};
                RelativeLayout saveBtn = (RelativeLayout) dialogX.findViewById(R.id.battery_save);
                SeekBar seekBar = (SeekBar) dialogX.findViewById(R.id.battery_seekbar);
                TextView textView = (TextView) dialogX.findViewById(R.id.battery_value);
                textView.setText(((SharedPreferences) fragment.preferences.delegate).getInt("battry_precent_key", 15) + "%");
                // An unset key starts at 15. setProgress clamps to the bar's range and runs before
                // the change listener is attached, so the array is seeded explicitly from
                // getProgress.
                seekBar.setProgress(((SharedPreferences) fragment.preferences.delegate).getInt("battry_precent_key", 15));
                prePos[0] = seekBar.getProgress();
                seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(textView, prePos));
                saveBtn.setOnClickListener(new ValueSaveClickListener(fragment, prePos, dialogX,0));

                dialogX.show();
                break;
            }

            case 4: {
                // Announcement delay dialog (milliseconds)
                int[] finalPre = new int[1];
                Context context = fragment.getContext();
                Dialog dialogX = new Dialog(context);
                dialogX.setCancelable(true);
                dialogX.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialogX.setContentView(R.layout.dialog_delay);
                RelativeLayout saveLay = (RelativeLayout) dialogX.findViewById(R.id.delay_save);
                TextView textView = (TextView) dialogX.findViewById(R.id.delay_value);
                ImageView imgPlus = (ImageView) dialogX.findViewById(R.id.plus_button);
                ImageView imgMinus = (ImageView) dialogX.findViewById(R.id.minus_button);

                textView.setText(((SharedPreferences) fragment.preferences.delegate).getInt("delay_millisec_key", 2000) + "");
                // Seeds the cell from the same key as the label, 2000 when unset. The steppers
                // move it by 1000 only within 0 to 6000, so 2000 reaches 6000 after four plus
                // clicks and further clicks do nothing.
                finalPre[0] = ((SharedPreferences) fragment.preferences.delegate).getInt("delay_millisec_key", 2000);
                // Modes 0 and 1 are the delay stepper's plus and minus; ValueSaveClickListener
                // mode 1 writes the same cell to delay_millisec_key.
                imgPlus.setOnClickListener(new StepperClickListener(textView, finalPre,0));
                imgMinus.setOnClickListener(new StepperClickListener(textView, finalPre,1));
                saveLay.setOnClickListener(new ValueSaveClickListener(fragment, finalPre, dialogX,1));

                dialogX.show();
                break;
            }

            case 5: {
                // Repeat count dialog
                TextView textView;
                int[] finalPre = new int[1];
                Context context = fragment.getContext();
                Dialog dialogX = new Dialog(context);
                dialogX.setCancelable(true);
                dialogX.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialogX.setContentView(R.layout.dialog_repeat);
                textView = (TextView) dialogX.findViewById(R.id.repeat_value);
                RelativeLayout saveLay = (RelativeLayout) dialogX.findViewById(R.id.repeat_save);
                ImageView imgPlus = (ImageView) dialogX.findViewById(R.id.plus_button);
                ImageView imgMinus = (ImageView) dialogX.findViewById(R.id.minus_button);

                textView.setText(((SharedPreferences) fragment.preferences.delegate).getInt("repeat_time_key", 2) + "");
                // The repeat count starts at 2 when unset. Steps of 1 are allowed only within 0 to
                // 6, so two minus clicks give 0 and a third is ignored.
                finalPre[0] = ((SharedPreferences) fragment.preferences.delegate).getInt("repeat_time_key", 2);
                imgPlus.setOnClickListener(new StepperClickListener(textView, finalPre,2));
                imgMinus.setOnClickListener(new StepperClickListener(textView, finalPre,3));
                // Mode 2 falls into the save listener's default branch, which writes
                // repeat_time_key.
                saveLay.setOnClickListener(new ValueSaveClickListener(fragment, finalPre, dialogX,2));

                dialogX.show();
                break;
            }

            case 0: {
                // Navigate to AnnouncmentSettingsActivity (interstitial first while attached to an activity)
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    InterstitialAdHolder2 holder = fragment.adHolder;
                    // Same ad hand-off as the volume row, but with another callback class and
                    // leading to the announcement settings screen.
                    holder.callback = new ActionCallback(16, this);
                    holder.showAd(fragment.requireActivity(),
                            fragment.requireActivity()
                                    .getSharedPreferences("CallPreferences", 0)
                                    .getString("announcer_interstitial", "ca-app-pub-3940256099942544/1033173712aa"));
                } else {
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, AnnouncmentSettingsActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            }

            default:
                // Clear all app preferences and open MainActivity
                try {
                    // getActivity is null when the fragment is detached; the resulting exception
                    // is caught below, so nothing is cleared or opened. On success the whole
                    // Caller_Name_Announcer file is cleared, not a single key, before MainActivity
                    // starts.
                    fragment.getActivity().getSharedPreferences("Caller_Name_Announcer", 0).edit().clear().apply();
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, MainActivity.class);
                    fragment.startActivity(intent);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }
}
