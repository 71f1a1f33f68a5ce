// Stand-in for ExoPlayer's track selection array (only passed as a parameter type).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
