/*
 * Static helpers that wrap single platform calls. They create a notification channel, set a
 * configuration's colorMode, and turn on StrictMode unbuffered I/O detection. They also start a
 * foreground service and register broadcast receivers with flags, either openly or restricted to
 * senders that hold a permission.
 */
package app.compat;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.StrictMode;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.NotificationListenersService;

import receiver.ReceiverAdapter;

public abstract class SystemCompat {
    public static NotificationChannel createNotificationChannel(String id, String name) {
        // The third argument is the channel's importance level, fixed at 2 for every channel made
        // here.
        return new NotificationChannel(id, name, 2);
    }

    /**
     * Writes the colorMode field directly, overwriting whatever mode the Configuration held.
     */
    public static void setColorMode(Configuration configuration, int mode) { configuration.colorMode = mode; }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder b) { b.detectUnbufferedIo(); }

    public static void startForegroundServiceCompat(NotificationListenersService s, Intent i) {
        s.startForegroundService(i);
    }

    /**
     * Flags pass straight to the three-argument registerReceiver, which carries the export flags.
     */
    public static void registerReceiverCompat(Context context, ReceiverAdapter b, IntentFilter f, int flags) {
        context.registerReceiver(b, f, flags);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver r, IntentFilter f, int flags) {
        // Only broadcasts from senders holding the named permission are delivered, and the null
        // scheduler means onReceive runs on the main thread.
        context.registerReceiver(r, f, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
