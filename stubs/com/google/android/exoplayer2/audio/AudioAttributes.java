// Stand-in for ExoPlayer's audio attributes (only passed as a parameter type).
package com.google.android.exoplayer2.audio;

public class AudioAttributes {
}
