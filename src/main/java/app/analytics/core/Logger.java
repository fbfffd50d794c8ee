/*
 * Writes log lines through android.util.Log.println at the priority it is given; debug, warn and
 * error are shortcuts that pass the matching Log priority to log.
 */
package app.analytics.core;

import android.util.Log;

/**
 * Flurry's log; levels are android.util.Log's (3 is DEBUG).
 */
public final class Logger {

    public static void log(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }
}
