// Stand-in for ExoPlayer's constants: TIME_UNSET marks a time that is not known.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
