/*
 * Reads and writes strings in XDApp's private "xd_prefs" SharedPreferences, so it works only after
 * XDApp.onCreate has run. put uses apply, which writes to disk later but makes the value visible
 * to get at once.
 */
package com.xd.smartlock.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xd.smartlock.XDApp;

public class PrefsUtils {
    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils getInstance() {
        return instance;
    }

    public String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        return XDApp.getInstance().getSharedPreferences("xd_prefs", Context.MODE_PRIVATE);
    }
}
