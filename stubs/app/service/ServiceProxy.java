// Stand-in for a Play-services AIDL proxy: the remote binder under this service's interface descriptor.
package app.service;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class ServiceProxy extends x_2 {
    public static final String DESCRIPTOR = "app.service.IRemoteService";

    public ServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
