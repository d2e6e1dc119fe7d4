/*
 * Watches posted notifications. When the battery check passes, it reads sender and text from
 * message-app notifications into static fields and starts the SMS foreground service according to
 * ringer mode. Packages whose name contains "messaging", "mms" or "conversations" count as message
 * apps. Two fixed call-screen packages only update the static fields. The fields are set before
 * the service is started. Below the battery threshold, a toast is shown instead.
 */
package com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices;

import app.config.AnnouncerHub;

import logging.Logger;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.widget.Toast;

import app.compat.SystemCompat;

import java.util.Objects;

public class NotificationListenersService extends NotificationListenerService {
    /**
     * Holds the last parsed sender; together with messageText it is overwritten by each accepted
     * notification. It starts as null while messageText starts empty.
     */
    public static String senderName;
    public static String messageText = "";
    public NotificationListenersService self;
    public AnnouncerHub settings;
    public AudioManager audioManager;

    public Intent serviceIntent;

    @Override
    public final void onCreate() {

        super.onCreate();
        Log.d("NotificationListenersService", "onCreate: ");
        // Created here because notification callbacks only arrive after onCreate has run.
        settings = new AnnouncerHub(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        self = this;

    }

    @Override
    public final void onListenerDisconnected() {

        Object[] objArr = new Object[0];
        Logger.instance.log(objArr);
        super.onListenerDisconnected();

    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        Log.d("NotificationListenersService", "ID :" + sbn.getId() + " \t " + sbn.getNotification().tickerText + " \t " + sbn.getPackageName());
        // Checked before package filtering, so on low battery every posted notification, not only
        // messages, shows the toast.
        if (settings.isBatteryAboveThreshold(self)) {
            // A substring match on the package name, so any package containing these words
            // qualifies, e.g. one ending in ".messaging".
            if (sbn.getPackageName().contains("messaging") || sbn.getPackageName().contains("mms") || sbn.getPackageName().contains("conversations") ) {
                Notification notification = sbn.getNotification();
                Bundle extras = notification.extras;
                if (extras != null) {
                    try {
                        // Message apps may post styled text, which getString would read as null.
                        String msgText = Objects.toString(sbn.getNotification().extras.getCharSequence("android.text"), null);
                        String title = Objects.toString(extras.getCharSequence("android.title"), null);
                        // Skips summary notifications whose text contains "messages", e.g. "3 new
                        // messages". A null title or text also skips.
                        if (title != null && msgText!= null && !msgText.contains("messages")) {
                            // A '+' anywhere in the title, as in a raw number like "+15551234",
                            // turns the sender into "unknown". Names without '+' are kept.
                            if (title.contains("+")) {
                                senderName = "unknown";
                            } else {
                                senderName = title;
                            }
                            messageText = msgText;
                            serviceIntent = new Intent(self, SMSForegrroundService.class);
                            if (settings.isSmsKeyEnabled()) {
                                // Silent and vibrate start the service only if their checkbox
                                // (default true) is set. Normal mode always starts it, and other
                                // modes start nothing.
                                switch (audioManager.getRingerMode()) {
                                    case AudioManager.RINGER_MODE_SILENT:
                                        if (((SharedPreferences) settings.delegate).getBoolean("cb_silent_check", true)) {
                                            // API 26 and later use the compat foreground start,
                                            // since a plain startService from the background is
                                            // refused there. Failures in either path are only
                                            // logged.
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                try {
                                                    SystemCompat.startForegroundServiceCompat(self, serviceIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    self.startService(serviceIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    case AudioManager.RINGER_MODE_VIBRATE:
                                        if (((SharedPreferences) settings.delegate).getBoolean("cb_vib_check", true)) {
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                Log.d("NotificationListenersService", "onCallStateChanged: ORIO");
                                                try {
                                                    SystemCompat.startForegroundServiceCompat(self, serviceIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    self.startService(serviceIntent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;

                                    case AudioManager.RINGER_MODE_NORMAL:
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            try {
                                                SystemCompat.startForegroundServiceCompat(self, serviceIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                self.startService(serviceIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }

                            }

                        }

                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }


            } else if (sbn.getPackageName().equals("com.samsung.android.incallui") || sbn.getPackageName().equals("com.samsung.android") ){
                Bundle extras = sbn.getNotification().extras;
                if (extras != null) {
                    try {
                        String msgText = Objects.toString(sbn.getNotification().extras.getCharSequence("android.text"), null);
                        String title = Objects.toString(extras.getCharSequence("android.title"), null);
                        // A null text or title throws here and is caught before any field changes.
                        // The test is for "message", singular, unlike the filter above.
                        if (msgText.contains("message")) {
                            // Here only a leading '+' marks the sender as unknown.
                            if (title.startsWith("+")) {
                                senderName = "unknown";
                            } else {
                                senderName = title;
                            }
                            messageText = msgText;
                            Log.d("NotificationListenersService", "MSG: " + msgText +" FROM: "+title);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }


            }

        }else {
           // Shown once for each notification posted while the battery check fails.
           Toast.makeText(getApplicationContext(), "It will not announce due to low Battery", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        // Removals are only logged, and the static fields keep their values.
        Log.i("Msg", "Notification Removed");
    }
}
