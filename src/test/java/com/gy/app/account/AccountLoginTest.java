/*
 * Drives the account-login screen in Robolectric against a fresh ShopServer for each test.
 * openFromSavedAccount seeds preferences with one saved account, opens the hub, picks that account
 * from the dropdown popup and launches the AccountLoginActivity it starts. The tests then check
 * three things: a successful login against the server's token record and the saved preferences,
 * the field controls with a rejected password, and the two legal links.
 */
package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AccountLoginActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.WebActivity;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Log in with account and password on the account-login screen, reached from the hub's saved-account list;
 * then the checks that screen makes (button state, clear, eye, wrong password) and its legal links.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    /** The hub after an earlier login of zhangsan without "remember password". */
    private AccountLoginActivity openFromSavedAccount() {
        // login_data holds a JSON list of saved accounts; the empty login_password makes the
        // password field start blank.
        PreferenceHelper.getInstance().putString("login_data",
                "[{\"login_account\":\"zhangsan\",\"name\":\"张三\",\"login_password\":\"\"}]");
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the account field opens the saved-account popup, which is read back as
        // Robolectric's latest popup window.
        tap(hub, R.id.et_account);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        // getChildAt only returns rows already laid out, so the list is given time before its
        // first row is tapped.
        AppHarness.settle(200);
        tap(list.getChildAt(0));
        Intent intent = expectStarted(AccountLoginActivity.class);
        return AppHarness.<AccountLoginActivity>launch(intent).get();
    }

    @Test
    public void logsInWithAccountAndPasswordAndOpensHome() {
        AccountLoginActivity screen = openFromSavedAccount();
        assertEquals("账号登录", text(screen, R.id.tv_title));
        assertEquals("zhangsan", text(screen, R.id.et_account));
        assertEquals("", text(screen, R.id.et_password));
        // The login button stays disabled until the password field has content.
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());

        type(screen, R.id.et_password, "Abc12345");
        assertTrue(screen.findViewById(R.id.tv_login).isEnabled());
        tap(screen, R.id.tv_login);
        expectStarted(HomeActivity.class);
        // On the server, the token the app now holds must map to the user whose uid is u1001.
        assertEquals("u1001", Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        // A successful login stores both account and password in preferences, even though the
        // saved entry had no password.
        assertEquals("zhangsan", PreferenceHelper.getInstance().getString("login_account", ""));
        assertEquals("Abc12345", PreferenceHelper.getInstance().getString("login_password", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fieldsClearEyeAndWrongPassword() {
        AccountLoginActivity screen = openFromSavedAccount();
        type(screen, R.id.et_password, "Abc99999");
        EditText password = screen.findViewById(R.id.et_password);
        // Typed text starts masked; the eye control removes the masking and marks itself selected.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(screen, R.id.iv_eyes);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(screen.findViewById(R.id.iv_eyes).isSelected());

        tap(screen, R.id.tv_login);
        // The server's refusal shows as a toast; no token is kept and the screen stays open.
        waitForToast("账号或密码错误");
        assertEquals("", UserSession.getAuthToken());
        assertFalse(screen.isFinishing());

        // whitespace only counts as empty; clearing the account clears the password too
        type(screen, R.id.et_password, "   ");
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());
        type(screen, R.id.et_password, "Abc12345");
        tap(screen, R.id.iv_delete);
        assertEquals("", text(screen, R.id.et_account));
        assertEquals("", text(screen, R.id.et_password));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_delete).getVisibility());
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());
        // Neither the failed login nor the clearing has started another screen.
        assertNull(AppHarness.nextStartedIntent());
    }

    @Test
    public void legalLinksOpenTheWebScreen() {
        AccountLoginActivity screen = openFromSavedAccount();
        tap(screen, R.id.tv_legalNotices);
        // Each link starts WebActivity with a title extra naming the document.
        assertEquals("法律声明", expectStarted(WebActivity.class).getStringExtra("title"));
        tap(screen, R.id.tv_privacyPolicy);
        assertEquals("隐私政策", expectStarted(WebActivity.class).getStringExtra("title"));
    }
}
