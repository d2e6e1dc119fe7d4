// Stand-in for a logging facade (Timber-like): one shared instance that writes its arguments to the debug log.
package logging;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    public static final Logger instance = new Logger();

    public void log(Object... args) {
        Log.d("Logger", Arrays.toString(args));
    }
}
