// Stand-in for ExoPlayer's default media source factory (made and passed through only).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource;

public class DefaultMediaSourceFactory {
    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
    }
}
