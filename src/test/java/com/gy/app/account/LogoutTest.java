/*
 * Checks three ways the app drops a session: the settings screen's confirmed log-out, a log-out
 * from home followed by a new login, and a stored token the backend does not know at launch. Each
 * test seeds state straight into the backend and UserSession, builds the screen under Robolectric,
 * and then checks the saved token, the backend's token lookup and the intent the app starts.
 * Screens.start and Screens.stop bracket every test, so backend requests run on the main looper.
 */
package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gy.app.R;
import com.gy.app.global.MyApplication;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.ui.SplashActivity;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.flow.LogoutHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Log out from the settings screen (the server drops the token, the session is cleared, the hub opens), and
 * the forced logout when the profile fetch fails at launch (a saved token the server no longer knows).
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    @Test
    public void settingsLogOutClearsTheSessionAndOpensTheHub() {
        // The token comes from the backend's own login for u1001, so the log-out has a real
        // session to drop.
        String token = server.state().login(Screens.user(server, "uid", "u1001"));
        UserSession.saveAuthToken(token);
        // The last account is seeded so that the hub opened afterwards can show it in the account
        // field.
        PreferenceHelper.getInstance().putString("login_account", "zhangsan");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // btn_five opens a confirm dialog rather than logging out at once.
        tap(settings, R.id.btn_five);
        Dialog confirm = Screens.waitForDialog("确定退出登录吗？");
        // the button whose listener runs logout() reads 确定
        assertEquals("确定", ((android.widget.TextView) confirm.findViewById(R.id.button_confirm)).getText().toString());
        tap(confirm.findViewById(R.id.button_confirm));
        waitForToast("退出成功");
        Intent hub = expectStarted(LoginActivity.class);
        assertEquals("", UserSession.getAuthToken());
        // The backend no longer maps the old token to a user, so the log-out request reached it.
        assertNull(server.state().userByToken(token));
        assertTrue(settings.isFinishing());

        // The hub opens in account mode with the saved last account filled in, so the log-out left
        // login_account in place.
        LoginActivity login = AppHarness.<LoginActivity>launch(hub).get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_account_login).getVisibility());
        assertEquals("zhangsan", AppHarness.text(login, R.id.et_account));
    }

    /**
     * After a log-out has closed home, the next login (zhaoliu, who has coupons to claim) opens a new home safely,
     * showing the new account's supplier.
     */
    @Test
    public void loginAfterLogOutLeavesTheClosedHomeAlone() {
        List<Throwable> errors = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here, so a failure in a callback
        // of the closed home shows up in the final check.
        RxJavaPlugins.setErrorHandler(errors::add);
        UserSession.saveAuthToken(server.state().login(Screens.user(server, "uid", "u1001")));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home gets time to run its startup requests before the log-out.
        AppHarness.settle(1500);
        LogoutHelper.logout(home.get());
        assertTrue(home.get().isFinishing());
        // The closed home is taken through destroy so it is fully gone before the next login
        // starts.
        home.pause().stop().destroy();
        AppHarness.drainStarted();
        // u1004's selected supplier is set to S02 on the backend, so the new home must show that
        // supplier's name.
        Screens.user(server, "uid", "u1004").addProperty("selectedSupplier", "S02");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.iv_status);
        AppHarness.type(login, R.id.et_account, "zhaoliu");
        AppHarness.type(login, R.id.et_password, "Abc12345");
        tap(login, R.id.tv_login);
        HomeActivity newHome = AppHarness.<HomeActivity>launch(expectStarted(HomeActivity.class)).get();
        AppHarness.waitFor("the new home's coupon pop-up", () -> AppHarness.lastDialog() != null && AppHarness.lastDialog().isShowing());
        AppHarness.waitFor("the new account's supplier", () -> "禾安·供应商二".equals(AppHarness.text(newHome, R.id.tv_owner_name)));
        // The new home also stores the supplier as the app-wide selection.
        assertEquals("S02", MyApplication.selectedSupplierId);
        assertEquals("u1004", Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        // On failure the message lists every collected error.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void failedProfileAtLaunchForcesTheHub() {
        // The backend never issued this token, so the profile fetch at launch fails.
        UserSession.saveAuthToken("token-the-server-forgot");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent hub = expectStarted(LoginActivity.class);
        // The failed fetch clears the saved token before the hub opens.
        assertEquals("", UserSession.getAuthToken());
        LoginActivity login = AppHarness.<LoginActivity>launch(hub).get();
        assertFalse(login.isFinishing());
        // The hub that opens stays open with its login button off.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
    }
}
