/*
 * Copies the start-up task's initialized flag into AdFrequency.sdkReady before calling the next
 * listener, so whatever that listener runs already sees the result.
 */
package support;

import app.ads.AdDismissListener;
import app.ads.AdFrequency;

import tasks.InitTask;

/** The ad SDK start-up has answered: remember it, then let the splash ask for its ad. */
public final class InitCallback implements Runnable {
    public final InitTask task;
    public final AdDismissListener next;

    public InitCallback(InitTask task, AdDismissListener next) {
        this.task = task;
        this.next = next;
    }

    @Override
    public void run() {
        AdFrequency.sdkReady = task.initialized;
        next.onAction();
    }
}
