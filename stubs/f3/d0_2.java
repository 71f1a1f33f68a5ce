// Stand-in for the media engine's player: it reads the media item through its data source off the
// main thread, takes an MP3's duration from its first frame header (constant bit rate; unknown
// otherwise) and reports BUFFERING (2) then READY (3), or onPlayerError when the source can't be
// read. While playWhenReady the position advances on the main looper's clock and ENDED (4) is
// reported at the end; seekTo (o) moves the position.
package f3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

public class d0_2 extends f_2 implements t_2 {
    private static final long UNSET = -9223372036854775807L;
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public final w4.o_2<d1_2.d_2> l = new w4.o_2<>();
    public final b_2 y = new b_2();
    public b1_2 a0 = new b1_2();
    public long c0;
    public final x1_2.b_2 n = new x1_2.b_2();
    public final x1_2.c_2 a = new x1_2.c_2();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::ended;
    private f4.r_2 source;
    private int state = 1;
    private int load;
    private boolean playWhenReady;
    private long durationMs = UNSET;
    /** The position at startedAt, the main looper's uptime when it was last taken. */
    private long positionMs;
    private long startedAt;

    public d0_2(t_2.b_2 builder, Object clock) {
    }

    public boolean w() {
        return playWhenReady;
    }

    public void J(boolean play) {
        P();
        rebase();
        playWhenReady = play;
        schedule();
    }

    public void I(f4.r_2 mediaSource) {
        P();
        L(false, null);
        source = mediaSource;
        positionMs = 0;
        durationMs = UNSET;
    }

    /** Prepare: reads the source, then reports READY with its duration or the read error. */
    public void E() {
        P();
        int current = ++load;
        f4.r_2 reading = source;
        a0 = new b1_2();
        a0.a.empty = false;
        setState(2);
        new Thread(() -> {
            try (InputStream in = reading.open()) {
                long duration = durationMs(in.readAllBytes());
                post(current, () -> ready(duration));
            } catch (IOException e) {
                post(current, () -> failed(e));
            }
        }).start();
    }

    public void F() {
        L(false, null);
        l.g = true;
        l.d.clear();
    }

    public long v() {
        return durationMs;
    }

    public long m() {
        long position = positionMs;
        if (state == 3 && playWhenReady) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return durationMs == UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public void o(long position) {
        P();
        rebase();
        positionMs = durationMs == UNSET ? position : Math.min(position, durationMs);
        if (state == 4) {
            setState(3);
        }
        schedule();
    }

    /** Checks that the player is used on the main thread. */
    public void P() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean a() {
        return false;
    }

    public int h() {
        return 0;
    }

    /** The window position of a period position: the one period starts at the window's start. */
    public long D(x1_2 timeline, b1_2.a_2 periodId, long positionUs) {
        return positionUs;
    }

    /** Stops: drops any read in progress and goes idle. */
    public void L(boolean reset, Object error) {
        P();
        rebase();
        load++;
        state = 1;
        schedule();
    }

    private void ready(long duration) {
        rebase();
        durationMs = duration;
        a0.a.durationUs = duration == UNSET ? UNSET : duration * 1000;
        a0.q = a0.a.durationUs;
        setState(3);
        schedule();
    }

    private void failed(IOException e) {
        state = 1;
        each(listener -> listener.onPlayerError(new a1_2(e)));
    }

    private void ended() {
        rebase();
        positionMs = durationMs;
        setState(4);
    }

    private void rebase() {
        positionMs = m();
        startedAt = SystemClock.uptimeMillis();
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (state == 3 && playWhenReady && durationMs != UNSET) {
            handler.postAtTime(end, startedAt + Math.max(0, durationMs - positionMs));
        }
    }

    private void setState(int newState) {
        state = newState;
        each(listener -> listener.onPlaybackStateChanged(newState));
    }

    private void each(Consumer<d1_2.d_2> event) {
        for (w4.o_2.c_2<d1_2.d_2> holder : l.d) {
            event.accept(holder.a);
        }
    }

    private void post(int current, Runnable result) {
        handler.post(() -> {
            if (current == load) {
                result.run();
            }
        });
    }

    /** From the first MPEG audio layer III frame header (after any ID3v2 tag), at constant bit rate. */
    static long durationMs(byte[] data) {
        int start = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            start = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        for (int i = start; i + 3 < data.length; i++) {
            int second = data[i + 1] & 0xff;
            int version = (second >> 3) & 3;
            int layer = (second >> 1) & 3;
            int bitrateIndex = (data[i + 2] & 0xff) >> 4;
            if ((data[i] & 0xff) == 0xff && (second & 0xe0) == 0xe0 && version != 1 && layer == 1
                    && bitrateIndex > 0 && bitrateIndex < 15) {
                int kbps = (version == 3 ? MPEG1_KBPS : MPEG2_KBPS)[bitrateIndex];
                return (data.length - i) * 8L / kbps;
            }
        }
        return UNSET;
    }

    /** The audio focus manager: focus is left to the app, which asks for it itself. */
    public static class b_2 {
        public void e(boolean playWhenReady, int playbackState) {
        }
    }
}
