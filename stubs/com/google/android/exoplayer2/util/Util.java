// Stand-in for ExoPlayer's utilities: SDK_INT, areEqual, usToMs, constrainValue.
package com.google.android.exoplayer2.util;

import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Objects;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Microseconds to milliseconds; the unset and end-of-source markers pass unchanged. */
    public static long usToMs(long timeUs) {
        return timeUs == C.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
