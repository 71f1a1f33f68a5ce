/*
 * DRM session event types; a listener receives each error through onDrmError.
 */
package drm;

// DRM session events.
public final class DrmEvents {

    private DrmEvents() {
    }

    public interface Listener {

        void onDrmError(Exception error);
    }
}
