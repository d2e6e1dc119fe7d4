/*
 * Foreground service that speaks the caller announcement. It stops itself when an utterance
 * completes, when the phone is shaken with shake stopping enabled, or when started with a stop
 * extra. onCreate starts text-to-speech, goes foreground with a notification, loads the delay,
 * repeat count and the text around the caller's name from settings, and registers a shake detector
 * on the accelerometer. Once the engine reports success, onInit sets the language and runs the
 * announcer directly if call announcing is enabled. onDestroy stops speech, removes queued
 * announcer runs, unregisters the sensor and starts a stop worker.
 */
package com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices;

import notifications.ForegroundCompat;
import notifications.NotificationBuilder;

import navigation.DelayedNavigationRunnable;

import app.config.AnnouncerHub;

import helpers.NotificationChannelHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.internal.ads.LH;

import shake.ShakeCallback;

import app.compat.OffscreenLayerCompat;
import app.compat.ShakeDetector;

import worker.StopRunnable;

import java.util.ArrayList;
import java.util.Locale;

public class ForeGroundServiceForCall extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeCallback {
    /**
     * Static, so one text is shared by every instance and can be read from other classes.
     */
    public static String announcement;
    public String afterCallText;
    public DelayedNavigationRunnable announcer;
    public String beforeCallText;
    public boolean lowerVolume;
    public boolean muteMusic;
    public SharedPreferences prefs;
    /**
     * Stays 0 until lowerMusicVolume runs, so restoring before that would set the ring stream to
     * 0.
     */
    public int savedVolume;
    public ForeGroundServiceForCall self;
    public AnnouncerHub settings;
    public TextToSpeech tts;
    public ShakeDetector shakeDetector;
    public int timesSpoken = 1;
    public Handler h;
    public int delayMillis;
    public int repeatTimes;
    public boolean wasMuted;

