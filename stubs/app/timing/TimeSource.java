// Stand-in for a transport monotonic time source; the kind (which clock) matters to nobody here.
package app.timing;

public final class TimeSource {
    public TimeSource(int kind) {
    }
}
