// Stand-in for the media engine's timeline: one window of one period, durationUs unknown until read.
package f3;

public class x1_2 {
    public boolean empty = true;
    public long durationUs = -9223372036854775807L;

    public boolean r() {
        return empty;
    }

    public c_2 o(int windowIndex, c_2 window) {
        window.t = durationUs;
        return window;
    }

    public b_2 i(Object periodUid, b_2 period) {
        period.d = durationUs;
        return period;
    }

    /** A period: duration d; no ad groups, so every ad group time is the end of the source. */
    public static class b_2 {
        public long d;

        public long d(int adGroupIndex) {
            return Long.MIN_VALUE;
        }
    }

    /** A window: duration t. */
    public static class c_2 {
        public long t;
    }
}
