/*
 * Robolectric tests that walk from the main screen into each settings screen and check what its
 * controls write: SharedPreferences keys, stream volumes, the app locale, system default ringtones
 * and the intents that overflow menus start. Small helpers click a view and open the screen it
 * started, fill the two phrase fields of a dialog, and answer the notification-access prompt. The
 * After method undoes the default locale and SDK level that some tests change.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.idle;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.next;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.open;
import static com.TorneTro.CallerID.AutoReadSMS.StartFlowTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.TorneTro.CallerID.AutoReadSMS.Activities.*;
import com.TorneTro.CallerID.AutoReadSMS.ModelClasses.RingtonePreference;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.NotificationListenersService;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 7, 8, 13-16: the announcer screens, volumes, app language, ringtones and overflow menus. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncerScreensTest {
    /**
     * Captured at construction, before any test body runs, so restore can undo a locale a test
     * changes and the SDK level the ring test forces.
     */
    final Locale locale = Locale.getDefault();
    final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restore() {
        Locale.setDefault(locale);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    // Clicks a row or button and opens the screen it started; the interstitial on the way answers no fill.
    static <T extends Activity> T opens(View row, Class<T> type) {
        row.performClick();
        // Work posted by the click runs here, before the started intent is read.
        idle(0);
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // only once.
        Intent i = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The screen is opened with the very intent that was started, so any extras reach it.
        return open(type, i);
    }

    static <T extends Activity> T fromMain(int row, Class<T> type) {
        return opens(open(MainActivity.class).findViewById(row), type);
    }

    /**
     * Takes view ids because the call and SMS dialogs give their before, after and save views
     * different ids. It returns the dialog so callers can check that it closed.
     */
    static Dialog phrases(View row, int before, int after, String first, String second, int save) {
        row.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(before)).setText(first);
        ((EditText) d.findViewById(after)).setText(second);
        d.findViewById(save).performClick();
        return d;
    }

    static void assertIcon(int drawable, android.widget.ImageView icon) {
        // getCreatedFromResId names the drawable resource an image was loaded from, so a swapped
        // icon shows up as a different id.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    static void assertFinished(Activity a) {
        // Pending main-looper work runs first, so a finish posted by the click has happened before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    static void assertPopup() {
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }

    @Test
    public void callAnnouncer() throws Exception {
        // Each step below checks one row. The switch saves call_key, the active row saves
        // call_active and swaps the icon, and the phrase dialog saves both texts and closes.
        AnnounceOnCall call = fromMain(R.id.call_row, AnnounceOnCall.class);
        call.callSwitch.performClick();
        assertTrue(prefs().getBoolean("call_key", false));
        call.activeRow.performClick();
        assertTrue(prefs().getBoolean("call_active", false));
        assertIcon(R.drawable.blue_approval, call.callIcon);
        Dialog d = phrases(call.phraseRow, R.id.easy_filter, R.id.one_dialog, "Hello", "rings", R.id.call_ring);
        assertEquals("Hello", prefs().getString("before_call_key", ""));
        assertEquals("rings", prefs().getString("after_call_key", ""));
        assertFalse(d.isShowing());
        call.menuButton.performClick();
        assertPopup();
        call.backButton.performClick();
        assertFinished(call);
    }

    @Test
    public void phraseDialogsWithAnEmptyFieldSaveTheDefaults() throws Exception {
        AnnounceOnCall call = open(AnnounceOnCall.class);
        // One empty field is enough to store both defaults: "rings" in the filled after field is
        // dropped in favour of "is calling you".
        phrases(call.phraseRow, R.id.easy_filter, R.id.one_dialog, "", "rings", R.id.call_ring);
        assertEquals("Excuse Me", prefs().getString("before_call_key", ""));
        assertEquals("is calling you", prefs().getString("after_call_key", ""));
        AnnounceOnSMS sms = open(AnnounceOnSMS.class);
        // The SMS dialog behaves the same way with the empty field on the after side.
        phrases(sms.phraseRow, R.id.filter_easy, R.id.dialog_one, "Text from", "", R.id.sms_ring);
        assertEquals("You have a message from", prefs().getString("before_sms_key", ""));
        assertEquals("and the message is", prefs().getString("after_sms_key", ""));
    }

    static AlertDialog askAccess(AnnounceOnSMS sms, int button) {
        // Without notification access, the switch first shows an access prompt instead of turning
        // on.
        sms.smsSwitch.performClick();
        AlertDialog access = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(access.isShowing());
        access.getButton(button).performClick();
        // The looper runs before the closed check so that posted dismissal work has been done.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(access.isShowing());
        return access;
    }

    static void setAccess(Context c, boolean on) {
        // Writing the listener service's flattened component name into this secure setting grants
        // access for the test; an empty string revokes it.
        Settings.Secure.putString(c.getContentResolver(), "enabled_notification_listeners",
                on ? new ComponentName(c, NotificationListenersService.class).flattenToString() : "");
    }

    @Test
    public void smsAnnouncer() throws Exception {
        AnnounceOnSMS sms = fromMain(R.id.sms_row, AnnounceOnSMS.class);
        askAccess(sms, DialogInterface.BUTTON_POSITIVE);
        IntentForResult settings = shadowOf(sms).getNextStartedActivityForResult();
        assertEquals(444, settings.requestCode);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        setAccess(sms, true);
        // Access is granted before the result arrives, so on return the screen finds it, turns the
        // switch on, saves sms_key and starts the listener service.
        shadowOf(sms).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(sms.smsSwitch.isChecked());
        assertTrue(prefs().getBoolean("sms_key", false));
        assertEquals(NotificationListenersService.class.getName(), shadowOf(sms).getNextStartedService().getComponent().getClassName());
        sms.stopRow.performClick();
        // The stop row flips stop_sms_keys, the key VolumeChangeObserver reads. Its default is
        // true, so reading false proves a write happened.
        assertFalse(prefs().getBoolean("stop_sms_keys", true));
        assertIcon(R.drawable.blue_appl, sms.statusIcon);
        phrases(sms.phraseRow, R.id.filter_easy, R.id.dialog_one, "Text from", "saying", R.id.sms_ring);
        assertEquals("Text from", prefs().getString("before_sms_key", ""));
        assertEquals("saying", prefs().getString("after_sms_key", ""));
        sms.menuButton.performClick();
        assertPopup();
        sms.backButton.performClick();
        assertFinished(sms);
    }

    @Test
    public void smsSwitchStaysOffWithoutNotificationAccess() throws Exception {
        AnnounceOnSMS sms = open(AnnounceOnSMS.class);
        askAccess(sms, DialogInterface.BUTTON_POSITIVE);
        // A cancelled result with no access granted must leave both the switch and sms_key off.
        shadowOf(sms).receiveResult(shadowOf(sms).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(sms.smsSwitch.isChecked());
        // Reading with a true default means the false seen here was actually stored.
        assertFalse(prefs().getBoolean("sms_key", true));
        askAccess(sms, DialogInterface.BUTTON_NEGATIVE);
        // Choosing negative starts no settings screen at all.
        assertNull(shadowOf(sms).getNextStartedActivityForResult());
        assertFalse(prefs().getBoolean("sms_key", true));
        // Saved on but access revoked since: the switch shows off and no listener starts.
        prefs().edit().putBoolean("sms_key", true).apply();
        AnnounceOnSMS again = open(AnnounceOnSMS.class);
        assertFalse(again.smsSwitch.isChecked());
        assertNull(shadowOf(again).getNextStartedService());
    }

    @Test
    public void volumeSlidersSetTheirStreams() throws Exception {
        VolumeSettings volumes = fromMain(R.id.volume_row, VolumeSettings.class);
        AudioManager audio = (AudioManager) volumes.getSystemService(Context.AUDIO_SERVICE);
        // Each row is {seek bar id, audio stream, progress}; for example, progress 4 on the music
        // bar must leave the music stream at 4.
        int[][] sliders = {{R.id.volumeSeekBar11, AudioManager.STREAM_RING, 3}, {R.id.volumeSeekBar, AudioManager.STREAM_MUSIC, 4},
                {R.id.volumeSeekBar1, AudioManager.STREAM_NOTIFICATION, 5}};
        for (int[] s : sliders) {
            ((SeekBar) volumes.findViewById(s[0])).setProgress(s[2]);
            assertEquals(s[2], audio.getStreamVolume(s[1]));
        }
    }

    @Test
    public void ringSliderAsksForDoNotDisturbAccessBeforeApi33() throws Exception {
        VolumeSettings volumes = open(VolumeSettings.class);
        AudioManager audio = (AudioManager) volumes.getSystemService(Context.AUDIO_SERVICE);
        SeekBar ring = volumes.findViewById(R.id.volumeSeekBar11);
        int before = audio.getStreamVolume(AudioManager.STREAM_RING);
        // SDK 28 with no notification-policy access is the case in which a ring change needs
        // do-not-disturb access first.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        shadowOf((android.app.NotificationManager) volumes.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(false);
        // Raising the ring by 2 must open the policy access settings and leave the ring volume
        // where it was.
        ring.setProgress(before + 2);
        idle(0);
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", shadowOf(volumes).getNextStartedActivity().getAction());
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_RING));
        shadowOf((android.app.NotificationManager) volumes.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        // Once access is granted, a change of 1 is applied straight to the stream.
        ring.setProgress(before + 1);
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void appLanguageDoneSavesAndAppliesIt() throws Exception {
        LocalizationActivity screen = fromMain(R.id.main_language, LocalizationActivity.class);
        ViewGroup list = screen.languageList;
        // Child 8 of the ten rows is the Italian entry that the test scrolls to and picks.
        View italian = list.getChildAt(8);
        assertEquals(10, list.getChildCount());
        // Italian lies below the list's bottom edge until a drag up scrolls it into view.
        assertTrue(italian.getTop() >= list.getHeight() && list.canScrollVertically(1));
        // Each step is {action, y}: press one pixel above the bottom edge, drag to the top, then
        // release, all at x 10. This scrolls the list up by almost its full height.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, list.getHeight() - 1}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
        // After the drag, the row's bottom minus the scroll offset lies within the visible height,
        // so the click lands on a shown row.
        assertTrue(italian.getBottom() - list.getScrollY() <= list.getHeight());
        italian.performClick();
        screen.doneButton.performClick();
        assertEquals("it", prefs().getString("LocalizationCallAnnouncer", ""));
        assertEquals("it", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringtonesAreCopiedToTheSystemDefaults() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] keys = {"ringtone", "notification", "alarm"};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int k = 0; k < 3; k++) {
            // Each key gets a distinct media URI, numbered 0 to 2, so any mix-up between ringtone,
            // notification and alarm shows in the checks.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(keys[k], "content://media/internal/audio/media/" + k).apply();
        }
        // Opening the screen alone must copy the three saved URIs into the system defaults;
        // nothing is clicked.
        RingtonePreference screen = fromMain(R.id.ringtone_row, RingtonePreference.class);
        assertEquals(3, screen.getPreferenceScreen().getPreferenceCount());
        for (int k = 0; k < 3; k++) {
            assertTrue(screen.findPreference(keys[k]) instanceof android.preference.RingtonePreference);
            assertEquals(Uri.parse("content://media/internal/audio/media/" + k), RingtoneManager.getActualDefaultRingtoneUri(app, types[k]));
        }
    }

    // The store or web page each overflow item opens.
    static String opened(Intent i) {
        // A chooser wraps the share intent, so its text is read from EXTRA_INTENT and prefixed
        // with "share "; any other intent is judged by its data URI.
        return Intent.ACTION_CHOOSER.equals(i.getAction())
                ? "share " + i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT) : i.getDataString();
    }

    @Test
    public void overflowMenusOpenShareStoreAndPolicy() throws Exception {
        // Each entry pairs a screen with the field that holds its menu anchor. Null means the main
        // screen, whose anchor is found by R.id.main_menu; VolumeSettings keeps its anchor in
        // vibrateVolumeBar.
        Object[][] screens = {{ActivitySpeechLanguage.class, "menuButton"}, {ActivitySpeechPitch.class, "menuButton"},
                {ActivitySpeechRate.class, "menuButton"}, {AnnouncmentSettingsActivity.class, "menuButton"},
                {MainActivity.class, null}, {VolumeSettings.class, "vibrateVolumeBar"}};
        // The rate item and the share text both point at the store page built from the app's
        // package name.
        String store = "https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        int[] items = {R.id.shareButton, R.id.moreApps, R.id.rateButton, R.id.privacyPolicy};
        String[] pages = {"share \nLet me recommend you this application\n\nCaller Name Anouncer \n\n" + store + " \n\n",
                "https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps", store, "https://developer.example/privacy-policy/"};
        for (Object[] s : screens) {
            Activity a = open((Class<? extends Activity>) s[0]);
            View anchor = s[1] == null ? a.findViewById(R.id.main_menu) : (View) ReflectionHelpers.getField(a, (String) s[1]);
            anchor.performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            assertTrue(shadowOf(menu).isShowing());
            for (int k = 0; k < items.length; k++) {
                // The item listener is called directly rather than by clicking the popup, and the
                // failure message names the screen and item index when a page differs.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(items[k]));
                assertEquals(s[0] + " item " + k, pages[k], opened(shadowOf(a).getNextStartedActivity()));
            }
        }
    }
}
