package com.gy.app.util;

import android.os.SystemClock;

/**
 * 防止重复点击: one shared window for all views.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 300;
    /**
     * -1 means no tap allowed yet, so the first tap always passes, even right after boot.
     */
    private static long lastClickTime = -1;

    /**
     * True when the tap is allowed, i.e. at least 300 ms after the last allowed tap.
     */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // A tap on any view inside the window is dropped.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
