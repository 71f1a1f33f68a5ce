// Stand-in for ExoPlayer's playback parameters (only passed as a parameter type).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
