// Stand-in for AndroidX webkit's JavaScriptReplyProxy: the app-side peer of a WebView reply proxy.
package app.config;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
