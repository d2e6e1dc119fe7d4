// Stand-in for one Play-services measurement log channel: writes "message: args" to the Android log at its priority.
package app.analytics;

import android.util.Log;

public class LogChannel {
    public final int priority;
    public final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void message(String message) {
        write(message);
    }

    public void messageWith(String message, Object arg) {
        write(message + ": " + arg);
    }

    public void messageWithPair(Object arg1, Object arg2, String message) {
        write(message + ": " + arg1 + ", " + arg2);
    }

    public void messageWithTriple(String message, Object arg1, Object arg2, Object arg3) {
        write(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    private void write(String line) {
        Log.println(priority, tag, line);
    }
}
