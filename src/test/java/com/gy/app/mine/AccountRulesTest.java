/*
 * Exercises the validation on the phone/email screen and the password screen as user u1001. The
 * tests type into fields, then read the affirm button's enabled state and the toasts shown.
 * MineScreens.start moves RxJava's io and computation work onto the main thread, so server replies
 * land on the main looper where the toast waits can see them, and tearDown undoes this. Every test
 * ends by reading the user's phone or password back from the server, to show it still holds its
 * seeded value.
 */
package com.gy.app.mine;

import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.mine.MineScreens.str;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.mine.MineScreens.user;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.UpdateMessageActivity;
import com.gy.app.ui.UpdatePasswordActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks of the phone/email and password screens: what the screens refuse before asking the
 * server, and the server's refusals they show; nothing changes on the server in any of these.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = MineScreens.start();
        // Logs in before any screen is built, so the screens' requests carry u1001's token.
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    @Test
    public void phoneScreenNeedsAValidPhoneAndCodeAndAValidEmailIfAny() {
        UpdateMessageActivity screen = Robolectric.buildActivity(UpdateMessageActivity.class).setup().get();
        View affirm = screen.findViewById(R.id.tv_btn_affirm);
        type(screen, R.id.et_code, "123456");
        // With a code present, this ten-digit number starting with 2 leaves the button disabled;
        // below, an eleven-digit phone with an empty code does too.
        type(screen, R.id.et_phone, "2380000000");
        assertFalse(affirm.isEnabled());
        type(screen, R.id.et_phone, "13800000099");
        type(screen, R.id.et_code, "");
        assertFalse(affirm.isEnabled());

        // a code typed after a bad phone enables the button; the submit checks the phone again
        type(screen, R.id.et_phone, "1380000009");
        type(screen, R.id.et_code, "123456");
        assertTrue(affirm.isEnabled());
        tap(affirm);
        // The submit rejects the ten-digit phone with a toast, and the stored phone stays
        // unchanged.
        waitForToast("请输入正确的手机号");

        type(screen, R.id.et_phone, "13800000099");
        // Email is optional, but once filled it is checked at submit even when the phone is a
        // valid eleven-digit number.
        type(screen, R.id.et_email, "not-an-email");
        tap(affirm);
        waitForToast("请输入正确的邮箱号");
        // Still the seeded phone after both refused submits.
        assertEquals("13800000001", str(user(server, "u1001"), "phone"));
    }

    @Test
    public void phoneScreenShowsTheServersRefusals() {
        UpdateMessageActivity screen = Robolectric.buildActivity(UpdateMessageActivity.class).setup().get();
        // no code was sent to the phone
        type(screen, R.id.et_phone, "13800000099");
        type(screen, R.id.et_code, "123456");
        tap(screen, R.id.tv_btn_affirm);
        // The server refuses a code for a phone it never sent one to.
        waitForToast("请先获取验证码");
        // a wrong code
        tap(screen, R.id.tv_code);
        AppHarness.waitFor("code sent", () -> server.state().smsCode("13800000099") != null);
        String code = server.state().smsCode("13800000099");
        // Picks a six-digit code that differs from whatever the server sent, so the wrong-code
        // path is certain.
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("验证码错误");
        // another account's phone
        type(screen, R.id.et_phone, "13800000002");
        tap(screen, R.id.tv_code);
        // Waits until the server has recorded a code for the second phone before reading it,
        // because the send reply arrives asynchronously.
        AppHarness.waitFor("code sent", () -> server.state().smsCode("13800000002") != null);
        type(screen, R.id.et_code, server.state().smsCode("13800000002"));
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("该手机号已被使用");
        assertEquals("13800000001", str(user(server, "u1001"), "phone"));
        // The screen stays open after the refusals.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void passwordScreenChecksCurrentNewAndConfirmation() {
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        View affirm = screen.findViewById(R.id.tvBtnAffirm);
        View tip = screen.findViewById(R.id.tvTip);
        // the rule tip follows the new password as it is typed
        type(screen, R.id.etNewPassWord, "short1");
        assertEquals(View.VISIBLE, tip.getVisibility());
        type(screen, R.id.etNewPassWord, "longenough1");
        assertEquals(View.GONE, tip.getVisibility());
        type(screen, R.id.etNewPassWord, "NOLOWER123");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(affirm.isEnabled());

        // blanks count as typed for the button, not for the check
        type(screen, R.id.etNewTwoPassWord, "NOLOWER123");
        type(screen, R.id.etOldPassWord, "   ");
        assertTrue(affirm.isEnabled());
        // The submit checks the current password before the new one's rule, so the blank current
        // password is reported first, and the rule failure only once it is filled.
        tap(affirm);
        waitForToast("请输入当前密码");
        type(screen, R.id.etOldPassWord, "Abc12345");
        tap(affirm);
        waitForToast("请输入正确的新密码");

        // the server refuses a wrong current password
        type(screen, R.id.etOldPassWord, "Wrong1234");
        type(screen, R.id.etNewPassWord, "newpass123");
        type(screen, R.id.etNewTwoPassWord, "newpass123");
        tap(affirm);
        waitForToast("当前密码错误");
        // The seeded password is unchanged after the server's refusal.
        assertEquals("Abc12345", str(user(server, "u1001"), "passWord"));
        assertFalse(screen.isFinishing());
    }
}
