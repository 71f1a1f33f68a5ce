// Stand-in for ExoPlayer's media metadata (only passed as a parameter type).
package com.google.android.exoplayer2;

public class MediaMetadata {
}
