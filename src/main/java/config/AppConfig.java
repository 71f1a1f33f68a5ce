package config;

import android.util.Log;

public class AppConfig {

    /** The settings key of the ads switch. */
    public static final String STATUS_AD = "STATUS_AD";

    /** Tells that ads are off. */
    public static void showToast() {
        Log.d("AppConfig", "Ads are off");
    }
}
