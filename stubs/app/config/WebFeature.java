// Stand-in for AndroidX webkit's ApiFeature: a public feature name and the name the WebView reports it under.
package app.config;

import com.google.android.gms.internal.measurement.C1_2;

public class WebFeature {
    public final int id;
    public final String name;
    public final String featureName;

    public WebFeature(int id, String name, String featureName) {
        this.id = id;
        this.name = name;
        this.featureName = featureName;
    }

    // Supported when the installed WebView reports the feature.
    public boolean isSupported() {
        return C1_2.m(featureName);
    }
}
