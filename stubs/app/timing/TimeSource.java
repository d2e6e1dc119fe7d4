// Stand-in for a transport monotonic time source; the kind says which clock.
package app.timing;

public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
