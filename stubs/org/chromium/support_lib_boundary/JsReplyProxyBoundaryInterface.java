// Stand-in for the WebView support boundary's JS reply proxy (answers the page that posted a message).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
