// Stand-in for the play-services precondition checks.
package com.google.android.gms.common.internal;

public class Preconditions {

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
