package com.tellevik.upbc.cashier.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Default folder for files the app writes (compressed images).
 */
public class StoragePaths {
    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept so the static field never holds an Activity. init must
        // run before getDefaultDir, or appContext is null.
        appContext = context.getApplicationContext();
    }

    /**
     * The app's external pictures folder, or its cache folder when there is no external storage.
     */
    public static String getDefaultDir() {
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = appContext.getCacheDir();
        }
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the path comes back even if the folder could not
            // be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
