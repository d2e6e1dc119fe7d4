// Stand-in for the ads SDK's JavaScript ad session Ru: a() finishes it.
package com.google.android.gms.internal.ads;

public final class Ru {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
