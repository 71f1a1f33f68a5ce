// Stand-in for ExoPlayer's DRM session manager: DRM_UNSUPPORTED is the one for no DRM.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
