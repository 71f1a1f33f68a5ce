// Stand-in for ExoPlayer's data source and its factory.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    InputStream open(String uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
