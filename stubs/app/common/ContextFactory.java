// Stand-in for a transport creation-context factory: holds the context (its clocks are not needed here).
package app.common;

import android.content.Context;

import app.clock.ClockSource;
import app.timing.TimeSource;

public final class ContextFactory {
    public final Context context;

    public ContextFactory(Context context, ClockSource wallClock, TimeSource monotonicClock) {
        this.context = context;
    }
}
