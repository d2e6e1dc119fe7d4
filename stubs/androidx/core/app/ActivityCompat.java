// Stand-in for AndroidX ActivityCompat: asks for permissions and says whether to show a rationale.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // AndroidX throws IllegalArgumentException for null or empty permission names; this stub
        // does no such check.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
