/*
 * Reads and writes string settings by key in one private SharedPreferences file, opened through
 * any Context of the app.
 */
package com.ixrilix.tripStatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's settings as strings in one SharedPreferences file.
 */
public class TripStatusPreferences {

    private static final String PREFERENCES_NAME = "TripStatusPreferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value, or "" when none is stored.
     */
    public static String getUnit(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    public static void setUnit(String key, String value, Context context) {
        // apply updates memory at once and writes to disk later, so a getUnit right after already
        // sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
