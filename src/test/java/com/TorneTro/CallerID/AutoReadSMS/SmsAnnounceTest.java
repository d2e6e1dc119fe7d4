/*
 * Follows an incoming message from notification to speech. post hands a notification to
 * NotificationListenersService. The listener uses the package, title, text, battery level, ringer
 * mode and "Caller_Name_Announcer" preferences to decide whether to start SMSForegrroundService.
 * announce then runs that service and marks its TextToSpeech engine ready, so the spoken text can
 * be read from the shadow. The listener keeps the last sender and message text in static fields,
 * which tearDown resets so one test's message cannot leak into the next. Volume-key presses are
 * simulated by a Settings content notification, and shakes through the sensor helper of
 * CallAnnounceTest.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.NotificationListenersService;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsAnnounceTest {
    /**
     * The package the listener treats as a message app. Notifications from other packages start
     * nothing.
     */
    static final String MESSAGES = "com.google.android.apps.messaging";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("Caller_Name_Announcer", 0);
    final AudioManager audio = app.getSystemService(AudioManager.class);
    NotificationListenersService listener;

    @Before
    public void setUp() {
        // Before each test, SMS announcing is switched on and the battery is set to 80. That way
        // only the condition a test changes can block an announcement.
        prefs.edit().putBoolean("sms_key", true).commit();
        battery(80);
        // Makes the default English voice available to the TextToSpeech shadow so the service can
        // speak.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("eng", "US"));
        listener = Robolectric.buildService(NotificationListenersService.class).create().get();
    }

    @After
    public void tearDown() {
        NotificationListenersService.senderName = null;
        NotificationListenersService.messageText = "";
    }

    void battery(int level) {
        // Sends a sticky broadcast so that any later registration for ACTION_BATTERY_CHANGED
        // receives this level at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
    }

    // The system hands the listener a message app's notification; returns the service it started.
    Intent post(String pkg, CharSequence title, CharSequence text) {
        Notification n = new Notification.Builder(app, "sms").setContentTitle(title).setContentText(text).build();
        // Returns null when the listener started no service, and the rule checks depend on that
        // null.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
        return shadowOf(app).getNextStartedService();
    }

    // Runs the started SMS service and lets its speech engine come up.
    SMSForegrroundService announce(Intent intent) {
        assertEquals(SMSForegrroundService.class.getName(), intent.getComponent().getClassName());
        SMSForegrroundService s = Robolectric.buildService(SMSForegrroundService.class, intent).create().startCommand(0, 1).get();
        // The service speaks only after its engine reports SUCCESS, so this callback must fire
        // before the spoken text is read.
        shadowOf(s.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return s;
    }

    @Test
    public void messageNotificationSpeaksSenderThenStops() {
        SMSForegrroundService s = announce(post(MESSAGES, "Ann-Lee", "Hi there"));
        // The hyphen in the sender's name is spoken as a space. The service stops itself only
        // after the main looper has run.
        assertEquals("You have a message from Ann Lee", shadowOf(s.tts).getLastSpokenText());
        assertFalse(shadowOf(s).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    // Started at boot before any message: with nothing to say the service stops.
    @Test
    public void serviceWithNothingToSayStops() {
        // The boot broadcast starts the service before any message is stored, so it says nothing
        // and stops at once.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        SMSForegrroundService s = announce(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(s.tts).getLastSpokenText());
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    // A shake cuts the speech and stops the service, which then lets go of the sensor.
    @Test
    public void shakeStopsSpeechAndService() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // A shadow accelerometer is registered so the service can listen for shakes. A shake of
        // 20f is strong enough to stop both the speech and the service.
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(acc);
        Intent started = post(MESSAGES, "Ann", "Hi");
        ServiceController<SMSForegrroundService> c = Robolectric.buildService(SMSForegrroundService.class, started).create().startCommand(0, 1);
        shadowOf(c.get().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        CallAnnounceTest.shake(sensors, acc, 20f, 0);
        assertTrue(shadowOf(c.get().tts).isStopped() && shadowOf(c.get()).isStoppedBySelf());
        // Destroying the service must unregister its sensor listener.
        c.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    // A voice that is only partly installed opens the installer as a new task; the message is still spoken.
    @Test
    public void partlyInstalledVoiceOpensInstallerAndStillSpeaks() {
        // With "fra" saved as the language, the service opens the voice-data installer. It must
        // set FLAG_ACTIVITY_NEW_TASK because it starts the activity from a service context, and
        // the English phrase is still spoken.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fra"));
        prefs.edit().putString("key1", "fra").commit();
        SMSForegrroundService s = announce(post(MESSAGES, "Ann", "Hi"));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, installer.getAction());
        assertTrue((installer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("You have a message from Ann", shadowOf(s.tts).getLastSpokenText());
    }

    /**
     * Wraps the whole text in a bold span to mimic the styled title and text some apps post.
     */
    static SpannableString bold(String text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        return styled;
    }

    @Test
    public void wholeMessageAndListenerRules() {
        // With toggle_check on, the whole message is read as "before sender after text". For
        // example, "From", the sender, "says" and "Hi" are spoken as "From <sender> says Hi".
        prefs.edit().putBoolean("toggle_check", true).putString("before_sms_key", "From")
            .putString("after_sms_key", "says").commit();
        assertEquals("From Ann says Hi", shadowOf(announce(post(MESSAGES, "Ann", "Hi")).tts).getLastSpokenText());
        // A message app may post its title and text as styled text.
        assertEquals("From Ann says Hi", shadowOf(announce(post(MESSAGES, bold("Ann"), bold("Hi"))).tts).getLastSpokenText());
        // A raw number is read as the unknown caller.
        assertEquals("From Unknown caller says Yo", shadowOf(announce(post("com.android.mms", "+15550100", "Yo")).tts).getLastSpokenText());
        // Other apps, summaries and silent ringing without its option start nothing.
        assertNull(post("com.example.chat", "Bob", "Hey"));
        // A text such as "2 new messages" is taken as a summary and starts nothing.
        assertNull(post(MESSAGES, "Bob", "2 new messages"));
        // With the silent option off and the ringer silent, nothing starts, yet the sender is
        // still stored in senderName.
        prefs.edit().putBoolean("cb_silent_check", false).commit();
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(post(MESSAGES, "Bob", "Hey"));
        assertEquals("Bob", NotificationListenersService.senderName);
    }

    @Test
    public void musicVolumeChangeStopsSpeech() {
        // A notification with the volume unchanged does not stop speech. Each later step changes
        // the volume, but speech stops only when both cb_shake_check and stop_sms_keys are true;
        // it then also shuts the engine down.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        SMSForegrroundService s = announce(post(MESSAGES, "Ann", "Hi"));
        volumeSettingChanged();
        assertFalse(shadowOf(s.tts).isStopped());
        prefs.edit().putBoolean("cb_shake_check", false).commit();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        volumeSettingChanged();
        assertFalse(shadowOf(s.tts).isStopped());
        // The SMS screen's "stop with volume keys" toggle turned off: the speech goes on.
        prefs.edit().putBoolean("cb_shake_check", true).putBoolean("stop_sms_keys", false).commit();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        volumeSettingChanged();
        assertFalse(shadowOf(s.tts).isStopped());
        prefs.edit().putBoolean("stop_sms_keys", true).commit();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        volumeSettingChanged();
        assertTrue(shadowOf(s.tts).isStopped() && shadowOf(s.tts).isShutdown());
    }

    // A volume key writes the stream volume into Settings.System, which notifies observers.
    void volumeSettingChanged() {
        // Notifying the URI and idling the main looper delivers the change to the service's
        // content observer.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lowBatteryShowsToastInstead() {
        // At 10% battery the listener starts no service and shows the low-battery toast instead.
        battery(10);
        assertNull(post(MESSAGES, "Ann", "Hi"));
        assertEquals("It will not announce due to low Battery", ShadowToast.getTextOfLatestToast());
    }
}
