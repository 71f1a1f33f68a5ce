package utils;

import android.content.Context;

/**
 * The player's settings, kept with the app's: also longs, 0 when absent (a track not yet resumed
 * starts at 0).
 */
public class SharedPrefs extends PrefManager {

    public static void saveLong(String key, long value, Context context) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, Context context) {
        return prefs(context).getLong(key, 0);
    }
}
