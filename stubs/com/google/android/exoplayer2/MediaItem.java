// Stand-in for ExoPlayer's media item: fromUri makes one whose local configuration holds the uri.
package com.google.android.exoplayer2;

public class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(String uri) {
        localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }

    public static class LocalConfiguration {
        public final String uri;
        /** The DRM configuration: none for these items. */
        public DrmConfiguration drmConfiguration;

        LocalConfiguration(String uri) {
            this.uri = uri;
        }
    }

    public static class DrmConfiguration {
    }
}
