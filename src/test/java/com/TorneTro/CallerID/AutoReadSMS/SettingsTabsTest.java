/*
 * Exercises the call and settings tabs of the main screen. openTab opens MainActivity, switches to
 * a tab, runs the main looper and drops the queued activity starts, so each test reads only the
 * starts it caused. Row clicks are checked in three ways: through the "Caller_Name_Announcer"
 * preferences returned by StartFlowTest.prefs, through the resource each check icon was created
 * from, and through the dialogs the rows open. Reopening a tab after changes checks that the
 * screen rebuilds its views from the saved preferences.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.idle;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.next;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.open;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    /**
     * Set by openTab. The helpers below read views from whichever screen was opened last.
     */
    MainActivity main;

    @After
    public void reset() {
        AdRequest.deliverBlankAds = false;
    }

    void openTab(int tab) {
        main = open(MainActivity.class);
        main.findViewById(tab).performClick();
        idle(0);
        // Clears the starts queued while the screen was created, such as the permission request,
        // so next() returns only the start the test triggers.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Returns the drawable resource the icon was created from, which tells check_on from
     * check_off.
     */
    int icon(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks a row and returns the latest dialog. This assumes the click opened one; otherwise an
     * older dialog is returned.
     */
    Dialog dialog(int row) {
        main.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    void click(Dialog d, int id, int times) {
        for (int i = 0; i < times; i++) d.findViewById(id).performClick();
    }

    // Job 5: a delivered blank interstitial, once dismissed, goes on to the call announcer.
    @Test
    public void callTabOpensAnnouncers() throws Exception {
        openTab(R.id.main_tab_call);
        // The flag is set after the tab opens, so only the ad loaded for the call row is blank.
        AdRequest.deliverBlankAds = true;
        main.findViewById(R.id.call_row).performClick();
        assertEquals(AnnounceOnCall.class.getName(), next(main));
        // The interstitial dialog is already closed by the time the announcer activity has
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Job 5: read-whole-message switch and the four options, each saved with its icon.
    @Test
    public void callTabToggles() {
        openTab(R.id.main_tab_call);
        main.findViewById(R.id.read_message_switch).performClick();
        assertTrue(prefs().getBoolean("toggle_check", false));
        int[][] rows = {{R.id.silent_row, R.id.silent_icon}, {R.id.vibrate_row, R.id.vibrate_icon},
                {R.id.lower_row, R.id.lower_icon}, {R.id.shake_row, R.id.shake_icon}};
        String[] keys = {"cb_silent_check", "cb_vib_check", "cb_lower_check", "cb_shake_check"};
        // Every option starts on, so the first click turns it off, saves false and swaps its icon
        // to check_off.
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.check_on, icon(rows[i][1]));
            main.findViewById(rows[i][0]).performClick();
            assertFalse(prefs().getBoolean(keys[i], true));
            assertEquals(R.drawable.check_off, icon(rows[i][1]));
        }
        // A second click turns shake back on. After reopening, silent must still be off and shake
        // on, which shows the state is read back from preferences.
        main.findViewById(R.id.shake_row).performClick();
        assertTrue(prefs().getBoolean("cb_shake_check", false));
        openTab(R.id.main_tab_call);
        assertTrue(((android.widget.Switch) main.findViewById(R.id.read_message_switch)).isChecked());
        assertEquals(R.drawable.check_off, icon(R.id.silent_icon));
        assertEquals(R.drawable.check_on, icon(R.id.shake_icon));
    }

    // Job 6: battery, delay (0..6000 by 1000) and repeat (0..6) dialogs save their values.
    @Test
    public void settingsDialogs() {
        openTab(R.id.main_tab_settings);
        Dialog battery = dialog(R.id.battery_row);
        // The battery dialog opens showing 15%. Moving the seekbar to 40 and saving stores 40 and
        // closes the dialog.
        assertEquals("15%", ((TextView) battery.findViewById(R.id.battery_value)).getText().toString());
        ((SeekBar) battery.findViewById(R.id.battery_seekbar)).setProgress(40);
        battery.findViewById(R.id.battery_save).performClick();
        assertEquals(40, prefs().getInt("battry_precent_key", 0));
        assertFalse(battery.isShowing());
        Dialog delay = dialog(R.id.delay_row);
        // Five plus clicks must show and save 6000. The seven minus clicks after that exceed the
        // six 1000-steps down from 6000, so the value stops at the 0 floor, and 0 is saved.
        click(delay, R.id.plus_button, 5);
        assertEquals("6000", ((TextView) delay.findViewById(R.id.delay_value)).getText().toString());
        click(delay, R.id.delay_save, 1);
        assertEquals(6000, prefs().getInt("delay_millisec_key", 0));
        delay = dialog(R.id.delay_row);
        click(delay, R.id.minus_button, 7);
        click(delay, R.id.delay_save, 1);
        assertEquals(0, prefs().getInt("delay_millisec_key", -1));
        Dialog repeat = dialog(R.id.repeat_row);
        click(repeat, R.id.plus_button, 5);
        assertEquals("6", ((TextView) repeat.findViewById(R.id.repeat_value)).getText().toString());
        click(repeat, R.id.repeat_save, 1);
        assertEquals(6, prefs().getInt("repeat_time_key", 0));
        repeat = dialog(R.id.repeat_row);
        // Seven minus clicks are more than the six steps down from 6, so the repeat count stops at
        // 0 and 0 is saved.
        click(repeat, R.id.minus_button, 7);
        click(repeat, R.id.repeat_save, 1);
        assertEquals(0, prefs().getInt("repeat_time_key", -1));
    }

    // Job 6: reset clears "Caller_Name_Announcer" only and reopens the main screen.
    @Test
    public void resetClearsSettings() throws Exception {
        openTab(R.id.main_tab_settings);
        // One value is placed in each preference file so the test can show that reset empties
        // "Caller_Name_Announcer" and leaves "CallPreferences" untouched.
        prefs().edit().putInt("repeat_time_key", 5).commit();
        main.getSharedPreferences("CallPreferences", 0).edit().putString("x", "y").commit();
        main.findViewById(R.id.reset_row).performClick();
        assertEquals(MainActivity.class.getName(), next(main));
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("y", main.getSharedPreferences("CallPreferences", 0).getString("x", null));
    }
}
