// Stand-in for ExoPlayer's playback error: the error reported to onPlayerError.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(Throwable cause) {
        super(cause);
    }
}
