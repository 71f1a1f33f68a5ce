// Stand-in for ExoPlayer's base player: seekTo(positionMs).
package com.google.android.exoplayer2;

public abstract class BasePlayer {
    public abstract void seekTo(long positionMs);
}
