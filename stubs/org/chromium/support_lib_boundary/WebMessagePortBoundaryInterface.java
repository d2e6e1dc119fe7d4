// Stand-in for the WebView support boundary's message port (a message's transferred port).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
