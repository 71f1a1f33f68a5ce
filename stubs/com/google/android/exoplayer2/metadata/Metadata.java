// Stand-in for ExoPlayer's metadata (only passed as a parameter type).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
