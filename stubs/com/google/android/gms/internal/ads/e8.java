// Stand-in for the ads SDK's flag e8: a flag with its default value.
package com.google.android.gms.internal.ads;

public final class e8 {
    public final Object value;

    public e8(Object value) {
        this.value = value;
    }
}
