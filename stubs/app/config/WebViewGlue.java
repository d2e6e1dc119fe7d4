// Stand-in for AndroidX webkit's WebView glue: the installed WebView's support provider. This host's WebView has no
// support glue, so it reports no features and has no statics.
package app.config;

public class WebViewGlue {
    // The one test switch: the app only reads factory; a test installs a provider with features through it.
    public static WebViewGlue factory = new WebViewGlue();

    public String[] getSupportedFeatures() {
        return new String[0];
    }

    public Statics getStatics() {
        throw WebFeatures.unsupported();
    }

    public interface Statics {
        boolean isMultiProcessEnabled();
    }
}
