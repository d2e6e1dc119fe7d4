// Stand-in for the measurement dispatch task (a0_2): registers a listener wrapper with the service on the measurement thread.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class a0_2 implements Runnable {
    public final n0 measurement;
    public final k0_2 listener;

    public a0_2(n0 measurement, k0_2 listener) {
        this.measurement = measurement;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Without a connected service there is nobody to register with.
            if (measurement.f == null) throw new IllegalStateException("Measurement service not available");
            measurement.f.registerOnMeasurementEventListener(listener);
        } catch (Exception e) {
            Log.w("FA", "Failed to register event listener: " + e);
        }
    }
}
