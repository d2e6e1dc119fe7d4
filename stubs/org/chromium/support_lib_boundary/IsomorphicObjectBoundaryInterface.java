// Stand-in for the WebView support boundary's isomorphic object: keeps one app-side peer per WebView object.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerFactory);
}
