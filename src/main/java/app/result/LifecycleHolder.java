/*
 * Keeps a Lifecycle together with a list of pending events that starts empty.
 */
package app.result;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleHolder {
    public final Lifecycle lifecycle;
    public final ArrayList pendingEvents;

    public LifecycleHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.pendingEvents = new ArrayList();
    }
}
