// Stand-in for ExoPlayer's DRM session manager provider: no DRM, so every manager is
// DrmSessionManager.DRM_UNSUPPORTED.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public class DefaultDrmSessionManagerProvider {
    public final Object lock = new Object();
    public MediaItem.DrmConfiguration drmConfiguration;
    public DrmSessionManager manager;

    public DrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
