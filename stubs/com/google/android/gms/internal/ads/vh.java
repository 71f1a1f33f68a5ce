// Stand-in for an ad service holder of a remote client in b.
package com.google.android.gms.internal.ads;

public class vh {
    public Object b;
}
