/*
 * Has a single abstract method, so observer.ShakeCallback can supply it as a default.
 */
package shake;

/** What ShakeDetector tells once it sees a shake; the announcer services implement it. */
public interface ShakeCallback {
    void onShake();
}
