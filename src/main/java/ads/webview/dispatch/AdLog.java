package ads.webview.dispatch;

/** The ads code's log under its plain names: each call goes to l0_2. */
public final class AdLog {
    public static void logInfo(String message) {
        l0_2.a(message);
    }

    /** The ads log has no warning level: warnings are logged as errors. */
    public static void logWarning(String message) {
        l0_2.e(message);
    }

    public static void logError(String message, Throwable cause) {
        l0_2.h(message, cause);
    }

    public static void logFailure(String message, Throwable cause) {
        l0_2.h(message, cause);
    }

    public static void logRemoteCallError(String message, Throwable cause) {
        l0_2.l(message, cause);
    }
}
