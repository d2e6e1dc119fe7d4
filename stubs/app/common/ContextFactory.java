// Stand-in for a transport creation-context factory: the context with its wall clock and monotonic clock.
package app.common;

import android.content.Context;

import app.clock.ClockSource;
import app.timing.TimeSource;

public final class ContextFactory {
    public final Context context;
    public final ClockSource wallClock;
    public final TimeSource monotonicClock;

    public ContextFactory(Context context, ClockSource wallClock, TimeSource monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
