package app.result;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

/**
 * Holds a lifecycle and a list of pending events, which starts empty.
 */
public final class LifecycleHolder {
    public final t_2 lifecycle;
    public final ArrayList pendingEvents;

    public LifecycleHolder(t_2 lifecycle) {
        this.lifecycle = lifecycle;
        this.pendingEvents = new ArrayList();
    }
}
