/*
 * Checks u1001's personal-info screen and the two edit screens it opens, under Robolectric against
 * a local ShopServer. open waits for the profile to load before any assertion. The edit tests
 * catch the intent the info screen starts, launch it through the harness, submit, and read the
 * result code. The WeChat test taps the bind button twice: first it unbinds on the server, then it
 * starts a bind that the SDK cannot complete. Last, it hands an auth response straight to
 * WXEntryActivity, and the server binds the code that activity passes on.
 */
package com.gy.app.mine;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.mine.MineScreens.str;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.mine.MineScreens.user;
import static com.gy.app.mine.MineScreens.waitForResult;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.UpdateMessageActivity;
import com.gy.app.ui.UpdatePasswordActivity;
import com.gy.app.ui.UserInfoActivity;
import com.gy.app.wxapi.WXEntryActivity;
import com.gy.backend.ShopServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Personal info with the WeChat binding (unbind; bind through the SDK up to the absent WeChat app, then
 * the auth code WXEntryActivity relays), changing the phone/email (a bad number first) and the password (a mismatch
 * first), each from the personal-info screen and shown there afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * A new server is created for each test; the stored user records are read back to confirm each
     * change.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = MineScreens.start();
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    private UserInfoActivity open() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waiting for the loaded name stops later reads from seeing the empty layout.
        AppHarness.waitFor("profile", () -> "张三".equals(text(info, R.id.tv_account_name)));
        return info;
    }

    @Test
    public void showsProfileUnbindsAndBindsWeChat() {
        UserInfoActivity info = open();
        assertEquals("u1001", text(info, R.id.tv_account));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("GY1001", text(info, R.id.tv_code));
        assertEquals("已绑定", text(info, R.id.tv_wechat));

        // While bound, this button unbinds; once the server clears wxopenid, its label changes to
        // the bind action.
        tap(info, R.id.tv_bind); // 解除绑定
        AppHarness.waitFor("unbound", () -> "未绑定".equals(text(info, R.id.tv_wechat)));
        assertEquals("立即绑定", text(info, R.id.tv_bind));
        assertEquals("", str(user(server, "u1001"), "wxopenid"));

        // the SDK finds no WeChat app on the device
        tap(info, R.id.tv_bind);
        waitForToast("您的设备未安装微信客户端");
        // The failed bind leaves the screen showing unbound, so the bound state below can only
        // come from the code passed on by WXEntryActivity.
        assertEquals("未绑定", text(info, R.id.tv_wechat));

        // WeChat answers the SendAuth request through WXEntryActivity, which relays the code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "NEWCODE";
        // create() alone gives an activity whose onResp the test calls directly, as the SDK would
        // once WeChat answers.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(resp);
        AppHarness.waitFor("bound", () -> "已绑定".equals(text(info, R.id.tv_wechat)));
        assertEquals("解除绑定", text(info, R.id.tv_bind));
        // The stored openid is built from the passed-on code: NEWCODE gives openid-NEWCODE.
        assertEquals("openid-NEWCODE", str(user(server, "u1001"), "wxopenid"));
    }

    @Test
    public void changesPhoneAndEmailAfterABadNumber() {
        UserInfoActivity info = open();
        tap(info, R.id.re_btn_update_message);
        Intent intent = expectStarted(UpdateMessageActivity.class);
        ActivityController<UpdateMessageActivity> controller = AppHarness.launch(intent);
        UpdateMessageActivity update = controller.get();
        View affirm = update.findViewById(R.id.tv_btn_affirm);
        // The confirm button is off on an empty form.
        assertFalse(affirm.isEnabled());

        type(update, R.id.et_phone, "1380000");
        // Asking for a code with a seven-digit number is refused on the screen, and the server
        // stores no SMS code for it.
        tap(update, R.id.tv_code);
        waitForToast("请输入正确的手机号");
        assertNull(server.state().smsCode("1380000"));

        type(update, R.id.et_phone, "13900000099");
        tap(update, R.id.tv_code);
        // The server keeps the code it sends, and after sending, the send button's label turns
        // into a countdown.
        AppHarness.waitFor("code sent", () -> server.state().smsCode("13900000099") != null);
        AppHarness.waitFor("countdown", () -> text(update, R.id.tv_code).endsWith("s)后重新发送"));
        type(update, R.id.et_email, "new@example.com");
        // The code is read from the server so the test types exactly what was sent.
        type(update, R.id.et_code, server.state().smsCode("13900000099"));
        assertTrue(affirm.isEnabled());
        tap(affirm);
        assertEquals(100, waitForResult(update));
        assertEquals("13900000099", str(user(server, "u1001"), "phone"));
        assertEquals("new@example.com", str(user(server, "u1001"), "email"));

        // back on the personal info, which reloads
        Shadows.shadowOf(info).receiveResult(intent, 100, null);
        AppHarness.waitFor("new phone shown", () -> "13900000099".equals(text(info, R.id.tv_phone)));
    }

    @Test
    public void changesPasswordAfterAMismatch() {
        UserInfoActivity info = open();
        tap(info, R.id.re_btn_update_password);
        Intent intent = expectStarted(UpdatePasswordActivity.class);
        UpdatePasswordActivity update = (UpdatePasswordActivity) AppHarness.launch(intent).get();
        type(update, R.id.etOldPassWord, "Abc12345");
        type(update, R.id.etNewPassWord, "newpass123");
        // The confirm button turns on once all three fields are filled, even when the new
        // passwords differ; the mismatch is only caught on submit.
        type(update, R.id.etNewTwoPassWord, "newpass124");
        assertTrue(update.findViewById(R.id.tvBtnAffirm).isEnabled());
        tap(update, R.id.tvBtnAffirm);
        waitForToast("新密码与确认密码不一致");
        // The refused submit never reached the server: the old password is still stored.
        assertEquals("Abc12345", str(user(server, "u1001"), "passWord"));

        type(update, R.id.etNewTwoPassWord, "newpass123");
        tap(update, R.id.tvBtnAffirm);
        // 101 is the password form's success code.
        assertEquals(101, waitForResult(update));
        assertEquals("newpass123", str(user(server, "u1001"), "passWord"));
        assertNotNull(info);
    }
}
