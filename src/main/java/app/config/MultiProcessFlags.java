/*
 * Reports multi-process WebView support only when the base feature check passes and C1_2 accepts
 * "MULTI_PROCESS". It then asks the WebView statics whether multi-process is enabled, and throws
 * when statics are unsupported.
 */
package app.config;

import app.messaging.MessagingSupport;

import com.google.android.gms.internal.measurement.C1_2;

public final class MultiProcessFlags extends WebFeature {
    public MultiProcessFlags(int id, String name, String featureName) {
        super(id, name, featureName);
    }

    @Override
    public final boolean isSupported() {
        if (super.isSupported()) {
            if (C1_2.m("MULTI_PROCESS")) {
                int token = MessagingSupport.token;
                if (!WebFeatures.staticsSupport.isSupported()) {
                    throw WebFeatures.unsupported();
                }
                return WebViewGlue.factory.getStatics().isMultiProcessEnabled();
            }
            return false;
        }
        return false;
    }
}
