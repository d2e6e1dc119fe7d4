// Stand-in for the Play-services measurement logger: one channel per level, with monitored, unmonitored and service variants.
package app.analytics;

import android.util.Log;

public class LogHub {
    public boolean initialized;
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE, "FA");
    public final LogChannel debugLog = new LogChannel(Log.DEBUG, "FA");
    public final LogChannel infoLog = new LogChannel(Log.INFO, "FA");
    public final LogChannel errorLog = new LogChannel(Log.ERROR, "FA");
    public final LogChannel unmonitoredErrorLog = new LogChannel(Log.ERROR, "FA");
    public final LogChannel serviceErrorLog = new LogChannel(Log.ERROR, "FA-SVC");
    public final LogChannel warningLog = new LogChannel(Log.WARN, "FA");
    public final LogChannel unmonitoredWarningLog = new LogChannel(Log.WARN, "FA");
    public final LogChannel serviceWarningLog = new LogChannel(Log.WARN, "FA-SVC");
}
