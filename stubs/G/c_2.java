// Stand-in for AndroidX ContextCompat (G.c_2): a checks one permission (0 = granted).
package G;

import android.content.Context;

public final class c_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
