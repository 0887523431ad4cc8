/*
 * Drives the sub-account forms and list under Robolectric against a local ShopServer, logged in as
 * u1001, and checks what each form refuses before anything changes on the server. Each test types
 * into fields through the harness and reads the confirm button's enabled state and the tip's
 * visibility after each edit. It then taps confirm and waits for the toast that names the first
 * rule to fail. The closing assertions read the server's user records to show that the refused
 * submits changed nothing.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ChildIdActivity;
import com.gy.app.ui.ChildIdChangePasswordActivity;
import com.gy.app.ui.ChildIdInviteNewActivity;
import com.gy.app.ui.ChildIdSetUpActivity;
import com.gy.app.ui.ChildIdUpdateActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks of the sub-account screens: the order in which each form refuses its fields, the
 * button states the typing gives, and the server's refusals the screens show; the server keeps its accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAccountRulesTest {
    /**
     * A new server is started in setUp and stopped in tearDown for each test, so account changes
     * do not carry over between tests.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = MineScreens.start();
        // Each test acts as u1001 unless it logs in again, as the last test does with u1005.
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    @Test
    public void inviteNeedsAnIdOrAValidPhoneAndAnExistingFreeUser() {
        // setup() runs create, start and resume, so the form's text watchers are attached before
        // the first type call.
        ChildIdInviteNewActivity screen = Robolectric.buildActivity(ChildIdInviteNewActivity.class).setup().get();
        View affirm = screen.findViewById(R.id.tv_btn_affirm);
        assertFalse(affirm.isEnabled());
        type(screen, R.id.et_phone, "12345");
        // A five-digit phone on its own does not enable the button.
        assertFalse(affirm.isEnabled());
        // an id enables the button even with the bad phone; the submit checks the phone
        type(screen, R.id.et_id, "u1002");
        assertTrue(affirm.isEnabled());
        tap(affirm);
        // The phone is checked on submit before the id is looked up: both fields are filled here
        // and the phone's toast is the one shown.
        waitForToast("请输入正确的手机号");

        // Clearing the phone lets the submit reach the server's id checks: first an unknown id,
        // then the user's own id, then u1005, which the list tests show is already u1001's
        // sub-account.
        type(screen, R.id.et_phone, "");
        type(screen, R.id.et_id, "u9999");
        tap(affirm);
        waitForToast("用户不存在");
        type(screen, R.id.et_id, "u1001");
        tap(affirm);
        waitForToast("不能邀请自己");
        type(screen, R.id.et_id, "u1005");
        tap(affirm);
        waitForToast("该用户已是您的子账号");
        // None of the refusals closes the form, and u1002, typed first, still has an empty
        // parentUid, so no invite went through.
        assertFalse(screen.isFinishing());
        assertEquals("", str(user(server, "u1002"), "parentUid"));
    }

    @Test
    public void createChecksEmailNamePhoneAndPasswordInThatOrder() {
        ChildIdSetUpActivity screen = Robolectric.buildActivity(ChildIdSetUpActivity.class).setup().get();
        View affirm = screen.findViewById(R.id.tv_btn_affirm);
        View tip = screen.findViewById(R.id.tv_tip);
        // A name, a ten-digit phone and a weak password come first: the tip shows and the button
        // stays off, so here the password rule is what keeps the button off.
        type(screen, R.id.et_name, "采购小王");
        type(screen, R.id.et_phone, "1390000007");
        type(screen, R.id.et_pass_word, "weak");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(affirm.isEnabled());
        // A password with letters and digits hides the tip and enables the button even though the
        // phone is still ten digits.
        type(screen, R.id.et_pass_word, "buyer2024");
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(affirm.isEnabled());

        // Submit checks run email, then phone, then password: a malformed email is refused first,
        // and once the email is cleared the ten-digit phone is refused.
        type(screen, R.id.et_email, "wang@");
        tap(affirm);
        waitForToast("邮箱格式不正确");
        type(screen, R.id.et_email, "");
        tap(affirm);
        waitForToast("手机号格式不正确");
        // the name watcher enables the button again whatever the password
        type(screen, R.id.et_phone, "13900000077");
        // The all-digit password is typed before the name so that the name's watcher runs last and
        // leaves the button on, and the submit then reaches the password check.
        type(screen, R.id.et_pass_word, "12345678");
        type(screen, R.id.et_name, "采购小李");
        assertTrue(affirm.isEnabled());
        tap(affirm);
        waitForToast("密码格式不正确");

        // an account's phone is taken
        type(screen, R.id.et_pass_word, "buyer2024");
        // With every field valid, the server refuses 13800000002 as already registered.
        type(screen, R.id.et_phone, "13800000002");
        tap(affirm);
        waitForToast("该手机号已注册");
        assertFalse(screen.isFinishing());
        // find returns null when no user has that phone, so the earlier phone was never used to
        // create a user.
        assertNull(server.state().find("users", "phone", "13900000077"));
    }

    @Test
    public void editChecksNameAndPhoneFilledAndTheEmail() {
        // The edit form takes the account's fields from the intent extras, so the test builds the
        // intent the list would send and launches it through the harness.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildIdUpdateActivity.class);
        intent.putExtra("uid", "u1005");
        intent.putExtra("name", "张三子账号");
        intent.putExtra("phone", "13800000005");
        intent.putExtra("email", "zhangsan01@example.com");
        ChildIdUpdateActivity screen = (ChildIdUpdateActivity) AppHarness.launch(intent).get();
        // The name is checked before the phone, and both before the email; each step empties or
        // breaks one field while the others hold valid values.
        type(screen, R.id.tv_name, "");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("请输入名称");
        type(screen, R.id.tv_name, "张三子账号");
        type(screen, R.id.tv_phone, "");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("请输入手机号");
        type(screen, R.id.tv_phone, "13800000005");
        type(screen, R.id.tv_email, "zhangsan01@");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("邮箱格式不正确");
        // the screen takes blanks as a phone; the server does not
        type(screen, R.id.tv_email, "");
        type(screen, R.id.tv_phone, "   ");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("请输入手机号");
        // another account's phone
        type(screen, R.id.tv_phone, "13800000002");
        tap(screen, R.id.tv_btn_affirm);
        waitForToast("该手机号已被其他账号使用");
        assertEquals("13800000005", str(user(server, "u1005"), "phone"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetShowsTheRuleTipAndKeepsTheButtonOff() {
        // The reset form is given only the uid extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildIdChangePasswordActivity.class);
        intent.putExtra("uid", "u1005");
        ChildIdChangePasswordActivity screen = (ChildIdChangePasswordActivity) AppHarness.launch(intent).get();
        View affirm = screen.findViewById(R.id.tv_btn_affirm);
        // Eight letters with no digit show the rule tip and keep the button off; putting a digit
        // in place of the last letter clears both.
        type(screen, R.id.et_new_pass_word, "abcdefgh");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_tip).getVisibility());
        assertFalse(affirm.isEnabled());
        type(screen, R.id.et_new_pass_word, "abcdefg1");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tip).getVisibility());
        assertTrue(affirm.isEnabled());
        // Emptying the field turns the button off again, and the server still holds u1005's old
        // password because nothing was submitted.
        type(screen, R.id.et_new_pass_word, "");
        assertFalse(affirm.isEnabled());
        assertEquals("Abc12345", str(user(server, "u1005"), "passWord"));
    }

    @Test
    public void aSubAccountCannotManageSubAccounts() {
        // Logging in as the sub-account u1005 before the list opens makes the list refuse with a
        // toast and show no rows.
        login(server, "u1005");
        ChildIdActivity screen = Robolectric.buildActivity(ChildIdActivity.class).setup().get();
        waitForToast("只有主账号可以管理子账号");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
