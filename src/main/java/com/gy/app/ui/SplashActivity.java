/*
 * Shows the launch screen for half a second, then routes the user based on the stored login token.
 * initData posts delayRunnable to a Handler. When it fires, checkLoginState either goes straight
 * to HomeActivity or first loads the user profile through UserInfoApi. onDestroy removes the
 * pending runnable so the routing does not run for an activity that is already gone.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.error.HandledException;
import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.tellevik.upbc.cashier.flow.UserInfoApi;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.global.UserSession;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.PushAliasHelper;

/**
 * App 启动页面
 */
@InjectLayout(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    /**
     * The Handler is created while the activity is constructed, so it posts to the main thread's
     * looper.
     */
    private Handler handler = new Handler();
    private Runnable delayRunnable = () -> onDelayFinished();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        handler.postDelayed(delayRunnable, 500); // 0.5 秒后退出启动界面
    }

    @Override
    protected void initEvent() {

    }

    private void fetchUserInfo() {
        UserInfoApi.loadUserInfo(this, new UserInfoApi.UserInfoCallback() {
            @Override
            public void onError(Throwable e) {
                // 读取用户信息失败时退出登录
                if (!(e instanceof HandledException)) {
                    // A HandledException is skipped here, so only other failures end the session.
                    LogoutHelper.logout(currentActivity);
                }
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // The push alias is the customer uid from the loaded profile, paired with a fixed
                // tag string. HomeActivity opens only after that.
                PushAliasHelper.setPushAlias(SplashActivity.this, bean.getCustomerData().getUid(), "gyjzq");

                startActivity(new Intent(currentActivity, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        // TextUtils.isEmpty treats both null and "" as no token, so the profile request is
        // skipped.
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            startActivity(new Intent(currentActivity, HomeActivity.class));
            finish();
        } else {
            fetchUserInfo();
        }
    }

    private void onDelayFinished() {
        checkLoginState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(delayRunnable);
    }
}
