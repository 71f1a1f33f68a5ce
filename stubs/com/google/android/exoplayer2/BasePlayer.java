// Stand-in for ExoPlayer's base player: the player's common base class.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
}
