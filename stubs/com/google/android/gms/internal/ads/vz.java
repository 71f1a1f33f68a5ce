// Stand-in for the ad service's in-memory data source: the bytes in a.
package com.google.android.gms.internal.ads;

public class vz implements ki {
    public final byte[] a;

    public vz(byte[] a) {
        this.a = a;
    }
}
