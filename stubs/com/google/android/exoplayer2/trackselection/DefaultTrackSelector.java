// Stand-in for ExoPlayer's default track selector (made and passed through only).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
