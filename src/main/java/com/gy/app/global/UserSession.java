package com.gy.app.global;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.util.PreferenceHelper;

/**
 * The logged-in session, kept in the "sp_gy_save" preferences through PreferenceHelper (which
 * MyApplication creates). Booleans that are read back are stored as "true"/"false" text, since
 * PreferenceHelper reads strings only.
 */
public class UserSession {
    /**
     * Header name of the token on every authorised request; also its preference key.
     */
    public static final String authTokenKey = "auth_token";
    private static final String KEY_IS_FIRST = "is_first";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_QUALIFICATION_INFO = "qualification_info";
    private static final String KEY_USER_INFO = "user_info";

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance();
    }

    /**
     * "" when nobody is logged in.
     */
    public static String getAuthToken() {
        return prefs().getString(authTokenKey, "");
    }

    public static void saveAuthToken(String token) {
        // Null is stored as "", which getAuthToken reports as logged out.
        prefs().putString(authTokenKey, token == null ? "" : token);
    }

    /**
     * 退出登录: drops the token and the account's cached data; the next home shows its organisation
     * and supplier as at a fresh start, and the next account's qualification and terms are asked anew.
     */
    public static void clearSession() {
        // Writes "" instead of removing the key, matching the "" that getAuthToken treats as
        // logged out.
        prefs().putString(authTokenKey, "");
        prefs().putString(KEY_USER_INFO, "");
        prefs().putString(KEY_QUALIFICATION_INFO, "");
        // Resetting these statics makes the next account start as on a fresh launch.
        MyApplication.firstLaunch = true;
        MyApplication.selectedSupplierId = "";
        MyApplication.qualificationApproved = false;
        MyApplication.termsAgreed = false;
    }

    public static void saveIsFirst(boolean isFirst) {
        // Stored with putBoolean, not as text. This class never reads it back.
        prefs().putBoolean(KEY_IS_FIRST, isFirst);
    }

    public static boolean isPrivacyAgreed(Context context) {
        // Uses getOrCreate with a context, so it works even before the helper exists. An unset key
        // parses as false.
        return Boolean.parseBoolean(PreferenceHelper.getOrCreate(context).getString(KEY_PRIVACY_AGREED, "false"));
    }

    public static void savePrivacyAgreed(Context context, boolean agreed) {
        PreferenceHelper.getOrCreate(context).putString(KEY_PRIVACY_AGREED, String.valueOf(agreed));
    }

    /**
     * The qualification form being filled in, or null when none is saved.
     */
    public static QualificationInfoBean getQualificationInfo() {
        String json = prefs().getString(KEY_QUALIFICATION_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Any non-empty text saved by saveQualificationInfo is turned back into the form.
        return new Gson().fromJson(json, QualificationInfoBean.class);
    }

    public static void saveQualificationInfo(QualificationInfoBean info) {
        // Null is saved as "", so getQualificationInfo returns null for it.
        prefs().putString(KEY_QUALIFICATION_INFO, info == null ? "" : new Gson().toJson(info));
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        prefs().putString(KEY_USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }
}
