// Stand-in for the ads SDK's logger nv: j logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class nv {
    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
