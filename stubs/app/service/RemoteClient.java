// Stand-in for a Play-services client bound to a remote service binder.
package app.service;

import android.os.DeadObjectException;
import android.os.IBinder;

import app.client.ServiceClient;

public final class RemoteClient extends ServiceClient {
    // Null until the service is connected.
    public IBinder binder;

    public RemoteClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() throws DeadObjectException {
        if (binder == null) throw new DeadObjectException("Not connected");
        return new ServiceProxy(binder);
    }
}
