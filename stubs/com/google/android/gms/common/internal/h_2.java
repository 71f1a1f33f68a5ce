// Stand-in for the ad service's preconditions: the main-thread check.
package com.google.android.gms.common.internal;

import android.os.Looper;

public class h_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
