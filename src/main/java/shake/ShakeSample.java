/*
 * A mutable node whose next field links it into either the window queue or the free list.
 */
package shake;

/** One accelerometer sample in ShakeDetector's window; nodes are linked and reused. */
public final class ShakeSample {
    public long timestamp;
    public boolean shaking;
    public ShakeSample next;
}
