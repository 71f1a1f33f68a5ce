// Stand-in for ExoPlayer's audio focus manager: focus is left to the app, which asks for it itself.
package com.google.android.exoplayer2;

public class AudioFocusManager {
    public void updateAudioFocus(boolean playWhenReady, int playbackState) {
    }
}
