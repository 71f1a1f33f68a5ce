// Stand-in for ExoPlayer's player interface: the calls the app makes, the listener (all methods
// default to nothing) and the types its methods take.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void prepare();

    void release();

    /**
     * Empty in this stub; ExoPlayer's Commands holds the set of available commands and answers
     * contains.
     */
    class Commands {
    }

    /**
     * Holds no flags here, while ExoPlayer's Events records which events occurred and answers
     * contains.
     */
    class Events {
    }

    /**
     * Carries nothing here; ExoPlayer's PositionInfo holds the window, period and position at a
     * discontinuity.
     */
    class PositionInfo {
    }

    interface Listener {
        default void onRenderedFirstFrame() {}
        default void onCues(List<Cue> cues) {}
        default void onMetadata(Metadata metadata) {}
        default void onSeekProcessed() {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlaybackStateChanged(int state) {}
        default void onAvailableCommandsChanged(Commands commands) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onEvents(Player player, Events events) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onMediaMetadataChanged(MediaMetadata metadata) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters parameters) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onSkipSilenceEnabledChanged(boolean enabled) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}
        default void onTracksInfoChanged(TracksInfo tracksInfo) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
    }
}
