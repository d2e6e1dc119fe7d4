// Stand-in for a Play-services measurement component: it reaches its runtime (and through it the log hub).
package app.analytics;

public class AnalyticsComponent {
    public final AnalyticsRuntime runtime;

    public AnalyticsComponent(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }
}
