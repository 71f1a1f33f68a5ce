// Stand-in for ExoPlayer's default data source: http(s), asset:/// and file paths.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DefaultDataSource implements DataSource {
    private final Context context;

    public DefaultDataSource(Context context) {
        this.context = context;
    }

    @Override
    public InputStream open(String uri) throws IOException {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri).openStream();
        }
        if ("asset".equals(scheme)) {
            return context.getAssets().open(parsed.getPath().substring(1));
        }
        // Any other scheme, such as content or data, is opened as a file path here; ExoPlayer
        // handles these schemes itself.
        return new FileInputStream("file".equals(scheme) ? parsed.getPath() : uri);
    }

    public static class Factory implements DataSource.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultDataSource(context);
        }
    }
}
