/*
 * Covers zhangsan's organisation and supplier choice from the home title, SelectOrgActivity, and
 * the notices list, detail and ticker. setUp starts the server and logs zhangsan in before each
 * test, so every test runs as him. Tests that open home first call closePopup, because his coupon
 * pop-up appears after start. Each choice is checked both on screen and in the server's user
 * record through HomeScreens.user.
 */
package com.gy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.NoticeActivity;
import com.gy.app.ui.NoticeDetailActivity;
import com.gy.app.ui.SelectOrgActivity;
import com.gy.app.ui.SelectOrganAndOwnerActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Organisation and supplier from the home title, SelectOrgActivity, and the notices list and detail, as zhangsan (two organisations, ORG1 with two suppliers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeOrgNoticeTest {
    /**
     * A new ShopServer per test; the selectedOrg and selectedSupplier values written by one test
     * do not carry into the next.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = HomeScreens.start();
        // Logging in here rather than in each test gives all four tests the same buyer and
        // starting selection.
        HomeScreens.logIn(server, "zhangsan");
    }

    @After
    public void tearDown() {
        HomeScreens.stop(server);
    }

    /** Tap the supplier name, switch organisation and back, pick the other supplier, confirm; home shows it. */
    @Test
    public void chooseOrganisationAndSupplier() {
        HomeActivity home = HomeScreens.openHome();
        closePopup();
        TextView owner = HomeScreens.view(home, R.id.tv_owner_name);
        // The title fills in from the server reply, so it is polled until it reads supplier one.
        AppHarness.waitFor("supplier name", () -> "禾安·供应商一".equals(owner.getText().toString()));
        // zhangsan has agreed the terms, so the tap starts the choice screen directly with no gate
        // dialog.
        HomeScreens.tap(owner);
        Intent pick = AppHarness.waitForStartedIntent("organisation screen");
        assertEquals(SelectOrganAndOwnerActivity.class.getName(), pick.getComponent().getClassName());

        SelectOrganAndOwnerActivity screen = (SelectOrganAndOwnerActivity) AppHarness.launch(pick).get();
        View root = screen.getWindow().getDecorView();
        // The wait needs both the ORG1 name and its two suppliers, so later row taps find them
        // drawn.
        AppHarness.waitFor("organisation and suppliers", () -> "示例大药房连锁".equals(text(screen, R.id.tv_simpleName))
                && HomeScreens.texts(root).contains("供应商一") && HomeScreens.texts(root).contains("供应商二"));

        // the organisation dialog: ORG2 has only supplier one
        HomeScreens.tap(screen.findViewById(R.id.ll_org));
        // The organisation dialog is identified by its list id, not as the first shown dialog.
        Dialog orgs = HomeScreens.shownDialogWith(R.id.rv_org);
        assertNotNull(orgs);
        HomeScreens.tap(HomeScreens.rowWithText(orgs.getWindow().getDecorView(), "示例社区药店"));
        // Switching to ORG2 reloads the suppliers; waiting for supplier two to vanish confirms
        // ORG2 offers only supplier one.
        AppHarness.waitFor("second organisation", () -> "示例社区药店".equals(text(screen, R.id.tv_simpleName))
                && !HomeScreens.texts(root).contains("供应商二"));
        List<String> shown = HomeScreens.texts(root);
        // Repeats the check after the wait so a failure prints the full shown list.
        assertFalse(shown.toString(), shown.contains("供应商二"));

        // back to ORG1 and supplier two
        HomeScreens.tap(screen.findViewById(R.id.ll_org));
        HomeScreens.tap(HomeScreens.rowWithText(HomeScreens.shownDialogWith(R.id.rv_org).getWindow().getDecorView(), "示例大药房连锁"));
        // Gives ORG1's supplier list time to reload; without it the row lookup for supplier two
        // can miss.
        AppHarness.settle(500);
        HomeScreens.tap(HomeScreens.rowWithText(root, "供应商二"));
        HomeScreens.tap(screen.findViewById(R.id.mb_confirm));
        Intent back = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Confirming returns to home with tab 0; the default of -1 makes a missing extra fail.
        assertEquals(0, back.getIntExtra("tab", -1));
        assertEquals("ORG1", HomeScreens.user(server, "zhangsan").get("selectedOrg").getAsString());
        assertEquals("S02", HomeScreens.user(server, "zhangsan").get("selectedSupplier").getAsString());

        // the home tab shows the new supplier once refreshed
        ((SmartRefreshLayout) HomeScreens.view(home, R.id.refreshLayout)).autoRefresh();
        // Home does not change on its own after the choice; only the refresh brings in supplier
        // two.
        AppHarness.waitFor("new supplier", () -> "禾安·供应商二".equals(owner.getText().toString()));
        // The choice also lands in the app-wide static field that other code reads.
        assertEquals("S02", com.gy.app.global.MyApplication.selectedSupplierId);
    }

    /**
     * SelectOrgActivity lists the organisations with the current one marked; confirming another switches it.
     * The mine tab's "选择机构" row starts it; it is built here as the system would.
     */
    @Test
    public void selectOrgActivitySwitchesOrganisation() {
        // Built directly with no intent extras; setup runs create, start and resume.
        SelectOrgActivity screen = Robolectric.buildActivity(SelectOrgActivity.class).setup().get();
        // The organisation rows load after resume, so the row lookups need this pause.
        AppHarness.settle(800);
        View root = screen.getWindow().getDecorView();
        View org1 = HomeScreens.rowWithText(root, "示例大药房连锁");
        // ORG1 is zhangsan's current organisation, so only its row shows the selected mark.
        assertEquals(View.VISIBLE, org1.findViewById(R.id.iv_selected).getVisibility());
        HomeScreens.tap(HomeScreens.rowWithText(root, "示例社区药店"));
        HomeScreens.tap(screen.findViewById(R.id.tv_confirm));
        // Confirming finishes the screen, which is awaited before the server is read.
        AppHarness.waitFor("finish", screen::isFinishing);
        assertEquals("ORG2", HomeScreens.user(server, "zhangsan").get("selectedOrg").getAsString());
        // Switching to ORG2 also sets supplier S01, as ORG2's only supplier.
        assertEquals("S01", HomeScreens.user(server, "zhangsan").get("selectedSupplier").getAsString());
    }

    /** The notice entry opens the notice tabs; a row opens its detail, loaded from the server. */
    @Test
    public void readNotices() {
        HomeActivity home = HomeScreens.openHome();
        closePopup();
        HomeScreens.tap(home.findViewById(R.id.lvNoticeEntry));
        Intent list = AppHarness.waitForStartedIntent("notices");
        assertEquals(NoticeActivity.class.getName(), list.getComponent().getClassName());

        NoticeActivity notices = (NoticeActivity) AppHarness.launch(list).get();
        AppHarness.waitFor("supplier notices", () -> HomeScreens.texts(notices.getWindow().getDecorView()).contains("春节期间发货安排"));
        List<String> shown = HomeScreens.texts(notices.getWindow().getDecorView());
        // Both tab titles must be present, together with the supplier notice shown first.
        assertTrue(shown.toString(), shown.contains("供应商公告") && shown.contains("平台公告"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("2024年")));

        ViewPager pager = notices.findViewById(R.id.viewPager);
        // Moving to the second page lets its fragment create and load its rows during the settle.
        pager.setCurrentItem(1);
        AppHarness.settle(800);
        View platform = null;
        for (androidx.fragment.app.Fragment f : notices.getSupportFragmentManager().getFragments()) {
            // The platform page is the NoticeFragment whose pageType argument is not 1; if several
            // match, the last one wins.
            if (f instanceof com.gy.app.ui.fragment.NoticeFragment && f.getArguments().getInt("pageType") != 1) {
                platform = f.getView();
            }
        }
        View guide = HomeScreens.rowWithText(platform, "新用户采购指南");
        // The platform page must not repeat the supplier notice.
        assertFalse(HomeScreens.texts(platform).contains("春节期间发货安排"));
        HomeScreens.tap(guide);
        Intent detail = AppHarness.waitForStartedIntent("detail");
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the notice key N003 as its only lookup data.
        assertEquals("N003", detail.getStringExtra("notice_pk"));

        NoticeDetailActivity page = (NoticeDetailActivity) AppHarness.launch(detail).get();
        // Title and text are fetched by that key after launch, so the title is awaited first.
        AppHarness.waitFor("notice detail", () -> "新用户采购指南".equals(text(page, R.id.tv_notice_title)));
        assertEquals("首次采购请先完成资质认证并选择供应商。", text(page, R.id.tv_notice_content));
        // Only the start of the time text is checked.
        assertTrue(text(page, R.id.tv_notice_time).startsWith("2024年0"));
    }

    /** A notice of the home ticker opens its detail. */
    @Test
    public void tickerOpensNotice() {
        HomeActivity home = HomeScreens.openHome();
        closePopup();
        // Ticker items are found by their text inside the banner view.
        HomeScreens.tap(HomeScreens.rowWithText(home.findViewById(R.id.notice_banner), "新用户采购指南"));
        Intent detail = AppHarness.waitForStartedIntent("detail");
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ticker passes the same key as the notices tab does for this notice.
        assertEquals("N003", detail.getStringExtra("notice_pk"));
    }

    /**
     * Throws if the id is missing or is not a TextView, so a wrong id fails the test loudly.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** zhangsan has a coupon to claim: the pop-up comes with its reply and is closed. */
    private void closePopup() {
        // Looks the pop-up up by its close button, then taps that button to dismiss it.
        AppHarness.waitFor("coupon pop-up", () -> HomeScreens.shownDialogWith(R.id.center_above_invite_close) != null);
        HomeScreens.tap(HomeScreens.shownDialogWith(R.id.center_above_invite_close).findViewById(R.id.center_above_invite_close));
    }
}
