// Stand-in for the Play-services measurement runtime: owns the log hub and checks a sub-component is ready before use.
package app.analytics;

public class AnalyticsRuntime {
    public final LogHub logs = new LogHub();

    public AnalyticsRuntime() {
        logs.initialized = true;
    }

    // A missing or not yet initialized component must not be used.
    public static void ensureInitialized(LogHub hub) {
        if (hub == null) throw new IllegalStateException("Component not created");
        if (!hub.initialized) throw new IllegalStateException("Component not initialized");
    }
}
