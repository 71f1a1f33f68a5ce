// Stand-in for ExoPlayer's player interface and its builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    /** The builder: the suppliers it is given are kept, and buildCalled is set once it has built. */
    class Builder {
        public final Context context;
        public boolean buildCalled;
        public InstanceSupplier mediaSourceFactorySupplier;
        public InstanceSupplier trackSelectorSupplier;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
