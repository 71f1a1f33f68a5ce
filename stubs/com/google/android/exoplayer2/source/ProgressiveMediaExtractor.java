// Stand-in for ExoPlayer's progressive media extractor and the factory of it that wraps an extractors
// factory (made and passed through only).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public interface ProgressiveMediaExtractor {

    class Factory {
        public Factory(DefaultExtractorsFactory extractorsFactory) {
        }
    }
}
