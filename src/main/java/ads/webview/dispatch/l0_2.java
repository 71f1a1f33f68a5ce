package ads.webview.dispatch;

import android.util.Log;

/**
 * The ads code's log: a for information, e for errors, h and l for errors with their cause.
 */
public class l0_2 {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void h(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void l(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
