// Stand-in for the media engine's player message: a payload and the target that handles it.
package com.google.android.gms.internal.ads;

public class iy {
    public Target target;
    public Object payload;

    public interface Target {
        void handleMessage(Object payload) throws Exception;
    }
}
