// Stand-in for ExoPlayer's playback info: the timeline, the playing and the loading period, and the
// buffered position in microseconds.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class PlaybackInfo {
    public final Timeline timeline = new Timeline();
    public final MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId();
    public final MediaSource.MediaPeriodId loadingMediaPeriodId = periodId;
    public long bufferedPositionUs = C.TIME_UNSET;
}
