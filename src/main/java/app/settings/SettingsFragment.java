/*
 * Builds the general settings screen. It inflates the layout, stores seven rows in fields, creates
 * an interstitial holder and a preference wrapper, and gives each row a SettingsRowClickListener
 * whose mode selects the row's action. The listeners read adHolder and preferences back from this
 * fragment on click, so both are assigned before the view is returned.
 */
package app.settings;

import app.config.AnnouncerHub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import ads.InterstitialAdHolder2;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Settings screen with rows for announcement settings, ringtone, volume,
 * battery threshold, announcement delay, repeat count and preference reset.
 */
public class SettingsFragment extends Fragment {
    // Top-level settings entries
    public RelativeLayout announcementRow;
    public RelativeLayout delayRow;
    public RelativeLayout repeatRow;
    public RelativeLayout batteryRow;
    public RelativeLayout resetRow;
    public LinearLayout ringtoneRow;
    public LinearLayout volumeRow;

    // Shared settings and helper objects
    public AnnouncerHub preferences;
    /**
     * Used by the announcement and volume rows, which replace its callback on each click.
     */
    public InterstitialAdHolder2 adHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup rootParent) {
        // Not attached to the container here; the fragment adds the returned view itself.
        View rootObjs = inflater.inflate(R.layout.fragment_settings, rootParent, false);
        this.announcementRow = (RelativeLayout) rootObjs.findViewById(R.id.announcement_row);
        this.adHolder = new InterstitialAdHolder2();
        this.batteryRow = (RelativeLayout) rootObjs.findViewById(R.id.battery_row);
        LinearLayout top_layout = (LinearLayout) rootObjs.findViewById(R.id.top_layout);
        // Built from getContext, which is non-null while the fragment is attached during
        // onCreateView.
        this.preferences = new AnnouncerHub(this.getContext());
        this.delayRow = (RelativeLayout) rootObjs.findViewById(R.id.delay_row);
        this.repeatRow = (RelativeLayout) rootObjs.findViewById(R.id.repeat_row);
        this.ringtoneRow = (LinearLayout) rootObjs.findViewById(R.id.ringtone_row);
        this.volumeRow = (LinearLayout) rootObjs.findViewById(R.id.volume_row);
        this.resetRow = (RelativeLayout) rootObjs.findViewById(R.id.reset_row);
        // Modes 0 to 6 follow the listener's cases; the reset row's 6 lands in its default branch,
        // which clears preferences.
        this.announcementRow.setOnClickListener(new SettingsRowClickListener(this,0));
        this.ringtoneRow.setOnClickListener(new SettingsRowClickListener(this,1));
        this.volumeRow.setOnClickListener(new SettingsRowClickListener(this,2));
        this.batteryRow.setOnClickListener(new SettingsRowClickListener(this,3));
        this.delayRow.setOnClickListener(new SettingsRowClickListener(this,4));
        this.repeatRow.setOnClickListener(new SettingsRowClickListener(this,5));
        this.resetRow.setOnClickListener(new SettingsRowClickListener(this,6));

        return rootObjs;
    }

}
