// Stand-in for ExoPlayer's media source: it opens the media it stands for.
package com.google.android.exoplayer2.source;

import java.io.IOException;
import java.io.InputStream;

public interface MediaSource {
    InputStream open() throws IOException;

    /** A media period id: adGroupIndex is -1 when the period is not an ad. */
    class MediaPeriodId {
        public Object periodUid;
        public int adGroupIndex = -1;
        public long windowSequenceNumber;

        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
