package com.tellevik.upbc.cashier.flow;

import android.app.Activity;
import android.content.Intent;

import com.gy.app.global.UserSession;
import com.gy.app.ui.LoginActivity;
import com.gy.app.util.ActivityStack;

public class LogoutHelper {
    /**
     * Đăng xuất user rồi chuyển về màn hình Login.
     *
     * @param activity Activity hiện tại
     */
    public static void logout(Activity activity) {
        // The session and the consult session are cleared before navigating, so the login screen
        // starts without a user.
        UserSession.clearSession();
        ConsultHelper.logout();

        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Every other activity is finished, and this includes the caller.
        ActivityStack.finishAllExcept(LoginActivity.class);
    }
}
