/*
 * Picks the service start call by API level and adjusts notification channels for the announcer
 * services. The public channel helpers only forward: configure silences the channel, applyDefaults
 * turns off vibration, and createChannel defers to SystemCompat.
 */
package helpers;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.compat.SystemCompat;

/** Starts the announcer services and sets up their foreground-notification channel. */
public final class NotificationChannelHelper {
    // From API 26 a background start must be a foreground-service start.
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    // The framework channel classes need no set-up before use; the services still call these first.
    public static void prepareChannels() {
    }

    public static void prepare() {
        prepareChannels();
    }

    public static NotificationChannel createChannel(String id, String name) {
        return SystemCompat.createNotificationChannel(id, name);
    }

    // The services speak; their status channel must not ring over the speech.
    public static void registerChannel(NotificationChannel channel) {
        // Passing null for both the sound and its audio attributes leaves the channel silent.
        // Nothing here hands the channel to the system.
        channel.setSound(null, null);
    }

    public static void configure(NotificationChannel channel) {
        registerChannel(channel);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void applyDefaults(NotificationChannel channel) {
        configureChannel(channel);
    }
}
