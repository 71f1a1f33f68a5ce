// Stand-in for ExoPlayer's timeline: one window of one period, durationUs unknown until read.
package com.google.android.exoplayer2;

public class Timeline {
    public boolean empty = true;
    public long durationUs = C.TIME_UNSET;

    public boolean isEmpty() {
        return empty;
    }

    public Window getWindow(int windowIndex, Window window) {
        window.durationUs = durationUs;
        return window;
    }

    public Period getPeriodByUid(Object periodUid, Period period) {
        period.durationUs = durationUs;
        return period;
    }

    /** A period: no ad groups, so every ad group time is the end of the source. */
    public static class Period {
        public long durationUs;

        public long getAdGroupTimeUs(int adGroupIndex) {
            return Long.MIN_VALUE;
        }
    }

    /** A window. */
    public static class Window {
        public long durationUs;
    }
}
