/*
 * Wraps one private preferences file. put picks the typed setter from the value's class and get
 * picks the typed getter from the default's class, so a key must be read with a default of the
 * type it was written with. Writes go through apply, so they land in memory at once and on disk
 * later.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * The app's settings store: values keep the type of the default they are read with.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = "share_data";
    public static final String EXCHANGE_GOLD_RATE = "exchange_gold_rate";

    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, Double included, is stored as its String.valueOf text, and null is
            // stored as "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The gold one diamond gives, as the server last said; 1 before that. */
    public static double getExchangeGoldRate() {
        // The rate is stored as text, so it is read with a String default and parsed; e.g. a
        // stored "1.5" gives 1.5, and non-numeric text throws NumberFormatException.
        return Double.parseDouble((String) get(EXCHANGE_GOLD_RATE, "1"));
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
