/*
 * Drives the login hub under Robolectric against the backend that Screens.start brings up for each
 * test. The test is registered on the EventBus, so any String event the app posts lands in events.
 * Each test builds a fresh LoginActivity through open(), acts on it with the harness's tap and
 * type helpers, and then checks three places: the intent the harness records as started, the
 * backend's state (SMS codes, users, tokens), and the saved session and preferences. Tapping
 * iv_status is what lets the later login and WeChat taps through; tests that skip it expect the
 * refusal toast instead.
 */
package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.toast;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AccountLoginActivity;
import com.gy.app.ui.ForgetPswActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.RegisterOneActivity;
import com.gy.app.ui.RegisterTwoActivity;
import com.gy.app.ui.WebActivity;
import com.gy.app.ui.YSFActivity;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The login hub. SMS-code login posts "LoginSuccess" and opens home; the saved-account list remembers the
 * accounts that logged in and leads to the account-login screen; the links open their screens; the WeChat button
 * stops at the SDK boundary (no WeChat app on the device). Then the checks the hub makes before it asks the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHubTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test talks to its own backend.
     */
    private ShopServer server;
    /**
     * Every String the app posts on the default EventBus while this test is registered, in order;
     * tests look in it for LoginSuccess.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * EventBus calls this for each posted String because the instance is registered in setUp;
     * events of other types are not collected.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = Screens.start();
        // Registered before any activity is built, so a post made during login is not missed;
        // unregistered in tearDown because the default bus outlives the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first keeps the default bus from holding this instance into the next test;
        // stop then shuts the backend and resets the Rx scheduler hook.
        EventBus.getDefault().unregister(this);
        Screens.stop(server);
    }

    private LoginActivity open() {
        // setup() runs create, start, resume and the visible step, so views and click listeners
        // are live when the test taps.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLoginOpensHomeAndPostsLoginSuccess() {
        LoginActivity login = open();
        tap(login, R.id.iv_status); // 同意协议
        tap(login, R.id.tv_login_code);
        // Switching to the code tab shows the code panel and hides the account panel; the login
        // button starts off because both code-mode fields are empty.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_account_login).getVisibility());
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        // The code is read straight from the backend's state in place of a real SMS, and the type
        // check proves the hub asked for a login code, not a register code.
        String code = server.state().smsCode("13800000001");
        assertNotNull(code);
        assertEquals("login", server.state().smsType("13800000001"));
        // The get-code button turns into a countdown; only the suffix is checked because the
        // remaining seconds depend on timing.
        assertTrue(AppHarness.text(login, R.id.tv_get_code).endsWith("s)后重新发送"));

        type(login, R.id.et_phone_code, code);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        tap(login, R.id.tv_login);
        expectStarted(HomeActivity.class);
        // The token saved after login must map, on the backend, to u1001, the account seeded with
        // this phone.
        assertEquals("u1001", Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        assertTrue(events.contains("LoginSuccess"));
        // The hub finishes itself after starting home.
        assertTrue(login.isFinishing());
        // the phone is remembered as the last account, with the holder's name
        assertEquals("13800000001", PreferenceHelper.getInstance().getString("login_account", ""));
        assertTrue(PreferenceHelper.getInstance().getString("login_data", "").contains("张三"));
    }

    @Test
    public void savedAccountsListTheAccountsThatLoggedIn() {
        LoginActivity login = open();
        tap(login, R.id.iv_status);
        type(login, R.id.et_account, "lisi");
        type(login, R.id.et_password, "Abc12345");
        // A fresh hub shows account mode, so the account and password are typed without switching
        // tabs first.
        tap(login, R.id.tv_login);
        expectStarted(HomeActivity.class);
        assertNotEquals("", UserSession.getAuthToken());

        // next time the hub shows the last account, and the account field lists the saved ones
        LoginActivity again = open();
        assertEquals("lisi", AppHarness.text(again, R.id.et_account));
        // The password is restored along with the account, so the saved login data holds it too.
        assertEquals("Abc12345", AppHarness.text(again, R.id.et_password));
        tap(again, R.id.et_account);
        // Tapping the account field opens a popup; Robolectric's application shadow keeps the
        // latest popup so the test can reach its list.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        // The list is given time to lay out before its rows are counted; one row is expected, as
        // only lisi has logged in during this test.
        AppHarness.settle(200);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("lisi", ((TextView) row.findViewById(R.id.login_account)).getText().toString());
        assertEquals("李四", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // Picking a saved account closes the popup and starts the account-login screen.
        tap(row);
        assertFalse(popup.isShowing());
        expectStarted(AccountLoginActivity.class);
    }

    @Test
    public void linksOpenRegisterForgetPrivacyAndCustomerService() {
        LoginActivity login = open();
        // All four links are tapped on one hub, each followed at once by the check of the screen
        // it started.
        tap(login, R.id.tv_register);
        expectStarted(RegisterOneActivity.class);
        tap(login, R.id.tv_forget);
        expectStarted(ForgetPswActivity.class);
        tap(login, R.id.tv_privacy_policy);
        Intent web = expectStarted(WebActivity.class);
        // The privacy link opens the shared web screen with ApiUrls.privacyPolicyUrl in the "url"
        // extra.
        assertEquals(ApiUrls.privacyPolicyUrl, web.getStringExtra("url"));
        tap(login, R.id.tv_kf);
        expectStarted(YSFActivity.class);
    }

    @Test
    public void weChatButtonStopsAtTheSdkWithoutTheWeChatApp() {
        LoginActivity login = open();
        tap(login, R.id.iv_status);
        tap(login, R.id.ll_wechat_login);
        // With no WeChat app on the test device the SDK call ends in this toast, and no screen is
        // started.
        waitForToast("您的设备未安装微信客户端");
        assertNull(AppHarness.nextStartedIntent());
    }

    // ---- the checks the hub makes ----

    @Test
    public void nothingIsSentBeforeTheAgreementIsTicked() {
        LoginActivity login = open();
        type(login, R.id.et_account, "zhangsan");
        type(login, R.id.et_password, "Abc12345");
        tap(login, R.id.tv_login);
        // The login tap is refused by toast before anything else, even with both fields filled.
        waitForToast("请先阅读并同意《用户协议》《隐私政策》");
        tap(login, R.id.ll_wechat_login);
        AppHarness.settle(300);
        // After settling, the latest toast still reads the agreement note, so the WeChat tap met
        // the same check and showed no other message.
        assertEquals("请先阅读并同意《用户协议》《隐私政策》", toast());
        // No token was saved and no screen was started by either tap.
        assertEquals("", UserSession.getAuthToken());
        assertNull(AppHarness.nextStartedIntent());
    }

    @Test
    public void loginButtonNeedsBothFieldsOfTheShownMode() {
        LoginActivity login = open();
        // Both account fields are empty on a fresh hub, so the button starts disabled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_account, "zhangsan");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_password, "x");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        // emptying the account empties the password too
        tap(login, R.id.iv_delete);
        assertEquals("", AppHarness.text(login, R.id.et_password));
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // the code tab asks for its own two fields
        tap(login, R.id.tv_login_code);
        // In the code tab the button depends on phone and code only; the account fields cleared
        // above no longer count.
        type(login, R.id.et_phone, "13800000001");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // A single character is enough to enable it; the code's length is not checked by the
        // button.
        type(login, R.id.et_phone_code, "1");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
    }

    @Test
    public void getCodeChecksThePhoneAndAnUnknownPhoneGoesOnToSetAPassword() {
        LoginActivity login = open();
        tap(login, R.id.iv_status);
        tap(login, R.id.tv_login_code);
        // With an empty phone the tap gives a toast and no code is issued.
        tap(login, R.id.tv_get_code);
        waitForToast("请输入手机号");
        // 2380000000 has ten digits and starts with 2, so it fails the phone check before any code
        // is issued.
        type(login, R.id.et_phone, "2380000000");
        tap(login, R.id.tv_get_code);
        waitForToast("请输入正确手机号");
        assertNull(server.state().smsCode("2380000000"));
        // The button keeps its label, showing that no countdown started.
        assertEquals("获取验证码", AppHarness.text(login, R.id.tv_get_code));
        // an unregistered phone gets a login code too; a wrong code is refused as for a known phone
        type(login, R.id.et_phone, "13911112222");
        tap(login, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        String code = server.state().smsCode("13911112222");
        assertEquals("login", server.state().smsType("13911112222"));
        type(login, R.id.et_phone_code, "wrong");
        tap(login, R.id.tv_login);
        // A wrong code is refused by toast and no screen opens.
        waitForToast("验证码错误");
        assertNull(AppHarness.nextStartedIntent());
        // the right code opens register step 2 with the phone and the code, without a toast
        type(login, R.id.et_phone_code, code);
        tap(login, R.id.tv_login);
        Intent stepTwo = expectStarted(RegisterTwoActivity.class);
        assertEquals("13911112222", stepTwo.getStringExtra("phone"));
        assertEquals(code, stepTwo.getStringExtra("phone_code"));
        // The latest toast is still the earlier wrong-code one, which shows that the successful
        // tap gave no toast of its own.
        assertEquals("验证码错误", toast());
        assertEquals("", UserSession.getAuthToken());
        // No token was saved and the phone still has no user: the account is created only when
        // step 2 submits a password.
        assertNull(Screens.user(server, "phone", "13911112222"));
        // Unlike a successful login, this path does not finish the hub.
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordOrCodeKeepsTheUserOnTheHub() {
        LoginActivity login = open();
        tap(login, R.id.iv_status);
        type(login, R.id.et_account, "zhangsan");
        type(login, R.id.et_password, "Abc99999");
        tap(login, R.id.tv_login);
        // A wrong password for a known account is refused by toast.
        waitForToast("账号或密码错误");

        tap(login, R.id.tv_login_code);
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        type(login, R.id.et_phone_code, "wrong");
        tap(login, R.id.tv_login);
        waitForToast("验证码错误");
        // 1380000000 has only ten digits, so this login tap stops at the phone check.
        type(login, R.id.et_phone, "1380000000");
        tap(login, R.id.tv_login);
        waitForToast("请输入正确手机号");

        // After all three refusals the session is still empty, the hub is open and no screen has
        // started.
        assertEquals("", UserSession.getAuthToken());
        assertFalse(login.isFinishing());
        assertNull(AppHarness.nextStartedIntent());
    }
}
