/*
 * Holds only fields and no logic, so whatever changes the queue must keep size and count in step
 * with it.
 */
package queue;

import shake.ShakeSample;
import task.ActionTask;

/** ShakeDetector's time window: a linked queue of samples, how many are queued and shaking. */
public final class ShakeWindow {
    public ShakeSample head, tail;
    public int size, count;
    public ActionTask pool;
}
