/*
 * Writes the int held in values[0] to one of three preference keys chosen by mode, then dismisses
 * the dialog. values is the same array the dialog's slider or stepper listeners update. It is read
 * only at click time, so the saved number is whatever the last move left there.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Persists the selected value to SharedPreferences and dismisses dialog.
 *
 * mode 0 → battery  mode 1 → delay  other modes → repeat
 *
 */
public final class ValueSaveClickListener implements View.OnClickListener{
    /**
     * 0 saves the battery percent, 1 the delay, and any other value the repeat count.
     */
    public final int mode;
    public final SettingsFragment fragment;
    public final int[] values;
    public final Dialog dialog;

    public ValueSaveClickListener(SettingsFragment fragment, int[] values, Dialog dialog,int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.values = values;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0: {
                SharedPreferences.Editor editor = ((SharedPreferences) fragment.preferences.delegate).edit();
                editor.putInt("battry_precent_key", values[0]);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the dialog closes without waiting.
                editor.apply();
                dialog.dismiss();
                break;
            }
            case 1: {
                SharedPreferences.Editor editor = ((SharedPreferences) fragment.preferences.delegate).edit();
                editor.putInt("delay_millisec_key", values[0]);
                editor.apply();
                dialog.dismiss();
                break;
            }
            default: {
                SharedPreferences.Editor editor = ((SharedPreferences) fragment.preferences.delegate).edit();
                editor.putInt("repeat_time_key", values[0]);
                editor.apply();
                dialog.dismiss();
                break;
            }
        }
    }
}
