package com.gy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy dialog on first run and the qualification and purchase-terms gate before a home action,
 * one seed buyer per state of the gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeGateTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = HomeScreens.start();
    }

    @After
    public void tearDown() {
        HomeScreens.stop(server);
    }

    /** On first run the privacy dialog shows; agreeing keeps the app open and is remembered. */
    @Test
    public void privacyAgreeKeepsGoing() {
        // Clears any earlier consent so this start counts as the first run.
        UserSession.savePrivacyAgreed(RuntimeEnvironment.getApplication(), false);
        HomeActivity home = HomeScreens.openHome();
        // Found by its tv_content view, so other dialogs shown on start are not taken for it.
        Dialog privacy = HomeScreens.shownDialogWith(R.id.tv_content);
        assertNotNull(privacy);
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("《"));
        HomeScreens.tap(privacy.findViewById(R.id.tv_confirm));
        assertFalse(privacy.isShowing());
        assertTrue(UserSession.isPrivacyAgreed(home));
        assertFalse(home.isFinishing());

        // next start: no privacy dialog
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        HomeScreens.openHome();
        java.util.List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (Dialog d : shown.subList(before, shown.size())) {
            // The privacy dialog is the one with both tv_confirm and tv_content; every new dialog
            // must lack one of them.
            assertTrue(d.findViewById(R.id.tv_confirm) == null || d.findViewById(R.id.tv_content) == null);
        }
    }

    /** Refusing closes the app and leaves consent unsaved. */
    @Test
    public void privacyRefuseClosesApp() {
        UserSession.savePrivacyAgreed(RuntimeEnvironment.getApplication(), false);
        HomeActivity home = HomeScreens.openHome();
        Dialog privacy = HomeScreens.shownDialogWith(R.id.tv_content);
        HomeScreens.tap(privacy.findViewById(R.id.tv_cancel));
        // Refusing calls finish on home.
        assertTrue(home.isFinishing());
        assertFalse(UserSession.isPrivacyAgreed(home));
    }

    /** Not certified (lisi): the gate asks to certify and leads to the certification screens. */
    @Test
    public void notCertifiedGoesToCertification() {
        HomeScreens.logIn(server, "lisi");
        HomeActivity home = HomeScreens.openHome();
        // The search tap runs the gate first; lisi is not certified.
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        Dialog dialog = gateDialog();
        assertEquals("未完成认证", text(dialog, R.id.consumption_text));
        assertEquals("去认证", text(dialog, R.id.tv_confirm));
        HomeScreens.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(QualificationSelCompanyActivity.class.getName(), AppHarness.waitForStartedIntent("certify").getComponent().getClassName());
        // Only the certification screen starts: the search action itself does not run.
        assertTrue(AppHarness.nextStartedIntent() == null);
    }

    /** Not certified (lisi): the dialog's middle button reads 退出登录 and ends the session. */
    @Test
    public void notCertifiedCanLogOut() {
        HomeScreens.logIn(server, "lisi");
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        Dialog dialog = gateDialog();
        assertEquals("退出登录", text(dialog, R.id.tv_action));
        HomeScreens.tap(dialog.findViewById(R.id.tv_action));
        assertEquals(LoginActivity.class.getName(), AppHarness.waitForStartedIntent("login").getComponent().getClassName());
        assertEquals("", UserSession.getAuthToken());
    }

    /** Pending (wangwu): the dialog says to wait; its log-out button ends the session. */
    @Test
    public void pendingCanLogOut() {
        HomeScreens.logIn(server, "wangwu");
        HomeActivity home = HomeScreens.openHome();
        // The scan button passes through the same gate as search.
        HomeScreens.tap(HomeScreens.view(home, R.id.iv_scan));
        Dialog dialog = gateDialog();
        assertEquals("认证资料已提交", text(dialog, R.id.title_text));
        // This dialog's log-out button is button_cancel, unlike the tv_action of the not-certified
        // dialog.
        assertEquals("退出登录", text(dialog, R.id.button_cancel));
        HomeScreens.tap(dialog.findViewById(R.id.button_cancel));
        Intent login = AppHarness.waitForStartedIntent("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", UserSession.getAuthToken());
    }

    /** Rejected (zhaoliu): the dialog gives the server's reason and leads to changing the papers. */
    @Test
    public void rejectedShowsReason() {
        HomeScreens.logIn(server, "zhaoliu");
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        Dialog dialog = gateDialog();
        assertEquals("申请未通过审核", text(dialog, R.id.consumption_text));
        assertEquals("不通过原因为:营业执照图片不清晰", text(dialog, R.id.content));
        assertEquals("修改资质", text(dialog, R.id.tv_confirm));
        HomeScreens.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(QualificationSelCompanyActivity.class.getName(), AppHarness.waitForStartedIntent("certify").getComponent().getClassName());
    }

    /** Approved but terms not agreed (sunqi): the terms dialog; agreeing is kept on the server and the action runs. */
    @Test
    public void termsAgreedThenActionRuns() {
        HomeScreens.logIn(server, "sunqi");
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        Dialog dialog = gateDialog();
        assertEquals("示例平台用户采购协议", text(dialog, R.id.title_text));
        // Unagreed before the tap, so the true below can only come from this agreement.
        assertFalse(HomeScreens.user(server, "sunqi").get("termsAgreed").getAsBoolean());
        HomeScreens.tap(dialog.findViewById(R.id.button_confirm));
        Intent search = AppHarness.waitForStartedIntent("search");
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("is_search", false));
        assertTrue(HomeScreens.user(server, "sunqi").get("termsAgreed").getAsBoolean());

        // passed once: the next action goes straight through
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), AppHarness.waitForStartedIntent("search again").getComponent().getClassName());
    }

    /** zhangsan (terms agreed) passes the gate and logs out; sunqi, logged in next, is asked to agree the terms. */
    @Test
    public void nextAccountIsAskedForTheTerms() {
        HomeScreens.logIn(server, "zhangsan");
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        // zhangsan's terms are already agreed, so the search starts with no dialog.
        AppHarness.expectStarted(SearchActivity.class);
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        HomeActivity next = AppHarness.<HomeActivity>launch(AppHarness.switchAccount(settings, "sunqi")).get();
        // Gives sunqi's home time to get its replies before the tap.
        AppHarness.settle(3000);
        HomeScreens.tap(HomeScreens.view(next, R.id.tv_search));
        AppHarness.waitFor("the terms dialog", () -> HomeScreens.shownDialog() != null
                && HomeScreens.texts(HomeScreens.shownDialog().getWindow().getDecorView()).contains("示例平台用户采购协议"));
        // Agreement is kept per account: zhangsan's does not pass to sunqi.
        assertFalse(HomeScreens.user(server, "sunqi").get("termsAgreed").getAsBoolean());
    }

    /** Declining the terms does nothing: no screen opens and the server still has them unagreed. */
    @Test
    public void termsDeclinedStopsAction() {
        HomeScreens.logIn(server, "sunqi");
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        Dialog dialog = gateDialog();
        HomeScreens.tap(dialog.findViewById(R.id.button_cancel));
        assertFalse(dialog.isShowing());
        // Declining starts no screen at all.
        assertTrue(AppHarness.nextStartedIntent() == null);
        assertFalse(HomeScreens.user(server, "sunqi").get("termsAgreed").getAsBoolean());
    }

    /** The gate's dialog, shown once the server has answered. */
    private static Dialog gateDialog() {
        // The dialog shows only after the server's reply, so it is polled for.
        AppHarness.waitFor("gate dialog", () -> HomeScreens.shownDialog() != null);
        return HomeScreens.shownDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Fails with a plain message instead of a NullPointerException on findViewById.
        assertNotNull("dialog", dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
