// Stand-in for the ads SDK's flag store zzbd: each flag reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.e8;

public final class zzbd {
    static final zzbd INSTANCE = new zzbd();

    public static zzbd zzc() {
        return INSTANCE;
    }

    public Object a(e8 flag) {
        return flag.value;
    }
}
