package com.android.lib2.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.lib2.App;

/**
 * Typed access to the application's default SharedPreferences.
 */
public class PrefHelper {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstant());
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float as itself and any other value as its text;
     * a null value removes the key.
     */
    public static void set(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles and any other types are stored as their toString text, so they read back
            // only through getString.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but the new value is visible to readers at once.
        editor.apply();
    }

    public static String getString(String key) {
        // Returns null when the key is absent.
        return prefs().getString(key, null);
    }
}
