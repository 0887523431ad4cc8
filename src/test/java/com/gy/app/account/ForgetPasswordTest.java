/*
 * Tests the forgot-password screen, opened from the hub's forget link, against a fresh ShopServer.
 * getCode requests an SMS code through the screen and reads the issued code back from server
 * state, so the tests can type the real code without knowing it in advance. The server-side
 * password of user u1002 shows whether a reset took effect.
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

import android.app.Dialog;
import android.view.View;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ForgetPswActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reset a forgotten password by SMS code from the hub's "forget" link; then the checks of that screen (phone,
 * code gate, password rule, mismatch, the server's error dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private ForgetPswActivity openFromHub() {
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(hub, R.id.tv_forget);
        return AppHarness.<ForgetPswActivity>launch(expectStarted(ForgetPswActivity.class)).get();
    }

    /**
     * Also asserts that the server recorded the SMS as a forget_password one for that phone.
     */
    private String getCode(ForgetPswActivity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        assertEquals("forget_password", server.state().smsType(phone));
        return server.state().smsCode(phone);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        ForgetPswActivity screen = openFromHub();
        assertEquals("忘记密码", text(screen, R.id.tv_title));
        String code = getCode(screen, "13800000002");
        type(screen, R.id.et_phone_code, code);
        type(screen, R.id.et_setting_password, "reset2024");
        type(screen, R.id.et_confirm_password, "reset2024");
        // With a requested code and matching passwords, submit is enabled.
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        tap(screen, R.id.tv_submit);
        waitForToast("密码修改成功 ");
        assertTrue(screen.isFinishing());
        // The server now stores the new password for u1002.
        assertEquals("reset2024", Screens.str(Screens.user(server, "uid", "u1002"), "passWord"));
    }

    @Test
    public void checksPhoneCodeGateAndPasswords() {
        ForgetPswActivity screen = openFromHub();
        // Phone checks run in order: empty, then a nine-digit number rejected as malformed, then
        // an unregistered number, each with its own toast.
        tap(screen, R.id.tv_get_code);
        waitForToast("请输入手机号");
        type(screen, R.id.et_phone, "138000000");
        tap(screen, R.id.tv_get_code);
        waitForToast("请输入正确手机号");
        type(screen, R.id.et_phone, "13911110000");
        tap(screen, R.id.tv_get_code);
        waitForToast("该手机号未注册");
        // An unregistered phone gets no code on the server.
        assertNull(server.state().smsCode("13911110000"));
        type(screen, R.id.et_phone_code, "123456");
        type(screen, R.id.et_setting_password, "reset2024");
        type(screen, R.id.et_confirm_password, "reset2024");
        // All fields are filled, yet submit stays disabled while no code has been sent.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        String code = getCode(screen, "13800000002");
        type(screen, R.id.et_phone_code, code);
        type(screen, R.id.et_setting_password, "RESET2024");
        type(screen, R.id.et_confirm_password, "reset2025");
        // Passwords that differ in case and in a digit make both note views appear, and the server
        // keeps the old password.
        tap(screen, R.id.tv_submit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_setting_note).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_confirm_note).getVisibility());
        assertEquals("Abc12345", Screens.str(Screens.user(server, "uid", "u1002"), "passWord"));
    }

    @Test
    public void wrongCodeOpensTheServerDialog() {
        ForgetPswActivity screen = openFromHub();
        getCode(screen, "13800000002");
        // A code the server did not issue comes back as an error that the screen shows in a
        // dialog.
        type(screen, R.id.et_phone_code, "999999x");
        type(screen, R.id.et_setting_password, "reset2024");
        type(screen, R.id.et_confirm_password, "reset2024");
        tap(screen, R.id.tv_submit);
        Dialog dialog = Screens.waitForDialog("验证码错误");
        assertEquals("Abc12345", Screens.str(Screens.user(server, "uid", "u1002"), "passWord"));
        // Confirming that dialog closes the screen as well.
        tap(dialog.findViewById(R.id.button_confirm));
        assertTrue(screen.isFinishing());
    }
}
