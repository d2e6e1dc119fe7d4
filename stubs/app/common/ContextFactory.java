// Stand-in for a transport creation-context factory: nothing here reads its context or clocks.
package app.common;

import android.content.Context;

import app.clock.ClockSource;
import app.timing.TimeSource;

public final class ContextFactory {
    public ContextFactory(Context context, ClockSource wallClock, TimeSource monotonicClock) {
    }
}
