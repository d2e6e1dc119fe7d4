/*
 * Holds only freeHead, the top of a stack of spare ShakeSample nodes chained through their next
 * fields.
 */
package task;

import shake.ShakeSample;

/** The free list of ShakeSample nodes that ShakeDetector recycles instead of allocating. */
public final class ActionTask {
    public ShakeSample freeHead;

    // ShakeDetector builds it as ActionTask(15, false); the pool needs neither value.
    public ActionTask(int kind, boolean flag) {
    }
}
