// Stand-in for the ads SDK's JavaScript session service mw: y is its session manager.
package com.google.android.gms.internal.ads;

import app.config.AdSessionManager;

public final class mw {
    public final AdSessionManager y;

    public mw(AdSessionManager y) {
        this.y = y;
    }
}
