// Stand-in for the ads SDK's overlay event vw: a code and an identifier.
package com.google.android.gms.internal.ads;

public final class vw {
    public final int a;
    public final String b;

    public vw(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
