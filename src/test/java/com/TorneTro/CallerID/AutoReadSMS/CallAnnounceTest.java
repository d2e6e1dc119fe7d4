/*
 * Robolectric tests that drive the caller-name announcer from the outside. A phone-state
 * broadcast, or from API 29 the call-screening service, starts ForeGroundServiceForCall, and the
 * tests then bring its speech engine up by hand and read what it spoke. Test and app share several
 * pieces of state: the "Caller_Name_Announcer" preferences, the sticky battery broadcast, the
 * ring-stream volume, and the static caller fields that tearDown clears together with the forced
 * SDK level. Each test sends a call state first, then pops the queued service start with
 * started(), then runs it through announce().
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import com.TorneTro.CallerID.AutoReadSMS.Broadcasting.ItsCallingReceiver;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.CallScreeningApiService;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.ForeGroundServiceForCall;
import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.SMSForegrroundService;

import app.ads.AdFrequency;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCallScreeningService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallAnnounceTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test writes keys here (call_key, repeat_time_key, cb_shake_check and others) and the
     * code under test reads them from the same file; the observed behaviour changes with each
     * write.
     */
    final SharedPreferences prefs = app.getSharedPreferences("Caller_Name_Announcer", 0);
    final AudioManager audio = app.getSystemService(AudioManager.class);
    /**
     * Tests that force SDK_INT to 28 get it restored from this value. The screening test runs at
     * the default level and expects the broadcast path to start nothing there.
     */
    final int sdk = Build.VERSION.SDK_INT;

    // The contacts app's phone lookup: one contact, "Ann Lee", for numbers ending in 5550100.
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name"});
            // The lookup URI ends with the dialled number, so "5550100" and "+15550100" both
            // match. "5559999" returns an empty cursor, and the repeat test then hears "Unknown".
            if (u.getLastPathSegment().endsWith("5550100")) c.addRow(new Object[]{"Ann Lee"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // call_key true turns the announcer on for every test. The screening test sets it false to
        // check that a call is still let through.
        prefs.edit().putBoolean("call_key", true).commit();
        // Level 80 passes the battery gate. ringerBatteryAndCallStateRules drops it to 10 to show
        // that no service starts.
        battery(80);
        // The provider is registered under the contacts authority, so the app's phone lookup
        // resolves to the Contacts class above.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Makes the English (US) voice available, so the service's default language can speak
        // without asking for an install.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("eng", "US"));
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // These statics outlive a test, so they are cleared to keep one call's name or number out
        // of the next test.
        ItsCallingReceiver.callerName = null;
        AdFrequency.callerNumber = null;
    }

    void battery(int level) {
        // The broadcast is sticky, so any later read of the battery state sees this level until a
        // new call replaces it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
    }

    void phone(String state, String number) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state).putExtra("incoming_number", number));
        // Idling the main looper runs the receiver now, so the start it queues is visible to
        // started() on the very next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        // Each call removes the oldest recorded start, and returns null when none is queued;
        // assertNull(started()) therefore proves that a gate held.
        return shadowOf(app).getNextStartedService();
    }

    // Runs the started service and lets its speech engine come up.
    ServiceController<ForeGroundServiceForCall> announce(Intent intent) {
        assertEquals(ForeGroundServiceForCall.class.getName(), intent.getComponent().getClassName());
        ServiceController<ForeGroundServiceForCall> c = Robolectric.buildService(ForeGroundServiceForCall.class, intent).create().startCommand(0, 1);
        // Robolectric never fires the init callback by itself, so it is called with SUCCESS here.
        // The spoken text is only present after this step.
        shadowOf(c.get().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return c;
    }

    // The repeat and restore steps run on StopRunnable threads: wait for them.
    void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Polls up to 300 times, 10 ms apart, which is about three seconds. Each round idles the
        // main looper so work posted from other threads runs; if the condition never holds, the
        // assertTrue below fails.
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok);
    }

    @Test
    public void ringingUpToApi28SpeaksCallerName() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        phone("RINGING", "5550100");
        // A ringing call also leaves CALL_STATUS set to true in the shared preferences.
        assertTrue(prefs.getBoolean("CALL_STATUS", false));
        ForeGroundServiceForCall service = announce(started()).get();
        assertEquals("Excuse Me Ann Lee is calling you", shadowOf(service.tts).getLastSpokenText());
    }

    // A voice that is only partly installed opens the installer as a new task; the caller is still announced.
    @Test
    public void partlyInstalledVoiceOpensInstallerAndStillAnnounces() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fra"));
        // key1 selects the voice language. "fra" was added without a country, which the service
        // treats as partly installed.
        prefs.edit().putString("key1", "fra").commit();
        phone("RINGING", "5550100");
        ForeGroundServiceForCall service = announce(started()).get();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, installer.getAction());
        // NEW_TASK is required because the installer is started from a Service rather than an
        // Activity.
        assertTrue((installer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Excuse Me Ann Lee is calling you", shadowOf(service.tts).getLastSpokenText());
    }

    @Test
    public void repeatsWithDelayThenStopsAndRestoresRingVolume() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Two repeats plus the first utterance give three phrases, 3000 ms apart. The before and
        // after words replace the default "Excuse Me … is calling you".
        prefs.edit().putInt("repeat_time_key", 2).putInt("delay_millisec_key", 3000)
            .putString("before_call_key", "Hey").putString("after_call_key", "rings").commit();
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        phone("RINGING", "5559999");
        ServiceController<ForeGroundServiceForCall> c = announce(started());
        ShadowTextToSpeech tts = shadowOf(c.get().tts);
        // While announcing, the service mutes the ring stream, taking it from 5 to 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2; i++) {
            // Waits until the worker thread has posted the next utterance at a future time, then
            // checks it lies exactly 3000 ms ahead, then advances the clock by that amount to run
            // it.
            await(() -> looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
            assertEquals(SystemClock.uptimeMillis() + 3000, looper.getNextScheduledTaskTime().toMillis());
            looper.idleFor(Duration.ofMillis(3000));
        }
        assertEquals(List.of("Hey Unknown rings", "Hey Unknown rings", "Hey Unknown rings"), tts.getSpokenTextList());
        // After the last repeat, the service asks to be stopped.
        assertEquals(ForeGroundServiceForCall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        c.destroy();
        // Destroying the service starts the volume restore on another thread, so the test polls
        // until the ring volume is back at 5.
        await(() -> audio.getStreamVolume(AudioManager.STREAM_RING) == 5);
    }

    @Test // battery and ringer gates; answering sends the running service the "Orio" stop; one start per call until IDLE
    public void ringerBatteryAndCallStateRules() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        battery(10);
        phone("RINGING", "5550100");
        assertNull(started());
        battery(80);
        // With cb_silent_check false, silent mode blocks the start, while vibrate mode in the next
        // step does not.
        prefs.edit().putBoolean("cb_silent_check", false).commit();
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        phone("RINGING", "5550100");
        assertNull(started());
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        phone("RINGING", "5550100");
        assertNotNull(started());
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ForeGroundServiceForCall.class);
        // Listing the service as running makes OFFHOOK send it a start intent carrying Orio=true,
        // and that start makes the service stop itself.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(info));
        phone("OFFHOOK", null);
        Intent stop = started();
        assertTrue(stop.getBooleanExtra("Orio", false));
        ServiceController<ForeGroundServiceForCall> c = Robolectric.buildService(ForeGroundServiceForCall.class, stop).create().startCommand(0, 1);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of());
        // A second ring in the same call starts nothing until IDLE resets the per-call state.
        phone("RINGING", "5550100");
        assertNull(started());
        phone("IDLE", null);
        phone("RINGING", "5550100");
        assertNotNull(started());
    }

    @Test
    public void shakeStopsTheAnnouncement() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(acc);
        // Only create() runs, with no start command, so the shake listener is registered on
        // creation.
        ServiceController<ForeGroundServiceForCall> c = Robolectric.buildService(ForeGroundServiceForCall.class).create();
        ForeGroundServiceForCall service = c.get();
        // A reading of 2 on two axes does not stop the service. The stronger reading of 20 stops
        // it only while cb_shake_check is true.
        shake(sensors, acc, 2f, 0);
        assertFalse(shadowOf(service).isStoppedBySelf());
        prefs.edit().putBoolean("cb_shake_check", false).commit();
        shake(sensors, acc, 20f, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
        prefs.edit().putBoolean("cb_shake_check", true).commit();
        shake(sensors, acc, 20f, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        c.destroy();
        // Destroying the service unregisters its sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    // Four readings 100 ms apart, starting at the given second.
    static void shake(SensorManager sensors, Sensor acc, float g, int second) {
        for (int i = 0; i < 4; i++) {
            // Timestamps are in nanoseconds. For example, second 2 gives 2.0, 2.1, 2.2 and 2.3 s,
            // so each burst sits a full second after the one before.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{g, g, 0}).setTimestamp(second * 1_000_000_000L + i * 100_000_000L).build());
        }
    }

    @Test
    public void screeningFromApi29RecordsNumberStartsServiceNeverBlocks() {
        phone("RINGING", "5550100");
        // At the default SDK level the broadcast path starts no service; screening takes that
        // role.
        assertNull(started());
        // The handle is URL-encoded; the service records it decoded as "+15550100", which still
        // matches the contact's number ending.
        Call.Details details = CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:%2B15550100"))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).setExtras(new Bundle()).build();
        CallScreeningApiService screening = Robolectric.buildService(CallScreeningApiService.class).create().get();
        screening.onScreenCall(details);
        assertEquals("+15550100", AdFrequency.callerNumber);
        CallScreeningService.CallResponse r = ((ShadowCallScreeningService) Shadow.extract(screening))
            .getLastRespondToCallInput().get().getCallResponse();
        // The response clears every blocking flag, so the call rings normally.
        assertFalse(r.getDisallowCall() || r.getRejectCall() || r.getSilenceCall() || r.getSkipCallLog() || r.getSkipNotification());
        ForeGroundServiceForCall service = announce(started()).get();
        assertEquals("Excuse Me Ann Lee is calling you", shadowOf(service.tts).getLastSpokenText());
        // One start per call: the next screening waits for the call to end (IDLE).
        screening.onScreenCall(details);
        assertNull(started());
        phone("IDLE", null);
        screening.onScreenCall(details);
        assertNotNull(started());
        // With the announcer off the call is still answered, and let through.
        prefs.edit().putBoolean("call_key", false).commit();
        CallScreeningApiService off = Robolectric.buildService(CallScreeningApiService.class).create().get();
        off.onScreenCall(details);
        r = ((ShadowCallScreeningService) Shadow.extract(off)).getLastRespondToCallInput().get().getCallResponse();
        assertFalse(r.getDisallowCall() || r.getRejectCall() || r.getSilenceCall() || r.getSkipCallLog() || r.getSkipNotification());
    }

    @Test
    public void bootStartsBothServices() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Boot starts the SMS service first and the call service second, and the test checks that
        // order.
        assertEquals(SMSForegrroundService.class.getName(), started().getComponent().getClassName());
        assertEquals(ForeGroundServiceForCall.class.getName(), started().getComponent().getClassName());
    }
}
