// Stand-in for ExoPlayer's extractors factory (made and passed through only).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
