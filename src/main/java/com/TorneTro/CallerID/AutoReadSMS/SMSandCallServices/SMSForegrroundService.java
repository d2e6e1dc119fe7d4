/*
 * Reads an incoming message's sender, and optionally its text, aloud through the text-to-speech
 * engine from a foreground service, then stops itself. onCreate promotes the service to foreground
 * on API 26 and up, loads the spoken prefix and suffix from settings and creates the engine. It
 * also registers a volume observer and a shake listener, both handed this service as their
 * listener, whose stopSpeech cuts speech short. When the engine reports ready, onInit sets the
 * language and calls speakMessage, which reads NotificationListenersService's static sender and
 * text fields and queues speech. onUtteranceCompleted, or onInit when nothing was queued, stops
 * the service, and onDestroy releases the engine, observer and sensor listener.
 */
package com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices;

import notifications.ForegroundCompat;
import notifications.NotificationBuilder;

import app.config.AnnouncerHub;

import helpers.NotificationChannelHelper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.TorneTro.CallerID.AutoReadSMS.R;
import com.google.android.gms.internal.ads.LH;

import observer.VolumeChangeObserver;
import observer.ShakeCallback;

import app.compat.ShakeDetector;
import app.compat.SpeechStopListener;
import app.compat.OffscreenLayerCompat;
import app.compat.SystemCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SMSForegrroundService extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeCallback {

    /**
     * Its sharedPreferences field is cast and read for the spoken texts and the shake and toggle
     * switches, and isSmsKeyEnabled decides whether anything is announced.
     */
    public AnnouncerHub settings;

    public static final int NOT_SET = 0;
    public TextToSpeech tts;

    /**
     * A store separate from settings, holding the voice language ("key1"), speech rate and pitch.
     */
    public SharedPreferences prefs;
    public VolumeChangeObserver volumeObserver;
    public ShakeDetector shakeDetector;
    // Set once an utterance is queued; without one no completion comes to stop the service.
    public boolean spoken;

    /**
     * Read once in onCreate, so edits made while the service runs are not picked up until the next
     * start.
     */
    public String beforeSmsText, afterSmsText;

    /**
     * Sent as the string "111" under the engine's utterance-id key with every speak call, so all
     * utterances from this service share one id.
     */
    public final int utteranceId = 111;

    @SuppressLint({"ForegroundServiceType", "InvalidWakeLockTag"})
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("SMSForegrroundService", "onCreate: ");

        // Channels and the foreground notification exist only from API 26; below that the service
        // runs as an ordinary started service.
        if (Build.VERSION.SDK_INT >= 26) {
            getOreoNotification();
        }


        settings = new AnnouncerHub( this);
        AudioManager mAudioManager = (AudioManager) getSystemService("audio");




        prefs = getSharedPreferences("Caller_Name_Announcer", MODE_PRIVATE);

        // Engine creation is asynchronous: onInit is called later with the status and nothing is
        // spoken before then, which is why prefs is assigned first.
        tts = new TextToSpeech(this, this);
        beforeSmsText = ((SharedPreferences) settings.sharedPreferences).getString("before_sms_key", "You have a message from");

        afterSmsText = ((SharedPreferences) settings.sharedPreferences).getString("after_sms_key", "and the message is");


        // The true flag makes the observer see changes under every system setting; its starting
        // value is the current music-stream volume.
        volumeObserver = new VolumeChangeObserver(new Handler());
        volumeObserver.mEventListener = this;
        getSharedPreferences("Caller_Name_Announcer", MODE_PRIVATE);
        volumeObserver.settings = new AnnouncerHub(this);
        volumeObserver.lastVolume = ((AudioManager) getSystemService("audio")).getStreamVolume(AudioManager.STREAM_MUSIC);
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        SensorManager sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
        ShakeDetector sensorListener = new ShakeDetector( this);
        shakeDetector = sensorListener;
        // The accelerometer is looked up and registered only when the detector has no sensor yet;
        // a device without one gets no shake handling.
        if (sensorListener.sensor == null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorListener.sensor = accelerometer;
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }

    }

    /**
     * Creates a channel and promotes the service to foreground. From API 31 the notification has
     * only an icon and title and is started through ForegroundCompat with the value 2. On API 26
     * to 30 the channel may allow bubbles, and the notification adds text, low priority, an event
     * category and a tap intent that opens MainActivity. Any exception ends in the outer catch and
     * is printed, leaving the service running without foreground state.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void getOreoNotification() {
        Log.d("SMSForegrroundService", "getOreoNotification: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                Intent notificationIntent = new Intent(this, MainActivity.class);

                // The package name is the channel id, so every start reuses one channel; creating
                // a channel that already exists updates it instead of adding another.
                String channelId = getApplicationContext().getPackageName();
                String channelDescription = getResources().getString(R.string.app_name);

                NotificationChannelHelper.prepare();

                NotificationChannel notificationChannel = SystemCompat.createNotificationChannel(channelId, channelDescription);

                NotificationChannelHelper.configure(notificationChannel);
                NotificationChannelHelper.applyDefaults(notificationChannel);

                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
                        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
                        notificationBuilder.notification.icon = R.drawable.main_icon_updated_round;
                        notificationBuilder.contentTitle = NotificationBuilder.toCharSequence(getResources().getString(R.string.app_name));
                        Notification notification = notificationBuilder.build();
                        if (Build.VERSION.SDK_INT >= 34) {
                            ForegroundCompat.startForegroundWithType34(this, notification, 2);

                        } else if (Build.VERSION.SDK_INT >= 29) {
                            ForegroundCompat.startForegroundWithType29(this, notification, 2);

                        } else {
                            this.startForeground(1, notification);
                        }
                    } catch (Exception e) {
                        // Only failures the check does not accept are rethrown (and logged below)
                        if (!LH.z(e)) {
                            throw new RuntimeException(e);
                        }
                    }


                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        OffscreenLayerCompat.enableBubbles(notificationChannel);
                    }
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
                    NotificationBuilder notificationBuilder1 = new NotificationBuilder(this, channelId);
                    notificationBuilder1.notification.icon = R.drawable.main_icon_updated_round;
                    String channelName = getResources().getString(R.string.app_name);

                    // A task stack gives MainActivity a back stack when the notification is
                    // tapped; FLAG_UPDATE_CURRENT makes later starts replace the extras of the
                    // existing pending intent.
                    PendingIntent pendingIntent = TaskStackBuilder.create(getApplicationContext()).addNextIntent(notificationIntent).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder1.contentIntent = pendingIntent;
                    notificationBuilder1.contentTitle = NotificationBuilder.toCharSequence(channelName);
                    notificationBuilder1.contentText = NotificationBuilder.toCharSequence("Sms service running...");
                    notificationBuilder1.priority = -1;
                    notificationBuilder1.category = "event";
                    Notification notification = notificationBuilder1.build();
                    // startForeground needs a nonzero id; this path uses 3, the API 31 path uses
                    // its own values.
                    startForeground(3, notification);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onDestroy() {

        if (tts != null) {
            // stop drops queued speech before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }
        try {
            getContentResolver().unregisterContentObserver(volumeObserver);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The sensor would otherwise keep feeding, and holding, the stopped service.
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeDetector);


        Log.d("testing", "onDestroy: ");
        super.onDestroy();


    }

    @Override
    public void stopSpeech() {
        try {
            // The shake switch defaults to on, so speech is cut unless the user has turned it off.
            boolean shakeSaved = ((SharedPreferences) settings.sharedPreferences).getBoolean("cb_shake_check", true);

            if (shakeSaved) {

                if (tts != null) {
                    tts.stop();
                    // shutdown releases the engine, so this service's tts cannot speak again
                    // afterwards, and no completion will stop the service: it stops here.
                    tts.shutdown();
                    stopSelf();
                }
            }
        } catch (NullPointerException e) {
            // Settings not ready; nothing to stop
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            try {
                int buildVersion = Build.VERSION.SDK_INT;
                tts.setOnUtteranceProgressListener(new SpeechStopListener(this, 1));
                // "key1" holds a language code, defaulting to "eng", which becomes the Locale
                // asked for.
                Locale locale = new Locale(prefs.getString("key1", "eng"));
                int result = tts.isLanguageAvailable(locale);
                // Only exact LANG_AVAILABLE (0) passes; a country-level or variant-level match (1
                // or 2) also opens the voice-data installer.
                if (result != TextToSpeech.LANG_AVAILABLE) {
                    Intent langdata = new Intent();

                    langdata.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    // A service has no task of its own, so the installer opens in a new one.
                    langdata.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ArrayList<String> c = new ArrayList<>();
                    c.add(prefs.getString("key1", "eng"));
                    langdata.putStringArrayListExtra("checkVoiceDataFor", c);

                    // The installer is started without waiting for it, so the language below is
                    // set from whatever data the engine has now.
                    startActivity(langdata);
                }

                if (buildVersion <= 23) {
                    result = tts.setLanguage(locale);
                } else {
                    result = tts.setLanguage(locale);
                }

                // LANG_MISSING_DATA (-1) and LANG_NOT_SUPPORTED (-2) skip speaking; any available
                // level (0, 1 or 2) goes on.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {

                    if (settings.isSmsKeyEnabled()) {
                        speakMessage();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed engine, an unsupported language, announcing turned off or no sender: nothing
        // is spoken, so the service stops now.
        if (!spoken) {
            stopSelf();
        }

    }

    /**
     * Speaks the prefix and the sender, where a sender equal to "Unknown" in any letter case is
     * replaced by the unKnownCaller string and dashes become spaces. Rate and pitch are read from
     * prefs before each speak call, defaulting to 1.0. With no sender it returns and leaves spoken
     * false.
     */
    public void speakMessage() {


        boolean toggle = ((SharedPreferences) settings.sharedPreferences).getBoolean("toggle_check", false);

        try {
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "" + utteranceId);

            if (settings.isSmsKeyEnabled()) {

                if (NotificationListenersService.senderName != null && NotificationListenersService.senderName.equalsIgnoreCase("Unknown")) {
                    String callerName = getResources().getString(R.string.unKnownCaller);
                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));

                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + callerName.replace("-", " "),
                            TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                } else if (NotificationListenersService.senderName != null) {

                    tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                    tts.setPitch(prefs.getFloat("pitch", 1.0f));
                    tts.speak(beforeSmsText + " " + NotificationListenersService.senderName.replace("-", " "),
                            TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                } else {
                    // Returning before spoken is set lets onInit stop the service.
                    return;
                }
                spoken = true;

                // With toggle on, a second speak with QUEUE_FLUSH replaces the name-only utterance
                // just queued, so prefix, name, suffix and text are spoken as one. With the
                // default texts, sender "Mary-Lou" and text "Hi" give "You have a message from
                // Mary Lou and the message is Hi"; only the name has its dashes replaced.
                if (toggle) {
                    String name = NotificationListenersService.senderName;

                    String message = NotificationListenersService.messageText;
                    if (name.equalsIgnoreCase("Unknown")) {
                        String callerName = getResources().getString(R.string.unKnownCaller);


                        tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                        tts.setPitch(prefs.getFloat("pitch", 1.0f));

                        tts.speak(beforeSmsText + " " + callerName.replace("-", " ")
                                        +" "+afterSmsText+ " "+ message,
                                TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                    } else {


                        tts.setSpeechRate(prefs.getFloat("rate", 1.0f));
                        tts.setPitch(prefs.getFloat("pitch", 1.0f));

                        tts.speak(beforeSmsText + " " + name.replace("-", " ")
                                        +" "+afterSmsText+ " "+ message,
                                TextToSpeech.QUEUE_FLUSH, myHashAlarm);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        Log.d("SMSForegrroundService", "onUtteranceCompleted: ");
        // The id argument is not checked, so any finished utterance stops the service: through
        // stopSelf above API 27 and through stopService with an explicit intent otherwise.
        if (Build.VERSION.SDK_INT > 27) {
            stopSelf();
        } else {
            stopService(new Intent(this, SMSForegrroundService.class));
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A true "Orio" extra makes a running instance stop; other starts do nothing here,
            // since speaking is driven from onInit.
            if (intent != null && intent.getExtras() != null) {
                if (intent.getBooleanExtra("Orio", false)) {
                    stopSelf();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the process is killed before the service stops, the system recreates it and delivers
        // the last intent again.
        return (START_REDELIVER_INTENT);
    }

}
