/*
 * Reads and writes simple settings in one private SharedPreferences file named PrefManager, each
 * getter supplying its own default when a key is missing. Saves go through apply, so they return
 * before the write reaches disk, while a read right after already sees the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. Absent values: "" for strings, 0 for ints, false for booleans, and true for
 * the ads switch (ads stay on until switched off).
 */
public class PrefManager {

    /**
     * Package-private; SharedPrefs in this package uses it too, so both classes share one file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("PrefManager", Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void saveInteger(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanAds(String key, Context context) {
        return prefs(context).getBoolean(key, true);
    }
}
