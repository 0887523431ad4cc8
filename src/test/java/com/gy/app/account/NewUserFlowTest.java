package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ForgetPswActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.RegisterOneActivity;
import com.gy.app.ui.RegisterSuccessActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user's way through the account screens: register on the hub, go shopping, log out in the settings, log in
 * with the new account, forget the password and reset it, log in again with the new one (the old one is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserFlowTest {
    private static final String PHONE = "13700000001";
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private LoginActivity hub() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.iv_status);
        return login;
    }

    private String loginWith(String account, String password) {
        LoginActivity login = hub();
        tap(login, R.id.tv_login_account);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
        expectStarted(HomeActivity.class);
        return UserSession.getAuthToken();
    }

    @Test
    public void registerLogOutLogInResetAndLogInAgain() {
        // register
        tap(hub(), R.id.tv_register);
        RegisterOneActivity register = AppHarness.<RegisterOneActivity>launch(expectStarted(RegisterOneActivity.class)).get();
        type(register, R.id.mEtPhone, PHONE);
        tap(register, R.id.mTvGetCode);
        waitForToast("验证码已发送，请注意查收");
        type(register, R.id.mEtPhoneCode, server.state().smsCode(PHONE));
        type(register, R.id.mEtSettingPassword, "first123");
        type(register, R.id.mEtConfirmPassword, "first123");
        tap(register, R.id.mTvSubmit);
        Intent success = expectStarted(RegisterSuccessActivity.class);
        String account = success.getStringExtra("login_account");
        String uid = Screens.str(Screens.user(server, "phone", PHONE), "uid");
        assertEquals(uid, Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        RegisterSuccessActivity page = AppHarness.<RegisterSuccessActivity>launch(success).get();
        tap(page, R.id.mTvGoToPlay);
        expectStarted(HomeActivity.class);

        // log out in the settings
        String registeredToken = UserSession.getAuthToken();
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(settings, R.id.btn_five);
        tap(Screens.waitForDialog("确定退出登录吗？").findViewById(R.id.button_confirm));
        expectStarted(LoginActivity.class);
        assertNull(server.state().userByToken(registeredToken));
        assertEquals("", UserSession.getAuthToken());

        // log in with the new account
        String token = loginWith(account, "first123");
        assertEquals(uid, Screens.str(Screens.userOfToken(server, token), "uid"));

        // forget and reset the password
        UserSession.clearSession();
        tap(hub(), R.id.tv_forget);
        ForgetPswActivity forget = AppHarness.<ForgetPswActivity>launch(expectStarted(ForgetPswActivity.class)).get();
        type(forget, R.id.et_phone, PHONE);
        tap(forget, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        type(forget, R.id.et_phone_code, server.state().smsCode(PHONE));
        type(forget, R.id.et_setting_password, "second456");
        type(forget, R.id.et_confirm_password, "second456");
        tap(forget, R.id.tv_submit);
        waitForToast("密码修改成功 ");

        // the old password is refused, the new one logs in
        LoginActivity login = hub();
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, "first123");
        tap(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertEquals("", UserSession.getAuthToken());
        token = loginWith(account, "second456");
        assertEquals(uid, Screens.str(Screens.userOfToken(server, token), "uid"));
    }
}
