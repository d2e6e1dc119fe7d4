// Stand-in for the ads SDK's JavaScript ad session Ru: a() finishes it; no ad plays here, so there is nothing to end.
package com.google.android.gms.internal.ads;

public final class Ru {
    public void a() {
    }
}
