package com.gy.app.util;

import android.util.Log;

public class LongLogger {
    /**
     * logcat cuts a line at about 4000 characters, so longer text is logged in pieces.
     */
    private static final int CHUNK = 3000;

    public static void logLong(String tag, String message) {
        // A null message logs as "null". An empty message logs nothing.
        String text = String.valueOf(message);
        // 7000 characters are logged as 3000, 3000 and 1000.
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
