/*
 * Reads this app's own package info to report its version code and version name, with fallbacks
 * when that info can't be read.
 */
package com.gy.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * 当前版本号; 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        // 0 stands for "unreadable" and cannot be told apart from a real code of 0.
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both an unreadable package and a package without a version name give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 requests only the base info, which carries both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
