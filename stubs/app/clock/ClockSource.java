// Stand-in for a transport wall-clock source; the kind says which clock.
package app.clock;

public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
