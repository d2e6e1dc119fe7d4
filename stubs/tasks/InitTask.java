// Stand-in for the ad SDK start-up task (tasks.InitTask): no network to reach, so start-up completes at once
// and the callback runs on the main looper.
package tasks;

import com.google.android.gms.ads.AdRequest;

public final class InitTask {
    public boolean initialized;

    public void start(Runnable callback) {
        AdRequest.post(() -> {
            initialized = true;
            callback.run();
        });
    }
}
