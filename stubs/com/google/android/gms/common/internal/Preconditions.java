// Stand-in for the play-services precondition checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public class Preconditions {

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
