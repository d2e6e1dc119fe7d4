// Stand-in for AndroidX ActivityCompat (F.c_2): d asks for permissions, e says whether to show a rationale.
package F;

import android.app.Activity;

public final class c_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
