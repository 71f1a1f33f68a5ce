// Stand-in for the ad service's mediation adapter holder: the adapter in a.
package com.google.android.gms.internal.ads;

public class hd {
    public final Object a;

    public hd(Object adapter) {
        this.a = adapter;
    }
}
