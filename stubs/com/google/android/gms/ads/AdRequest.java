// Stand-in for the ad service's ad request (never contacts a server).
package com.google.android.gms.ads;

import f6.we;

public class AdRequest {
    public final we a = new we();

    public AdRequest(Builder builder) {
    }

    /** The request builder. */
    public static class Builder {
    }
}
