/*
 * Writes debug lines to logcat under a single fixed tag.
 */
package com.gy.app.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "GyApp";

    public static void logDebug(String message) {
        // String.valueOf logs a null message as "null" text.
        Log.d(TAG, String.valueOf(message));
    }
}
