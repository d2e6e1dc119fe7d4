// Stand-in for the Play-services binder proxy base (x_2): the remote binder and its interface descriptor.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class x_2 {
    public final IBinder y;
    public final String z;

    public x_2(IBinder binder, String descriptor) {
        this.y = binder;
        this.z = descriptor;
    }
}
