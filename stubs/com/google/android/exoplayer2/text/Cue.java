// Stand-in for ExoPlayer's text cue (only passed as a parameter type).
package com.google.android.exoplayer2.text;

public class Cue {
}
