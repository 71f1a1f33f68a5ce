// Stand-in for ExoPlayer's player: it reads the media item through its data source off the main
// thread, takes an MP3's duration from its first frame header (constant bit rate; unknown otherwise)
// and reports BUFFERING then READY, or onPlayerError when the source can't be read. While
// playWhenReady the position advances on the main looper's clock and ENDED is reported at the
// end; seekTo moves the position.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

public class ExoPlayerImpl extends BasePlayer implements ExoPlayer {
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public final ListenerSet<Player.Listener> listeners = new ListenerSet<>();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public long maskingWindowPositionMs;
    public final Timeline.Period period = new Timeline.Period();
    public final Timeline.Window window = new Timeline.Window();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::ended;
    private MediaSource source;
    private int state = STATE_IDLE;
    private int load;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    /** The position at startedAt, the main looper's uptime when it was last taken. */
    private long positionMs;
    private long startedAt;

    public ExoPlayerImpl(ExoPlayer.Builder builder, Object wrappingPlayer) {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        verifyApplicationThread();
        rebase();
        playWhenReady = play;
        schedule();
    }

    public void setMediaSource(MediaSource mediaSource) {
        verifyApplicationThread();
        stop(false, null);
        source = mediaSource;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
    }

    /** Prepare: reads the source, then reports READY with its duration or the read error. */
    public void prepare() {
        verifyApplicationThread();
        int current = ++load;
        MediaSource reading = source;
        playbackInfo = new PlaybackInfo();
        playbackInfo.timeline.empty = false;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            try (InputStream in = reading.open()) {
                long duration = durationMs(in.readAllBytes());
                post(current, () -> ready(duration));
            } catch (IOException e) {
                post(current, () -> failed(e));
            }
        }).start();
    }

    public void release() {
        stop(false, null);
        listeners.released = true;
        listeners.listeners.clear();
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (state == STATE_READY && playWhenReady) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public void seekTo(long position) {
        verifyApplicationThread();
        rebase();
        positionMs = durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        schedule();
    }

    /** Checks that the player is used on the main thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean isPlayingAd() {
        return false;
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    /** The window position of a period position: the one period starts at the window's start. */
    public long periodPositionUsToWindowPositionUs(Timeline timeline, MediaSource.MediaPeriodId periodId, long positionUs) {
        return positionUs;
    }

    /** Stops: drops any read in progress and goes idle. */
    public void stop(boolean reset, Object error) {
        verifyApplicationThread();
        rebase();
        load++;
        state = STATE_IDLE;
        schedule();
    }

    private void ready(long duration) {
        rebase();
        durationMs = duration;
        playbackInfo.timeline.durationUs = duration == C.TIME_UNSET ? C.TIME_UNSET : duration * 1000;
        playbackInfo.bufferedPositionUs = playbackInfo.timeline.durationUs;
        setState(STATE_READY);
        schedule();
    }

    private void failed(IOException e) {
        state = STATE_IDLE;
        each(listener -> listener.onPlayerError(new PlaybackException(e)));
    }

    private void ended() {
        rebase();
        positionMs = durationMs;
        setState(STATE_ENDED);
    }

    private void rebase() {
        positionMs = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (state == STATE_READY && playWhenReady && durationMs != C.TIME_UNSET) {
            handler.postAtTime(end, startedAt + Math.max(0, durationMs - positionMs));
        }
    }

    private void setState(int newState) {
        state = newState;
        each(listener -> listener.onPlaybackStateChanged(newState));
    }

    private void each(Consumer<Player.Listener> event) {
        for (ListenerSet.ListenerHolder<Player.Listener> holder : listeners.listeners) {
            event.accept(holder.listener);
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
        return C.TIME_UNSET;
    }
}
