/*
 * Display fallbacks for strings. fallbackIfEmpty turns empty or null into "暂无". emptyIfNull and
 * dashIfNull also treat the literal text "null" as missing, returning "" or "-" respectively.
 */
package com.gy.app.util;

import android.text.TextUtils;

public class StringUtils {

    public static String fallbackIfEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            return "暂无";
        }
        return text;
    }

    public static String emptyIfNull(String text) {
        if (TextUtils.isEmpty(text) || text == null || "null".equals(text)) {
            return "";
        }
        return text;
    }

    public static String dashIfNull(String text) {
        if (TextUtils.isEmpty(text) || text == null || "null".equals(text)) {
            return "-";
        }
        return text;
    }
}
