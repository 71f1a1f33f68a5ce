/*
 * Static helpers for network access: a connectivity check and a blocking GET that returns the body
 * as text.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network, or one not connected, reads as offline.
        return info != null && info.isConnected();
    }

    /** The body of a GET of url. */
    public static String getJSONString(String url) throws IOException {
        // Blocks the caller; the body is decoded as UTF-8 whatever charset the server declares.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
