// Stand-in for the media engine's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ql {
    public static void c(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
