// Stand-in for the ad service's prefetched source: the prefetched source a of length b, then the upstream c.
package com.google.android.gms.internal.ads;

public class hh implements ki {
    public final vz a;
    public final int b;
    public final ki c;

    public hh(vz a, int b, ki c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
