// Stand-in for AndroidX NotificationCompat.Builder (notifications.NotificationBuilder; also F.p_2): builds a platform Notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Overlong text is cut, as NotificationCompat does.
    public static CharSequence toCharSequence(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Only the small icon, title, text, content intent, priority and category reach the result,
     * whereas NotificationCompat.Builder carries every field set on it.
     */
    public Notification build() {
        return new Notification.Builder(context, channelId).setSmallIcon(notification.icon).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent).setPriority(priority).setCategory(category).build();
    }
}