    /**
     * Saves the ring stream volume so restoreMusicVolume can put it back. The music stream
     * is only read and printed. With muteMusic set, the ring stream is set to 0.
     */
    public final void lowerMusicVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        System.out.println("Music Volume:" + streamVolume);
        if (muteMusic) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, this.savedVolume, -100);
        }
    }

    @Override
    public final void onShake() {
        // Shake stopping defaults to on. stopSelf leads to onDestroy, which silences speech and
        // releases the sensor.
        if (((SharedPreferences) settings.delegate).getBoolean("cb_shake_check", true)) {
            stopSelf();
        }
    }

    public final void restoreMusicVolume() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // setStreamVolume can throw a SecurityException while Do Not Disturb is on. That is
            // ignored, and the volume is left as it is.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, this.savedVolume, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate() {
        this.self = this;
        // The engine starts asynchronously and reports through onInit. onInit uses prefs and
        // announcer, which are set further down in this method.
        this.tts = new TextToSpeech(this, this);
        this.settings = new AnnouncerHub(this);
        this.lowerVolume = ((SharedPreferences) settings.delegate).getBoolean("cb_lower_check", true);
        // Below API 26 no channel or notification is made, and the service runs as a plain started
        // service.
        if (Build.VERSION.SDK_INT >= 26) {
            String str;
            NotificationBuilder builder;
            try {
                Intent intent = new Intent(this, MainActivity.class);
                String packageName = getApplicationContext().getPackageName();
                NotificationChannelHelper.prepareChannels();
                NotificationChannel channel = NotificationChannelHelper.createChannel(packageName, getResources().getString(R.string.app_name));
                NotificationChannelHelper.registerChannel(channel);
                NotificationChannelHelper.configureChannel(channel);
                if (Build.VERSION.SDK_INT >= 29) {
                    OffscreenLayerCompat.enableBubbles(channel);
                }
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                builder = new NotificationBuilder(this,packageName);
                builder.notification.icon = R.mipmap.ic_launcher;
                str = getResources().getString(R.string.app_name);
                TaskStackBuilder create = TaskStackBuilder.create(getApplicationContext());
                create.addNextIntent(intent);
                // API 31 and later require a mutability flag on pending intents. The back stack
                // built here opens MainActivity from the notification.
                builder.contentIntent = create.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // From API 31 the notification is sent without title or text, and the compat
                // helpers choose the foreground type. Below that, a titled notification with id 3
                // is used.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        Notification build = builder.build();
                        if (Build.VERSION.SDK_INT >= 34) {
                            ForegroundCompat.startForegroundWithType34(this, build, 0);
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            ForegroundCompat.startForegroundWithType29(this, build, 0);
                        } else {
                            startForeground(1, build);
                        }
                    } catch (Exception ex) {
                        // If LH.z returns true for the exception, it is dropped. Otherwise it is
                        // wrapped and rethrown, the outer catch logs it, and the setup below still
                        // runs.
                        if (!LH.z(ex)) {
                            throw new RuntimeException(ex);
                        }
                    }
                } else {
                    builder.contentTitle = NotificationBuilder.toCharSequence(str);
                    builder.contentText = NotificationBuilder.toCharSequence("Call service is running...");
                    builder.priority = 1;
                    builder.category = "event";
                    startForeground(3, builder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The handler binds to the looper of the thread running onCreate. onDestroy removes
        // announcer runs from it.
        this.h = new Handler();
        this.announcer = new DelayedNavigationRunnable(20, this);
        // Fixed true here, so lowerMusicVolume sets the ring stream to 0.
        this.muteMusic = true;
        // This is the same store the call screening service writes "sound_off" into in silent
        // mode. onInit reads the language from "key1" here.
        this.prefs = getSharedPreferences("Caller_Name_Announcer", 0);
        // The defaults are 2000 ms of delay and 2 repeats when the settings hold no value.
        this.delayMillis = ((SharedPreferences) settings.delegate).getInt("delay_millisec_key", 2000);
        this.repeatTimes = ((SharedPreferences) settings.delegate).getInt("repeat_time_key", 2);
        this.beforeCallText = ((SharedPreferences) settings.delegate).getString("before_call_key", "Excuse Me");
        this.afterCallText = ((SharedPreferences) settings.delegate).getString("after_call_key", "is calling you");
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        ShakeDetector mShakeDetector = new ShakeDetector(this);
        this.shakeDetector = mShakeDetector;
        // Registers only when the detector has no sensor yet and the device has an accelerometer.
        // Without one, onShake never fires.
        if (mShakeDetector.sensor == null) {
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mShakeDetector.sensor = accelerometerSensor;
            if (accelerometerSensor != null) {
                sensorManager.registerListener(mShakeDetector, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public final void onDestroy() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
            this.tts.shutdown();
        }
        // Clears any announcer run still queued on the handler, so none runs after the engine is
        // shut down.
        this.h.removeCallbacks(this.announcer);
        // The sensor would otherwise keep feeding, and holding, the stopped service.
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this.shakeDetector);
        new StopRunnable(2, this).start();
        super.onDestroy();
    }

    @Override
    public final void onInit(int i) {
        try {
            if (i == TextToSpeech.SUCCESS) {
                // The language comes from "key1" and defaults to "eng". Any availability result
                // other than LANG_AVAILABLE, including country-level matches, opens the
                // voice-data installer.
                Locale locale = new Locale(this.prefs.getString("key1", "eng"));
                if (this.tts.isLanguageAvailable(locale) != TextToSpeech.LANG_AVAILABLE) {
                    Intent intent = new Intent();
                    intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    // A service has no task of its own, so the installer opens in a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(this.prefs.getString("key1", "eng"));
                    intent.putStringArrayListExtra("checkVoiceDataFor", arrayList);
                    startActivity(intent);
                }
                int result;
                if (Build.VERSION.SDK_INT <= 23) {
                    result = this.tts.setLanguage(locale);
                } else {
                    result = this.tts.setLanguage(locale);
                }
                // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. Any other result,
                // including country or variant matches, counts as usable.
                if (result != -1 && result != -2) {
                    boolean isCalling = settings.isCallKeyEnabled();
                    Log.d("ForeGroundServiceForCall", "onInit: isCall= "+isCalling);
                    if (isCalling) {
                        // Runs at once on this thread rather than being posted. With call
                        // announcing off, nothing is spoken and the service keeps running until
                        // stopped another way.
                        this.announcer.run();
                    }
                }
            } else if (i == TextToSpeech.ERROR) {
                Log.e("Engine", "Unable to initialize Text-To-Speech engine");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        try {
            // Starting the service again with "Orio" set true stops the running instance. Any
            // other start leaves it running.
            if (intent != null && intent.getExtras() != null && intent.getBooleanExtra("Orio", false)) {
                stopSelf();
            }
            // With START_STICKY the system may restart the service with a null intent. The
            // null check above covers that case.
            return START_STICKY;
        } catch (Exception e) {
            e.printStackTrace();
            return START_STICKY;
        }
    }

    @Override
    public final void onUtteranceCompleted(String str) {
        // Fires only for utterances queued with an id, and the first one to finish ends the
        // service.
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
