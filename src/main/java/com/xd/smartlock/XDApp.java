/*
 * Publishes the Application in a static field in onCreate, so PrefsUtils can reach it without a
 * Context; the field is null before then.
 */
package com.xd.smartlock;

import android.app.Application;

public class XDApp extends Application {
    private static XDApp instance;

    public static XDApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
