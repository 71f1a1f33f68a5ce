package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings. Absent values: 0 for longs and ints (a track not yet resumed or counted
 * starts at 0), false for booleans (no mode, not downloaded, notification on).
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveLong(String key, long value, Context context) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, Context context) {
        return prefs(context).getLong(key, 0);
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
}
