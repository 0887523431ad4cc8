/*
 * Covers account creation through both register screens: step 1 from the hub's register link,
 * which asks for phone, code and password, and step 2, reached from an SMS-code login of a phone
 * with no account, which asks only for a password. openFromHub reaches step 1 the way a user does,
 * and getCode fills the phone, asks for a code and reads it back from the backend after checking
 * it was issued as a register code. The success tests check the new user row, the owner of the
 * saved token and the success page's login_account extra; the check tests cover the notes, toasts
 * and dialog that stop a submit.
 */
package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.RegisterOneActivity;
import com.gy.app.ui.RegisterSuccessActivity;
import com.gy.app.ui.RegisterTwoActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.backend.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Register by phone and SMS code from the hub's register link; register step 2 (password for the
 * phone and code of an SMS-code login of an unregistered phone); the success page. Then the checks of both register
 * screens: phone, password rule, mismatch, the code gate, and the server's error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(server);
    }

    private RegisterOneActivity openFromHub() {
        // The hub is built only to tap its register link; the started intent is then launched to
        // get a live step-1 screen.
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(hub, R.id.tv_register);
        return AppHarness.<RegisterOneActivity>launch(expectStarted(RegisterOneActivity.class)).get();
    }

    private String getCode(RegisterOneActivity screen, String phone) {
        type(screen, R.id.mEtPhone, phone);
        // After the sent toast, the backend is asked what type the code was issued for; this
        // screen must ask for register codes, where the hub asks for login codes.
        tap(screen, R.id.mTvGetCode);
        waitForToast("验证码已发送，请注意查收");
        assertEquals("register", server.state().smsType(phone));
        // Returns the code the backend holds for the phone; callers type it, or type something
        // else to test a refusal.
        return server.state().smsCode(phone);
    }

    @Test
    public void registersByPhoneAndCode() {
        RegisterOneActivity screen = openFromHub();
        assertEquals("注册账号", text(screen, R.id.mTvTitle));
        String code = getCode(screen, "13900000009");
        // Sending a code starts the countdown on the button.
        assertTrue(text(screen, R.id.mTvGetCode).endsWith("s)后重新发送"));
        type(screen, R.id.mEtPhoneCode, code);
        type(screen, R.id.mEtSettingPassword, "newpass01");
        type(screen, R.id.mEtConfirmPassword, "newpass01");
        // Submit is on here because a code was sent and all four fields are filled;
        // phoneIsCheckedBeforeACodeIsSent shows it stays off without the sent code.
        assertTrue(screen.findViewById(R.id.mTvSubmit).isEnabled());
        tap(screen, R.id.mTvSubmit);

        Intent success = expectStarted(RegisterSuccessActivity.class);
        // The account name comes from the backend and follows the phone: 13900000009 gives
        // gy00000009 here, and 13900000007 gives gy00000007 in the next test.
        assertEquals("gy00000009", success.getStringExtra("login_account"));
        JsonObject user = Screens.user(server, "phone", "13900000009");
        assertNotNull(user);
        // The backend stores the typed password under passWord.
        assertEquals("newpass01", Screens.str(user, "passWord"));
        // Registering also logs in: the saved token belongs to the new user.
        assertEquals(Screens.str(user, "uid"), Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smsLoginOfAnUnknownPhoneSetsThePasswordInStepTwo() {
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(hub, R.id.iv_status);
        tap(hub, R.id.tv_login_code);
        type(hub, R.id.et_phone, "13900000007");
        tap(hub, R.id.tv_get_code);
        waitForToast("验证码已发送，请注意查收");
        String code = server.state().smsCode("13900000007");
        type(hub, R.id.et_phone_code, code);
        // With the right code for a phone that has no account, the hub starts step 2 with the
        // phone and code as extras instead of logging in.
        tap(hub, R.id.tv_login);
        Intent stepTwo = expectStarted(RegisterTwoActivity.class);
        assertEquals("13900000007", stepTwo.getStringExtra("phone"));
        assertEquals(code, stepTwo.getStringExtra("phone_code"));

        // Step 2 sends the carried code along with the new password; a bad code there is refused,
        // as serverRefusalOpensTheDialog shows.
        RegisterTwoActivity two = AppHarness.<RegisterTwoActivity>launch(stepTwo).get();
        type(two, R.id.et_setting_password, "second22");
        type(two, R.id.et_confirm_password, "second22");
        assertTrue(two.findViewById(R.id.tv_submit).isEnabled());
        tap(two, R.id.tv_submit);

        Intent success = expectStarted(RegisterSuccessActivity.class);
        assertEquals("gy00000007", success.getStringExtra("login_account"));
        JsonObject user = Screens.user(server, "phone", "13900000007");
        assertEquals("second22", Screens.str(user, "passWord"));
        assertEquals(Screens.str(user, "uid"), Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        assertTrue(two.isFinishing());
    }

    @Test
    public void successPageShowsCopiesAndLeads() {
        // The page is launched directly with just the one extra it shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSuccessActivity.class)
                .putExtra("login_account", "gy00000009");
        RegisterSuccessActivity page = AppHarness.<RegisterSuccessActivity>launch(intent).get();
        assertEquals("gy00000009", text(page, R.id.mTvAccount));
        tap(page, R.id.mMbCopy);
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the account on the system clipboard as the first item of the
        // primary clip.
        assertEquals("gy00000009", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(page, R.id.mTvFastQualification);
        expectStarted(QualificationSelCompanyActivity.class);
        tap(page, R.id.mTvGoToPlay);
        // The play button opens home on its home tab; getIntExtra returns -1 if the extra is
        // missing.
        assertEquals(HomeActivity.TAB_HOME, expectStarted(HomeActivity.class).getIntExtra("tab", -1));
    }

    // ---- the checks ----

    @Test
    public void phoneIsCheckedBeforeACodeIsSent() {
        RegisterOneActivity screen = openFromHub();
        // An empty phone is refused by toast.
        tap(screen, R.id.mTvGetCode);
        waitForToast("请输入手机号");
        // 1390000000 has only ten digits, so it is refused and no code is issued.
        type(screen, R.id.mEtPhone, "1390000000");
        tap(screen, R.id.mTvGetCode);
        waitForToast("请输入正确手机号");
        assertNull(server.state().smsCode("1390000000"));
        // 13800000001 already belongs to a seeded user, so the tap is refused and no register code
        // is issued for it.
        type(screen, R.id.mEtPhone, "13800000001");
        tap(screen, R.id.mTvGetCode);
        waitForToast("该手机号已注册");
        assertNull(server.state().smsCode("13800000001"));
        // with every field filled but no code sent, submit stays off
        type(screen, R.id.mEtPhoneCode, "123456");
        type(screen, R.id.mEtSettingPassword, "newpass01");
        type(screen, R.id.mEtConfirmPassword, "newpass01");
        assertFalse(screen.findViewById(R.id.mTvSubmit).isEnabled());
    }

    @Test
    public void passwordRuleAndMismatchShowTheirNotes() {
        RegisterOneActivity screen = openFromHub();
        // the notes show only after a failed check, and say what the code checks
        assertEquals(View.GONE, screen.findViewById(R.id.mTvSettingNote).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mTvConfirmNote).getVisibility());
        // The notes hold their text while hidden, so the wording can be checked before any submit.
        assertEquals("密码为8-20位，须含数字和小写字母", AppHarness.text(screen, R.id.mTvSettingNote));
        assertEquals("两次输入的密码不一致", AppHarness.text(screen, R.id.mTvConfirmNote));
        String code = getCode(screen, "13900000005");
        type(screen, R.id.mEtPhoneCode, code);
        // abcdefgh has no digit, so it fails the rule, and it differs from the confirmation, so a
        // submit shows both notes.
        type(screen, R.id.mEtSettingPassword, "abcdefgh");
        type(screen, R.id.mEtConfirmPassword, "abcdefg1");
        tap(screen, R.id.mTvSubmit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvSettingNote).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvConfirmNote).getVisibility());
        // Editing the password hides its note at once even though ABCDEFG1 has no lowercase
        // letter; the next submit applies the rule again and shows the note.
        type(screen, R.id.mEtSettingPassword, "ABCDEFG1");
        assertEquals(View.GONE, screen.findViewById(R.id.mTvSettingNote).getVisibility());
        tap(screen, R.id.mTvSubmit);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvSettingNote).getVisibility());
        // abcdefg1 has eight characters with a digit and lowercase letters, and the matching
        // confirmation hides the mismatch note.
        type(screen, R.id.mEtSettingPassword, "abcdefg1");
        type(screen, R.id.mEtConfirmPassword, "abcdefg1");
        assertEquals(View.GONE, screen.findViewById(R.id.mTvConfirmNote).getVisibility());
        // With both passwords now valid, only the phone can fail, so the submit stops at the phone
        // toast and no user is created.
        type(screen, R.id.mEtPhone, "2390000000");
        tap(screen, R.id.mTvSubmit);
        waitForToast("请输入正确手机号");
        assertNull(Screens.user(server, "phone", "13900000005"));

        // step 2 holds the same rule
        RegisterTwoActivity two = AppHarness.<RegisterTwoActivity>launch(new Intent(RuntimeEnvironment.getApplication(),
                RegisterTwoActivity.class).putExtra("phone", "13900000005").putExtra("phone_code", code)).get();
        // short1 has six characters, below the eight the rule needs, and differs from short2, so
        // both step-2 notes show and nothing is registered.
        type(two, R.id.et_setting_password, "short1");
        type(two, R.id.et_confirm_password, "short2");
        tap(two, R.id.tv_submit);
        assertEquals(View.VISIBLE, two.findViewById(R.id.tv_setting_note).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.tv_confirm_note).getVisibility());
        assertNull(Screens.user(server, "phone", "13900000005"));
        // Step 2 started no screen.
        assertNull(AppHarness.nextStartedIntent());
    }

    @Test
    public void serverRefusalOpensTheDialog() {
        RegisterOneActivity screen = openFromHub();
        getCode(screen, "13900000003");
        // A code that is not the issued one passes the local checks, and the backend's refusal
        // arrives as a dialog rather than a toast.
        type(screen, R.id.mEtPhoneCode, "000000x");
        type(screen, R.id.mEtSettingPassword, "newpass01");
        type(screen, R.id.mEtConfirmPassword, "newpass01");
        tap(screen, R.id.mTvSubmit);
        Dialog dialog = Screens.waitForDialog("验证码错误");
        assertEquals("退出注册", ((TextView) dialog.findViewById(R.id.button_cancel)).getText().toString());
        assertEquals("返回修改", ((TextView) dialog.findViewById(R.id.button_confirm)).getText().toString());
        assertNull(Screens.user(server, "phone", "13900000003"));
        // The confirm button closes only the dialog; the screen stays open with the typed code
        // kept for editing.
        tap(dialog.findViewById(R.id.button_confirm));
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("000000x", text(screen, R.id.mEtPhoneCode));

        // step 2 with a wrong code: "退出注册" closes step 2 and the first step
        RegisterOneActivity one = openFromHub();
        // The code is issued for the phone, but step 2 is given bad in its place.
        getCode(one, "13900000004");
        RegisterTwoActivity two = AppHarness.<RegisterTwoActivity>launch(new Intent(RuntimeEnvironment.getApplication(),
                RegisterTwoActivity.class).putExtra("phone", "13900000004").putExtra("phone_code", "bad")).get();
        type(two, R.id.et_setting_password, "second22");
        type(two, R.id.et_confirm_password, "second22");
        tap(two, R.id.tv_submit);
        tap(Screens.waitForDialog("验证码错误").findViewById(R.id.button_cancel));
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
    }
}
