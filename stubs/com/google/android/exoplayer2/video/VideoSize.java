// Stand-in for ExoPlayer's video size (only passed as a parameter type).
package com.google.android.exoplayer2.video;

public class VideoSize {
}
