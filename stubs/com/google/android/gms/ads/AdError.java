// Stand-in for the ad service's error: a_2 under its plain name, in the ad service's domain.
package com.google.android.gms.ads;

public class AdError extends a_2 {

    public AdError(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }
}
