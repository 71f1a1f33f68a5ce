package config;

import android.util.Log;

public class AppConfig {
    /** The ads switch's key in PrefManager. */
    public static final String STATUS_AD = "STATUS_AD";

    public static void showToast() {
        Log.i("AppConfig", "ads are off");
    }
}
