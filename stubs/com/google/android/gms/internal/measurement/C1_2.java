// Stand-in for the Play-services/AndroidX static helpers merged into C1_2: bundle lookups and the WebView feature check.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import app.config.WebViewGlue;

import java.util.Arrays;

public final class C1_2 {
    // A result kept in the saved bundle under this key, or null.
    public static Object l(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }

    // True when the installed WebView's support glue reports this feature.
    public static boolean m(String feature) {
        return Arrays.asList(WebViewGlue.factory.getSupportedFeatures()).contains(feature);
    }
}
