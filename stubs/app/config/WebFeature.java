// Stand-in for AndroidX webkit's ApiFeature: supported when the WebView reports featureName.
package app.config;

import com.google.android.gms.internal.measurement.C1_2;

public class WebFeature {
    public final String featureName;

    public WebFeature(int id, String name, String featureName) {
        this.featureName = featureName;
    }

    // Supported when the installed WebView reports the feature.
    public boolean isSupported() {
        // Checks only the WebView; AndroidX's ApiFeature also counts framework support.
        return C1_2.m(featureName);
    }
}
