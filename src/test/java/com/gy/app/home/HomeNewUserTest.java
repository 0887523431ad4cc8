/*
 * Walks one new buyer, sunqi, through a first session as a single test whose steps depend on each
 * other, so their order cannot change. Privacy consent and the auth token live in UserSession.
 * Coupon claims, terms agreement and the chosen organisation and supplier are checked in the
 * ShopServer state. The login screen's result goes back into the same HomeActivity controller
 * rather than a new activity, so later checks still read the first home's views.
 */
package com.gy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.NoticeActivity;
import com.gy.app.ui.NoticeDetailActivity;
import com.gy.app.ui.SelectOrganAndOwnerActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The home tab as a new buyer meets it (sunqi: approved, purchase terms not yet agreed): first run logged out, the
 * privacy dialog, the login bar, logging in, the pop-up coupons, the terms gate, picking the supplier, the home lists,
 * a notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class HomeNewUserTest {
    /**
     * Started fresh by setUp and stopped by tearDown, so a claim or selection made here never
     * reaches another test.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = HomeScreens.start();
    }

    @After
    public void tearDown() {
        HomeScreens.stop(server);
    }

    @Test
    public void newBuyerFirstVisit() {
        // first run, logged out: privacy dialog, then the login bar
        UserSession.savePrivacyAgreed(RuntimeEnvironment.getApplication(), false);
        // The controller is kept, not only the activity, so the intent the login screen starts can
        // be delivered back to this same home later.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // The dialog lookup on the next line finds the privacy dialog only once it has been shown.
        AppHarness.settle(1500);
        HomeScreens.tap(HomeScreens.shownDialogWith(R.id.tv_content).findViewById(R.id.tv_confirm));
        assertTrue(UserSession.isPrivacyAgreed(home));
        assertEquals(View.VISIBLE, HomeScreens.view(home, R.id.login_layout).getVisibility());

        // log in through the login screen the bar opens
        HomeScreens.tap(HomeScreens.view(home, R.id.mb_login));
        // The login bar only starts an intent; the test launches LoginActivity from that intent
        // itself.
        Intent toLogin = AppHarness.waitForStartedIntent("login");
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = (LoginActivity) AppHarness.launch(toLogin).get();
        ((EditText) login.findViewById(R.id.et_account)).setText("sunqi");
        ((EditText) login.findViewById(R.id.et_password)).setText("Abc12345");
        HomeScreens.tap(login.findViewById(R.id.iv_status));
        HomeScreens.tap(login.findViewById(R.id.tv_login));
        Intent back = AppHarness.waitForStartedIntent("home after login");
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // A non-empty token shows that logging in saved the session before home was started.
        assertFalse(UserSession.getAuthToken().isEmpty());
        // Pause, newIntent and resume hand the login result to the existing home, the way Android
        // reuses a running activity, so its login bar must hide on its own.
        homeController.pause().newIntent(back).resume();
        AppHarness.waitFor("login bar gone", () -> HomeScreens.view(home, R.id.login_layout).getVisibility() == View.GONE);

        // the pop-up offers supplier one's two coupons; claiming takes both
        AppHarness.waitFor("coupon pop-up after login", () -> HomeScreens.shownDialogWith(R.id.center_above_invite_goto_coupon_center) != null);
        Dialog popup = HomeScreens.shownDialogWith(R.id.center_above_invite_goto_coupon_center);
        // sunqi has two unclaimed coupons of supplier one, where zhangsan in the other tests has
        // one.
        assertEquals("你有2张优惠券待领取", ((TextView) popup.findViewById(R.id.title_text)).getText().toString());
        HomeScreens.tap(popup.findViewById(R.id.center_above_invite_goto_coupon_center));
        AppHarness.waitForToast("成功领取");
        // Each claimed coupon gets an entry for u1006 in its claimedBy map; the coupon id is the
        // assertion message, so a failure names the coupon.
        for (String id : new String[]{"CP001", "CP002"}) {
            JsonObject c = server.state().find("coupons", "couponId", id);
            assertEquals(id, "UNUSED", c.getAsJsonObject("claimedBy").get("u1006").getAsString());
        }

        // pull to refresh: the supplier name shows; tapping it passes the terms gate and opens the supplier choice
        ((SmartRefreshLayout) HomeScreens.view(home, R.id.refreshLayout)).autoRefresh();
        TextView owner = HomeScreens.view(home, R.id.tv_owner_name);
        // The supplier name comes from the server, so the test waits for it after the refresh
        // instead of reading it at once.
        AppHarness.waitFor("supplier name", () -> "禾安·供应商一".equals(owner.getText().toString()));
        HomeScreens.tap(owner);
        // sunqi has not agreed the terms, so tapping the supplier name opens the terms dialog
        // (found by its webview) before any screen starts.
        AppHarness.waitFor("terms dialog", () -> HomeScreens.shownDialogWith(R.id.webview) != null);
        HomeScreens.tap(HomeScreens.shownDialogWith(R.id.webview).findViewById(R.id.button_confirm));
        // Agreement is read back from the server state, not from the app, so the test waits until
        // it is stored there.
        AppHarness.waitFor("terms agreed", () -> HomeScreens.user(server, "sunqi").get("termsAgreed").getAsBoolean());
        Intent pick = AppHarness.waitForStartedIntent("supplier choice");
        assertEquals(SelectOrganAndOwnerActivity.class.getName(), pick.getComponent().getClassName());
        SelectOrganAndOwnerActivity choice = (SelectOrganAndOwnerActivity) AppHarness.launch(pick).get();
        // The organisation name is loaded after launch; it shows sunqi's organisation, which the
        // confirm below stores as ORG2.
        AppHarness.waitFor("organisation name", () -> "示例社区药店".equals(((TextView) choice.findViewById(R.id.tv_simpleName)).getText().toString()));
        HomeScreens.tap(HomeScreens.rowWithText(choice.getWindow().getDecorView(), "供应商一"));
        HomeScreens.tap(choice.findViewById(R.id.mb_confirm));
        assertEquals(HomeActivity.class.getName(), AppHarness.waitForStartedIntent("home").getComponent().getClassName());
        // Picking supplier one and confirming stores ORG2 and S01 on the server.
        assertEquals("ORG2", HomeScreens.user(server, "sunqi").get("selectedOrg").getAsString());
        assertEquals("S01", HomeScreens.user(server, "sunqi").get("selectedSupplier").getAsString());

        // the home lists, filled from the server
        List<String> shown = HomeScreens.texts(HomeScreens.view(home, R.id.recyclerView));
        // The lists are read from the original home; the home intent started by the choice screen
        // is never launched.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("感冒灵颗粒")));
        assertTrue(shown.toString(), shown.contains("抗感染"));

        // a notice of the supplier
        HomeScreens.tap(home.findViewById(R.id.lvNoticeEntry));
        Intent notices = AppHarness.waitForStartedIntent("notices");
        assertEquals(NoticeActivity.class.getName(), notices.getComponent().getClassName());
        NoticeActivity list = (NoticeActivity) AppHarness.launch(notices).get();
        // The notice rows arrive after launch, and the row lookup below needs them drawn.
        AppHarness.settle(800);
        HomeScreens.tap(HomeScreens.rowWithText(list.getWindow().getDecorView(), "春节期间发货安排"));
        Intent detail = AppHarness.waitForStartedIntent("notice detail");
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        NoticeDetailActivity page = (NoticeDetailActivity) AppHarness.launch(detail).get();
        // The detail text is fetched after launch, hence the wait rather than a direct read.
        AppHarness.waitFor("notice text", () -> "春节期间（2月1日至2月7日）暂停发货，2月8日起恢复正常。".equals(
                ((TextView) page.findViewById(R.id.tv_notice_content)).getText().toString()));
    }
}
