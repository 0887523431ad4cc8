/*
 * Lazily created singleton over one private SharedPreferences file with a single shared Editor.
 * getOrCreate must run once with a Context before getInstance, which returns null until then. Each
 * put commits at once on the calling thread.
 */
package com.gy.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static PreferenceHelper instance;
    private android.content.Context appContext = null;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("sp_gy_save", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public static PreferenceHelper getOrCreate(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }

        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
