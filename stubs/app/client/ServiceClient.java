// Stand-in for a Play-services GmsClient: hands out the proxy of its connected remote service.
package app.client;

import android.os.RemoteException;

public abstract class ServiceClient {
    public abstract Object getService() throws RemoteException;
}
