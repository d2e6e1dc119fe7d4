// Stand-in for AndroidX ServiceCompat.startForeground (notifications.ForegroundCompat; also F.g_2.f/e): id 1 with a service type.
package notifications;

import android.app.Notification;
import android.app.Service;

public final class ForegroundCompat {
    public static void startForegroundWithType34(Service service, Notification notification, int type) {
        // The notification id is always 1 here; AndroidX ServiceCompat.startForeground takes the
        // id from its caller.
        service.startForeground(1, notification, type);
    }

    public static void startForegroundWithType29(Service service, Notification notification, int type) {
        service.startForeground(1, notification, type);
    }
}
