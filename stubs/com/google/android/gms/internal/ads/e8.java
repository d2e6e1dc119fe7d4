// Stand-in for the ads SDK's flag e8: a named flag with its default value.
package com.google.android.gms.internal.ads;

public final class e8 {
    public final String name;
    public final Object value;

    public e8(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
