package app.settings;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Battery threshold dialog: updates the percent label as the seekBar
 * moves, and writes the chosen value into {@code values[0]}.
 *
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener{
    public final TextView label;
    public final int[] values;

    public SeekBarProgressListener(TextView label, int[] values) {
        this.label = label;
        this.values = values;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.label.setText(progress + "%");
        this.values[0] = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
