// Stand-in for the Play-services measurement client (n0): its listener list, its service and its own dispatch thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n0 {
    // Pairs of (app listener, service-side wrapper).
    public final ArrayList c = new ArrayList();
    // The measurement service; null while none is connected.
    public Service f;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Runs the task on the measurement thread, in submission order.
    public void c(Runnable task) {
        executor.execute(task);
    }

    public interface Service {
        void registerOnMeasurementEventListener(k0_2 listener) throws RemoteException;
    }
}
