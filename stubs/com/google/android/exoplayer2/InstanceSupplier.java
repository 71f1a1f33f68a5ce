// Stand-in for what ExoPlayer's builder keeps for a value it is given: a supplier of that instance.
package com.google.android.exoplayer2;

public class InstanceSupplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }
}
