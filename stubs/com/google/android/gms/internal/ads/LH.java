// Stand-in for the ads SDK's helper LH: z(e) tells whether a foreground start was refused by the system.
package com.google.android.gms.internal.ads;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;

public final class LH {
    // Such a refusal (API 31+) is expected when started from the background; the caller swallows it.
    public static boolean z(Throwable e) {
        return Build.VERSION.SDK_INT >= 31 && e instanceof ForegroundServiceStartNotAllowedException;
    }
}
