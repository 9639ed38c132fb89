/*
 * Keeps the default shared preferences in a static field from onCreate on; before
 * Application.onCreate runs it is null.
 */
package com.dynamicisland.notification.dynamicspot.dynamic_island_notch;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyOneApplication extends Application {
    public static SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
