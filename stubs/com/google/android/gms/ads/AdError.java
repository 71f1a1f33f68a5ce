// Stand-in for the ad service's ad error: code a, message b, domain c.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;
    public final String c;

    public AdError(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public AdError(int code, String message) {
        this(code, message, "com.google.android.gms.ads");
    }

    /** The form sent to a remote listener: the error itself here. */
    public Object a() {
        return this;
    }
}
