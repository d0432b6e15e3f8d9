/*
 * Keeps one private preference file behind a static instance. initialize must run before
 * getInstance or instance is read, otherwise they return null, and calling it again replaces the
 * instance.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. initialize() runs in BaseApplication.onCreate; Kotlin
 * callers read it both as AppPref.instance and AppPref.getInstance().
 */
public class AppPref {
    public static AppPref instance;

    private final SharedPreferences sharedPreferences;

    private AppPref(Context context) {
        sharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // The application context is stored, so the instance is not tied to any one activity.
        instance = new AppPref(context.getApplicationContext());
    }

    public static AppPref getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setValue(String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
