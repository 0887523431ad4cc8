/*
 * Robolectric tests of MyCouponCenterActivity for user u1001 against the test server. Each tab's
 * list is read through the fragments in the activity's fragment manager. open enters the screen
 * from the mine tab and waits until the 领券中心 list has rows, because the coupons arrive
 * asynchronously as a sticky EventBus event. Claims are checked both on screen and in the server
 * state, where each coupon's claimedBy object maps a user id to that user's state. One test steps
 * the lifecycle by hand so the reply lands before the tabs are resumed.
 */
package com.gy.app.member;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.row;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.MyCouponBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.ui.fragment.mycoupon.MyCouponGetMoreFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponHaveExpiredFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponUnusedFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponUsedFragment;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The coupon centre from the mine tab (领券中心 / 未使用 / 已使用 / 已过期 tabs fed by one load), claiming a
 * coupon moves it to 未使用, an unused coupon's link opens what it names; then a claim the server refuses and the
 * empty centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {
    private ShopServer server;
    private MemberScreens screens;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        screens = MemberScreens.start(server, "u1001");
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so no open screen is left calling a server
        // that has stopped.
        screens.closeAll();
        server.stop();
    }

    /**
     * Returns the list of the first fragment that is an instance of tab, and fails with an
     * AssertionError if none is attached. It needs that fragment's view to exist, which the
     * activity's offscreen limit provides for all four tabs.
     */
    private static RecyclerView list(MyCouponCenterActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The coupons a tab lists (its empty view is not one). */
    private static int coupons(RecyclerView list) {
        // Assumes each tab's adapter is a BaseQuickAdapter and counts only its data rows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static JsonObject claimedBy(ShopServer server, String couponId) {
        // Maps a user id to that user's state for the coupon, such as "UNUSED" or "USED"; a user
        // who never claimed it has no key.
        return server.state().find("coupons", "couponId", couponId).getAsJsonObject("claimedBy");
    }

    private MyCouponCenterActivity open() {
        // Opens the centre by tapping the "我的优惠券" entry on the mine tab, as a user would.
        MyCouponCenterActivity centre = screens.openFromMine("我的优惠券", MyCouponCenterActivity.class);
        RecyclerView more = list(centre, MyCouponGetMoreFragment.class);
        // Waiting on the first tab is enough, because one load fills all four tabs.
        AppHarness.waitFor("coupons", () -> coupons(more) > 0);
        return centre;
    }

    @Test
    public void claimsACouponSeesItUnusedAndFollowsItsLink() {
        MyCouponCenterActivity centre = open();
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("领券中心", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("已过期", String.valueOf(tabs.getTabAt(3).getText()));

        RecyclerView more = list(centre, MyCouponGetMoreFragment.class);
        RecyclerView unused = list(centre, MyCouponUnusedFragment.class);
        RecyclerView used = list(centre, MyCouponUsedFragment.class);
        RecyclerView expired = list(centre, MyCouponHaveExpiredFragment.class);
        // The seeded data for u1001 is 2 coupons to claim, 1 unused, 0 used and 1 expired.
        assertEquals(2, coupons(more));
        assertEquals("满50减5", rowText(more, 0, R.id.tv_name_text));
        assertEquals("满200减20", rowText(more, 1, R.id.tv_name_text));
        assertEquals(1, coupons(unused));
        assertEquals("满100减10", rowText(unused, 0, R.id.tv_name_text));
        assertEquals(0, coupons(used));
        assertEquals(1, coupons(expired));
        assertEquals("满30减3(已过期)", rowText(expired, 0, R.id.tv_name_text));

        // claim 满50减5: the server holds it and the tabs reload
        tap(row(more, 0).findViewById(R.id.llt_content_coupon));
        // Both counts are awaited because the claim triggers an asynchronous reload; in the end
        // 满50减5 moves from 2→1 in the centre and 1→2 in unused.
        AppHarness.waitFor("claimed coupon unused", () -> coupons(unused) == 2 && coupons(more) == 1);
        // CP002 is the 满50减5 coupon just claimed.
        assertEquals("UNUSED", claimedBy(server, "CP002").get("u1001").getAsString());
        assertEquals("满200减20", rowText(more, 0, R.id.tv_name_text));
        // The new claim is listed after the earlier 满100减10.
        assertEquals("满50减5", rowText(unused, 1, R.id.tv_name_text));

        // an unused coupon's link: the search it names
        tap(row(unused, 0).findViewById(R.id.llt_content_coupon));
        assertEquals("感冒", expectStarted(SearchResultActivity.class).getStringExtra("search_content"));
    }

    /** Coupons whose reply comes before the tabs are laid out still fill every tab. */
    @Test
    public void couponsArrivingBeforeTheTabsAreLaidOutFillEveryTab() {
        // CP003 is 满200减20; marking it USED on the server first gives one coupon per tab: 满50减5 to
        // claim, 满100减10 unused, 满200减20 used and one expired.
        claimedBy(server, "CP003").addProperty("u1001", "USED");
        // Stops short of resume, so the load has started but the tabs are not yet laid out when
        // the reply arrives.
        ActivityController<MyCouponCenterActivity> controller = Robolectric.buildActivity(MyCouponCenterActivity.class)
                .create().start().postCreate(null);
        // Waits on the sticky event itself rather than on a list, since no list is showing yet.
        AppHarness.waitFor("coupons", () -> EventBus.getDefault().getStickyEvent(MyCouponBean.class) != null);
        MyCouponCenterActivity centre = controller.resume().visible().get();
        assertEquals(1, coupons(list(centre, MyCouponGetMoreFragment.class)));
        assertEquals(1, coupons(list(centre, MyCouponUnusedFragment.class)));
        assertEquals(1, coupons(list(centre, MyCouponUsedFragment.class)));
        assertEquals(1, coupons(list(centre, MyCouponHaveExpiredFragment.class)));
        // Destroying the activity unregisters it from EventBus, so it gets no more events.
        controller.pause().stop().destroy();
    }

    @Test
    public void refusedClaimKeepsTheListAndAnEmptyCentreSaysSo() {
        MyCouponCenterActivity centre = open();
        RecyclerView more = list(centre, MyCouponGetMoreFragment.class);
        RecyclerView unused = list(centre, MyCouponUnusedFragment.class);
        assertEquals("满200减20", rowText(more, 1, R.id.tv_name_text));

        // 满200减20 runs out while the list is on screen
        server.state().find("coupons", "couponId", "CP003").addProperty("endDate", System.currentTimeMillis() - 1000);
        tap(row(more, 1).findViewById(R.id.llt_content_coupon));
        waitForToast("优惠券已过期");
        assertFalse(claimedBy(server, "CP003").has("u1001"));
        // A refused claim posts no reload trigger, so the centre still shows both rows.
        assertEquals(2, coupons(more));

        // a pull reloads: the expired one is gone from the centre; claiming the last one leaves it empty
        ((SmartRefreshLayout) ((android.view.View) more.getParent()).findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // After the reload CP003 no longer counts as claimable, so only 满50减5 is left.
        AppHarness.waitFor("reloaded", () -> coupons(more) == 1);
        tap(row(more, 0).findViewById(R.id.llt_content_coupon));
        // Claiming 满50减5 leaves 0 in the centre and 2 unused (满100减10 and 满50减5).
        AppHarness.waitFor("centre empty", () -> coupons(more) == 0 && coupons(unused) == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) more.getAdapter();
        assertTrue(adapter.hasEmptyView());
        // With no data rows, row 0 is the adapter's empty view, which says 暂无优惠券.
        assertTrue(MemberScreens.texts(row(more, 0)).contains("暂无优惠券"));
        assertEquals("优惠券", text(centre, R.id.tv_title));
    }
}
