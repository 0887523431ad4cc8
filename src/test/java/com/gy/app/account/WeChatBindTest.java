/*
 * Plays WeChat's side of a login by building WXEntryActivity and handing it an auth response, as
 * the SDK would, after a LoginActivity has been built. For a code with no bound user the app opens
 * the bind screen, whose encryptStr extra carries the identity; binding it with an account and
 * password stores the WeChat openid on that user and logs in. EventBus String events are collected
 * as in the hub tests, and each test checks the started intent, the saved token and the backend's
 * users.
 */
package com.gy.app.account;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.type;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.BindAccountActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.wxapi.WXEntryActivity;
import com.gy.backend.ShopServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's auth response reaches WXEntryActivity as the SDK delivers it; the hub logs in with the code; an
 * unbound WeChat identity goes to BindAccountActivity, which binds it to an account and opens home; the next WeChat
 * login of that identity logs in at once. Then the checks of the bind screen and the responses that carry no login.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    private ShopServer server;
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = Screens.start();
        // Registered so the LoginSuccess post of a WeChat login is seen.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Screens.stop(server);
    }

    /** What the SDK does with WeChat's answer: WXEntryActivity starts and gets onResp. */
    private void weChatAnswers(int errCode, String code) {
        // Only create() is run because onResp is called directly; the entry screen finishes itself
        // for both the OK and the cancelled answers used here.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private BindAccountActivity bindScreenFor(String code) {
        // A hub is built first, as a user starts WeChat login from it.
        Robolectric.buildActivity(LoginActivity.class).setup();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        Intent bind = expectStarted(BindAccountActivity.class);
        // Only the wx prefix of the identity in encryptStr is checked.
        assertTrue(bind.getStringExtra("encryptStr").startsWith("wx"));
        return AppHarness.<BindAccountActivity>launch(bind).get();
    }

    @Test
    public void unboundWeChatIsBoundToAnAccountAndLogsInNextTime() {
        BindAccountActivity bind = bindScreenFor("NEWWX7");
        // Reaching the bind screen saves no token yet.
        assertEquals("", UserSession.getAuthToken());
        assertFalse(bind.findViewById(R.id.tv_login).isEnabled());
        type(bind, R.id.et_account, "lisi");
        type(bind, R.id.et_password, "Abc12345");
        tap(bind, R.id.tv_login);
        expectStarted(HomeActivity.class);
        assertEquals("u1002", Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        // Binding stores on lisi's user the openid the backend gives this code: code NEWWX7 maps
        // to openid-NEWWX7.
        assertEquals("openid-NEWWX7", Screens.str(Screens.user(server, "uid", "u1002"), "wxopenid"));

        // the bound identity now logs in straight away
        UserSession.saveAuthToken("");
        Robolectric.buildActivity(LoginActivity.class).setup();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "NEWWX7");
        expectStarted(HomeActivity.class);
        assertEquals("u1002", Screens.str(Screens.userOfToken(server, UserSession.getAuthToken()), "uid"));
        assertTrue(events.contains("LoginSuccess"));
    }

    @Test
    public void bindScreenChecksItsFieldsAndThePassword() {
        BindAccountActivity bind = bindScreenFor("NEWWX8");
        type(bind, R.id.et_account, "lisi");
        // The account alone keeps the button off.
        assertFalse(bind.findViewById(R.id.tv_login).isEnabled());
        type(bind, R.id.et_password, "wrong123");
        assertTrue(bind.findViewById(R.id.tv_login).isEnabled());
        tap(bind, R.id.tv_login);
        waitForToast("账号或密码错误");
        // The refused bind leaves lisi's wxopenid empty.
        assertEquals("", Screens.str(Screens.user(server, "uid", "u1002"), "wxopenid"));
        // Clearing the account also clears the password, as on the hub.
        tap(bind, R.id.iv_delete);
        assertEquals("", AppHarness.text(bind, R.id.et_password));
        assertFalse(bind.findViewById(R.id.tv_login).isEnabled());
        assertNull(AppHarness.nextStartedIntent());
    }

    /** The login button looks grey while it is off and blue once both fields are filled. */
    @Test
    public void bindScreensLoginLooksAsItsState() {
        BindAccountActivity bind = bindScreenFor("NEWWX9");
        View login = bind.findViewById(R.id.tv_login);
        // The colours are read from the button's GradientDrawable, so this test needs the
        // background to stay that drawable type.
        assertEquals(0xFFB8C7D9, ((GradientDrawable) login.getBackground()).getColor().getDefaultColor());
        type(bind, R.id.et_account, "lisi");
        type(bind, R.id.et_password, "Abc12345");
        assertEquals(0xFF2AACFE, ((GradientDrawable) login.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void cancelledAuthSendsNothing() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A cancelled answer carries no code, and it must start nothing and save no token.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        AppHarness.settle(500);
        assertNull(AppHarness.nextStartedIntent());
        assertEquals("", UserSession.getAuthToken());
    }
}
