// Stand-in for ExoPlayer's listener set: the holders of its listeners, and whether it is released.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet<T> {
    public boolean released;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners = new CopyOnWriteArraySet<>();

    public static class ListenerHolder<T> {
        public final T listener;

        public ListenerHolder(T listener) {
            this.listener = listener;
        }
    }
}
