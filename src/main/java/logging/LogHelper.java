/*
 * Static logging helpers: info and debug format one argument into the message, while error passes
 * the message and throwable to Log.e unformatted.
 */
package logging;

import android.util.Log;

// Formatted logging over android.util.Log.
public final class LogHelper {

    private LogHelper() {
    }

    public static void info(String tag, String format, Object argument) {
        Log.i(tag, String.format(format, argument));
    }

    public static void debug(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
