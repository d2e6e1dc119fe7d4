// Stand-in for AndroidX webkit's WebViewFeatureInternal: the features AnnouncerHub and MultiProcessFlags check.
package app.config;

public final class WebFeatures {
    public static final WebFeature messagePayload = new WebFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final WebFeature staticsSupport = new WebFeature(1, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
