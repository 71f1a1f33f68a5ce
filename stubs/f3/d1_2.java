// Stand-in for the media engine's player events: the listener (all methods default to nothing) and
// the types its methods take.
package f3;

import java.util.List;

public interface d1_2 {

    class b_2 {
    }

    class c_2 {
    }

    class e_2 {
    }

    interface d_2 {
        default void onRenderedFirstFrame() {}
        default void onCues(List<j4.a_2> cues) {}
        default void onMetadata(w3.a_2 metadata) {}
        default void onSeekProcessed() {}
        default void onPlayerError(a1_2 error) {}
        default void onPlaybackStateChanged(int state) {}
        default void onAvailableCommandsChanged(b_2 commands) {}
        default void onDeviceInfoChanged(p_2 deviceInfo) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onEvents(d1_2 player, c_2 events) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onMediaItemTransition(q0_2 mediaItem, int reason) {}
        default void onMediaMetadataChanged(r0_2 metadata) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackParametersChanged(c1_2 parameters) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onPlayerErrorChanged(a1_2 error) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPositionDiscontinuity(e_2 oldPosition, e_2 newPosition, int reason) {}
        default void onSkipSilenceEnabledChanged(boolean enabled) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onTimelineChanged(x1_2 timeline, int reason) {}
        default void onTracksChanged(f4.h0_2 trackGroups, t4.p_2 selections) {}
        default void onTracksInfoChanged(z1_2 tracksInfo) {}
        default void onVideoSizeChanged(x4.o_2 videoSize) {}
    }
}
