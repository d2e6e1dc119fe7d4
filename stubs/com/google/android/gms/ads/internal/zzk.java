// Stand-in for the ads SDK's internal zzk: holds E, the latency log AnnouncerHub's b/c report to. No server
// receives the timings here, so they are kept in entries: a test reads it to see the elapsed times reported.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;

public final class zzk {
    public final Latency E = new Latency();

    // Records each timing as "code:elapsedMs", a failure with ":message" added.
    public static final class Latency {
        public final ArrayList<String> entries = new ArrayList<>();

        public void p(int code, long elapsedMs) {
            entries.add(code + ":" + elapsedMs);
        }

        public void q(int code, long elapsedMs, Object extra1, Object extra2, String message) {
            entries.add(code + ":" + elapsedMs + ":" + message);
        }
    }
}
