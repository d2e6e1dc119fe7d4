/*
 * Builds the call and SMS announcer settings screen. It inflates the layout, stores the rows,
 * icons and switch in public fields, and creates a fresh interstitial holder and preference
 * wrapper. It then paints the switch and each option icon from stored values, and only after that
 * attaches the listeners. AnnouncerRowClickListener reads these same fields back on every click,
 * so each field it uses must be assigned here before the view is returned.
 */
package app.settings;

import app.config.AnnouncerHub;

import app.listeners.CheckChangeListener;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import ads.InterstitialAdHolder2;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Settings screen for call and SMS announcing.
 *
 * callRow → AnnounceOnCall, smsRow → AnnounceOnSMS.
 * The toggle switch reflects the "toggle_check" preference.
 *
 * Option toggles:
 * silentRow → silentIcon — "cb_silent_check"
 * vibrateRow → vibrateIcon — "cb_vib_check"
 * lowerRow → lowerIcon — "cb_lower_check"
 * shakeRow → shakeIcon — "cb_shake_check"
 *
 */
public class CallSettingsFragment extends Fragment {
    // Primary channel configuration rows
    public LinearLayout callRow;
    public LinearLayout smsRow;

    // Option toggle rows
    public RelativeLayout silentRow;
    public RelativeLayout vibrateRow;
    public RelativeLayout lowerRow;
    public RelativeLayout shakeRow;

    // Toggle indicator icons
    public ImageView silentIcon;
    public ImageView vibrateIcon;
    public ImageView lowerIcon;
    public ImageView shakeIcon;

    // Global announcer on/off switch
    public Switch toggleSwitch;

    /**
     * Recreated on every onCreateView; its delegate is cast to SharedPreferences both here and in
     * the row listeners.
     */
    public AnnouncerHub preferences;
    /**
     * One holder per created view, shared by the call and SMS rows.
     */
    public InterstitialAdHolder2 interstitialAd;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup rootParent) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // attaches the returned view itself.
        View rootObjs = inflater.inflate(R.layout.fragment_call_settings, rootParent, false);
        this.interstitialAd = new InterstitialAdHolder2();
        this.callRow = (LinearLayout) rootObjs.findViewById(R.id.call_row);
        this.smsRow = (LinearLayout) rootObjs.findViewById(R.id.sms_row);
        LinearLayout llcalls = (LinearLayout) rootObjs.findViewById(R.id.calls_layout);
        this.toggleSwitch = (Switch) rootObjs.findViewById(R.id.read_message_switch);
        this.silentRow = (RelativeLayout) rootObjs.findViewById(R.id.silent_row);
        this.vibrateRow = (RelativeLayout) rootObjs.findViewById(R.id.vibrate_row);
        this.lowerRow = (RelativeLayout) rootObjs.findViewById(R.id.lower_row);
        this.shakeRow = (RelativeLayout) rootObjs.findViewById(R.id.shake_row);
        this.silentIcon = (ImageView) rootObjs.findViewById(R.id.silent_icon);
        this.vibrateIcon = (ImageView) rootObjs.findViewById(R.id.vibrate_icon);
        this.lowerIcon = (ImageView) rootObjs.findViewById(R.id.lower_icon);
        this.shakeIcon = (ImageView) rootObjs.findViewById(R.id.shake_icon);
        // Must exist before the reads below, since the switch and every icon are painted from its
        // delegate.
        this.preferences = new AnnouncerHub(this.requireContext());

        this.callRow.setOnClickListener(new AnnouncerRowClickListener(this,0));
        this.smsRow.setOnClickListener(new AnnouncerRowClickListener(this,1));
        // The master switch defaults to off when toggle_check is unset, while the four option keys
        // below default to on.
        this.toggleSwitch.setChecked(((SharedPreferences) this.preferences.delegate).getBoolean("toggle_check", false));
        // Each icon mirrors its stored flag with the same true default the click listener uses, so
        // the screen and the click logic agree about an unset key.
        if (((SharedPreferences) this.preferences.delegate).getBoolean("cb_silent_check", true)) {
            this.silentIcon.setImageResource(R.drawable.check_on);
        } else {
            this.silentIcon.setImageResource(R.drawable.check_off);
        }

        if (((SharedPreferences) this.preferences.delegate).getBoolean("cb_vib_check", true)) {
            this.vibrateIcon.setImageResource(R.drawable.check_on);
        } else {
            this.vibrateIcon.setImageResource(R.drawable.check_off);
        }

        if (((SharedPreferences) this.preferences.delegate).getBoolean("cb_lower_check", true)) {
            this.lowerIcon.setImageResource(R.drawable.check_on);
        } else {
            this.lowerIcon.setImageResource(R.drawable.check_off);
        }

        if (((SharedPreferences) this.preferences.delegate).getBoolean("cb_shake_check", true)) {
            this.shakeIcon.setImageResource(R.drawable.check_on);
        } else {
            this.shakeIcon.setImageResource(R.drawable.check_off);
        }

        // Attached after setChecked above, so restoring the saved state does not fire
        // CheckChangeListener.
        this.toggleSwitch.setOnCheckedChangeListener(new CheckChangeListener(2,this));
        // Modes 2 to 5 must match the listener's cases for silent, vibrate, lower and shake; a
        // swapped number would flip another key and repaint another icon.
        this.silentRow.setOnClickListener(new AnnouncerRowClickListener(this,2));
        this.vibrateRow.setOnClickListener(new AnnouncerRowClickListener(this,3));
        this.lowerRow.setOnClickListener(new AnnouncerRowClickListener(this,4));
        this.shakeRow.setOnClickListener(new AnnouncerRowClickListener(this,5));
        return rootObjs;
    }
}
