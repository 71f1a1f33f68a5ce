/*
 * Info, warning and error map to Log.i, Log.w and Log.e; each runs String.format first, so a
 * literal percent sign needs %% or formatting may throw.
 */
package logging;

import android.util.Log;

/** A log with a fixed tag; messages are format strings. */
public class TaggedLogger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void warning(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
