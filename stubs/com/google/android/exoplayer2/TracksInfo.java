// Stand-in for ExoPlayer's tracks info (only passed as a parameter type).
package com.google.android.exoplayer2;

public class TracksInfo {
}
