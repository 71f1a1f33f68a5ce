// Stand-in for the media engine's utilities: SDK level a, areEqual a, usToMs K, constrainValue h.
package w4;

import android.os.Build;

import java.util.Objects;

public class b0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Microseconds to milliseconds; the unset and end-of-source markers pass unchanged. */
    public static long K(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static int h(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
