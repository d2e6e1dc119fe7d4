// Stand-in for the measurement event-listener wrapper (k0_2): what the measurement service is handed for one app listener.
package com.google.android.gms.internal.measurement;

import app.events.EventListener;

public final class k0_2 {
    public final EventListener listener;

    public k0_2(EventListener listener) {
        this.listener = listener;
    }
}
