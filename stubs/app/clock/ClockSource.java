// Stand-in for a transport wall-clock source; the kind (which clock) matters to nobody here.
package app.clock;

public final class ClockSource {
    public ClockSource(int kind) {
    }
}
