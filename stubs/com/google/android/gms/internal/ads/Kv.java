// Stand-in for the ads SDK's latency listener Kv: a timing, or a failure with its message.
package com.google.android.gms.internal.ads;

public interface Kv {
    void b(int code, long startTime);

    void c(int code, String message, long startTime);
}
