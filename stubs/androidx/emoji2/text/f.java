// Stand-in for the ad SDK start-up builder (androidx.emoji2.text.f): a is its config, b its delay; a() builds the task.
package androidx.emoji2.text;

import android.content.Context;

import config.ConfigFactory;
import delay.DelayFactory;
import tasks.InitTask;

public final class f {
    public ConfigFactory a;
    public DelayFactory b;

    public f(Context context) {
    }

    public InitTask a() {
        return new InitTask();
    }
}
