// Stand-in for ExoPlayer's progressive media source: the item read through a data source.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;
import java.io.InputStream;

public class ProgressiveMediaSource implements MediaSource {
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    /**
     * Only the item and data source factory are kept; ExoPlayer's extractor factory, DRM manager,
     * error policy and interval arguments are ignored.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                                  ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory,
                                  DrmSessionManager drmSessionManager,
                                  DefaultLoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy,
                                  int continueLoadingCheckIntervalBytes, Object unused) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public InputStream open() throws IOException {
        return dataSourceFactory.createDataSource().open(mediaItem.localConfiguration.uri);
    }
}
