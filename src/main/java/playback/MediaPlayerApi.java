/*
 * Declares the callbacks a player's state listener receives for media metadata, device info, timed
 * metadata, cues and video size.
 */
package playback;

import java.util.List;

import metadata.MetadataBundle;

import video.VideoDimensions;

// The player's public interface: its listeners.
public final class MediaPlayerApi {

    private MediaPlayerApi() {
    }

    public interface StateListener {

        void onMediaMetadataChanged(TrackMetadata metadata);

        void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo);

        void onMetadata(MetadataBundle metadata);

        void onCues(List cues);

        void onVideoSizeChanged(VideoDimensions size);
    }
}
