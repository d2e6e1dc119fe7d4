/*
 * Handles clicks on the rows of CallSettingsFragment, one listener per row, with the row's role
 * fixed by the mode given at construction. When the fragment has an activity, the two announcer
 * rows go through the fragment's shared interstitial holder; otherwise they start their activity
 * directly. The four option rows each flip one boolean preference and repaint the matching icon,
 * all read from the fragment, so the fragment must assign its icon fields and preferences before
 * any click arrives.
 */
package app.settings;

import app.ads.AdDismissListener;
import app.ads.AdClosedListener;
import ads.InterstitialAdHolder2;

import app.prefs.PreferenceUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Click listener for rows in {@link CallSettingsFragment}.
 *
 * mode 0 → open AnnounceOnCall activity (via interstitial)
 * mode 1 → open AnnounceOnSMS activity (via interstitial)
 * mode 2 → toggle silent mode state
 * mode 3 → toggle vibrate mode state
 * mode 4 → toggle lower volume mode state
 * mode 5 → toggle shake state
 *
 */
public final class AnnouncerRowClickListener implements View.OnClickListener{
    /**
     * Chooses the onClick branch: 0 and 1 are the announcer rows, 2 to 4 the silent, vibrate and
     * lower toggles, and every other value, 5 included, falls to the shake toggle.
     */
    public final int mode;
    /**
     * Source of every view, the ad holder and the preference store that the branches touch;
     * nothing is cached here, so each click sees the fragment's current fields.
     */
    public final CallSettingsFragment fragment;

    public AnnouncerRowClickListener(CallSettingsFragment callSettingsFragment, int mode) {
        this.mode = mode;
        this.fragment = callSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0: {
                // Call Announcer row (AnnounceOnCall)
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    InterstitialAdHolder2 holder = fragment.interstitialAd;
                    // The holder is shared by both announcer rows, so each click overwrites its
                    // callback and the last row clicked owns it.
                    holder.callback = new AdDismissListener(17, this);
                    // The ad unit id is read from the CallPreferences file under
                    // announcer_interstitial, not through fragment.preferences, and the built-in
                    // string is used when that key is unset.
                    holder.showAd(fragment.requireActivity(),
                            fragment.requireActivity().getSharedPreferences("CallPreferences", 0)
                                    .getString("announcer_interstitial", "ca-app-pub-3940256099942544/1033173712aa"));
                } else {
                    // Path without an ad: AnnounceOnCall opens straight away.
                    Intent intent = new Intent(fragment.requireContext(), AnnounceOnCall.class);
                    fragment.startActivity(intent);
                }
                break;
            }

            case 1: {
                // SMS Announcer row (AnnounceOnSMS)
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    InterstitialAdHolder2 holder = fragment.interstitialAd;
                    // Same flow as the call row, but with a different callback class and leading
                    // to the SMS screen.
                    holder.callback = new AdClosedListener(20, this);
                    holder.showAd(fragment.requireActivity(),
                            fragment.requireActivity().getSharedPreferences("CallPreferences", 0)
                                    .getString("announcer_interstitial", "ca-app-pub-3940256099942544/1033173712aa"));
                } else {
                    Intent intent = new Intent(fragment.requireContext(), AnnounceOnSMS.class);
                    fragment.startActivity(intent);
                }
                break;
            }

            case 2: {
                // Toggle the "cb_silent_check" option
                if (((SharedPreferences) fragment.preferences.delegate).getBoolean("cb_silent_check", true)) {
                    fragment.silentIcon.setImageResource(R.drawable.check_off);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_silent_check", false);
                } else {
                    fragment.silentIcon.setImageResource(R.drawable.check_on);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_silent_check", true);
                }
                break;
            }

            case 3: {
                // Toggle the "cb_vib_check" option
                if (((SharedPreferences) fragment.preferences.delegate).getBoolean("cb_vib_check", true)) {
                    fragment.vibrateIcon.setImageResource(R.drawable.check_off);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_vib_check", false);
                } else {
                    fragment.vibrateIcon.setImageResource(R.drawable.check_on);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_vib_check", true);
                }
                break;
            }

            case 4: {
                // Toggle the "cb_lower_check" option
                if (((SharedPreferences) fragment.preferences.delegate).getBoolean("cb_lower_check", true)) {
                    fragment.lowerIcon.setImageResource(R.drawable.check_off);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_lower_check", false);
                } else {
                    fragment.lowerIcon.setImageResource(R.drawable.check_on);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_lower_check", true);
                }
                break;
            }

            // Reached for mode 5 and for any value not handled above.
            default: {
                // Toggle the "cb_shake_check" option
                if (((SharedPreferences) fragment.preferences.delegate).getBoolean("cb_shake_check", true)) {
                    fragment.shakeIcon.setImageResource(R.drawable.check_off);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_shake_check", false);
                } else {
                    fragment.shakeIcon.setImageResource(R.drawable.check_on);
                    PreferenceUtils.putBoolean((SharedPreferences) fragment.preferences.delegate, "cb_shake_check", true);
                }
                break;
            }
        }
    }
}
