// Stand-in for ExoPlayer's track selection parameters (only passed as a parameter type).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionParameters {
}
