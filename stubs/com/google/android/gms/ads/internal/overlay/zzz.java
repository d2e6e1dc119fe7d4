// Stand-in for the ads SDK's overlay listener zzz: an identifier, state, and the events sent to it. No ad page
// receives them here, so they are kept in sent: a test reads it to see which event each overlay code sends.
package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.HashMap;

public final class zzz {
    public String a;
    public Object b;
    public boolean e;
    public final ArrayList<String> sent = new ArrayList<>();

    // Sends a named overlay event with its parameters (kept here, e.g. "onLMDOverlayClose{}").
    public void a(String event, HashMap params) {
        sent.add(event + params);
    }
}
