// Stand-in for ExoPlayer's track group array (only passed as a parameter type).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
