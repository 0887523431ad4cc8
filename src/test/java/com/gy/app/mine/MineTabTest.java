/*
 * Checks the mine tab of HomeActivity: the order shortcuts with their count badges, then each menu
 * row against MENU_SCREENS. A null slot in that table marks the qualification row, whose outcome
 * depends on the user's status. openMineTab builds a new home screen on the mine tab each time, so
 * a test logs in first for the signed-in view or clears the session for the logged-out one. Order
 * changes are made directly on the server and picked up through a pull to refresh.
 */
package com.gy.app.mine;

import static com.gy.app.testing.AppHarness.drainStarted;
import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.testing.AppHarness.row;
import static com.gy.app.testing.AppHarness.rowText;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AddressListActivity;
import com.gy.app.ui.AgencyInformationActivity;
import com.gy.app.ui.ChildIdActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.MessageCenterActivity;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.ProcurementActivity;
import com.gy.app.ui.SalesmanMessageActivity;
import com.gy.app.ui.SearchOrderFormActivity;
import com.gy.app.ui.SelectOrgActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.ui.UserGuideActivity;
import com.gy.app.ui.UserInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationResultActivity;
import com.gy.backend.OrderModule;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab of the home screen: the user's name, the order shortcuts with the server's order counts as badges,
 * and the rows that start every screen nothing else starts; logged out, every tap leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * One entry per menu row, in display order; index 10 is null because the qualification row
     * starts a screen or only shows a toast, depending on the user.
     */
    private static final Class<?>[] MENU_SCREENS = {SearchOrderFormActivity.class, MyCouponCenterActivity.class,
            MessageCenterActivity.class, ProcurementActivity.class, UserInfoActivity.class, ChildIdActivity.class,
            AddressListActivity.class, AgencyInformationActivity.class, SalesmanMessageActivity.class,
            UserGuideActivity.class, null, SelectOrgActivity.class, SetUpActivity.class};

    private ShopServer server;
    private HomeActivity home;
    private RecyclerView orders;
    private RecyclerView menu;

    @Before
    public void setUp() {
        server = MineScreens.start();
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    private void openMineTab() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("tab", HomeActivity.TAB_MINE);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        orders = home.findViewById(R.id.rv_order);
        menu = home.findViewById(R.id.rv_menu);
    }

    /**
     * Returns the count text only while its container ll_pic is visible, and an empty string
     * otherwise, so a hidden count reads as no badge.
     */
    private static String badge(RecyclerView list, int position) {
        View row = row(list, position);
        return row.findViewById(R.id.ll_pic).getVisibility() == View.VISIBLE
                ? ((android.widget.TextView) row.findViewById(R.id.cart_count)).getText().toString() : "";
    }

    @Test
    public void showsNameAndOrderCountsAndEveryRowOpensItsScreen() {
        login(server, "u1001");
        openMineTab();
        AppHarness.waitFor("name", () -> "张三".equals(text(home, R.id.tv_user_name)));
        // Waits for the counts separately, since the name can arrive before the badges.
        AppHarness.waitFor("unpaid badge", () -> !badge(orders, 0).isEmpty());
        assertEquals("待支付", rowText(orders, 0, R.id.title));
        assertEquals("待发货", rowText(orders, 1, R.id.title));
        assertEquals("待收货", rowText(orders, 2, R.id.title));
        String unpaid = badge(orders, 0);
        String toReceive = badge(orders, 2);

        // one more unpaid order and one fewer to receive show after a pull to refresh
        OrderModule.setStatus(OrderModule.order(server.state(), "202405030003"), "CREATED");
        ((SmartRefreshLayout) home.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Setting one order back to CREATED adds one unpaid order; the wait compares against the
        // earlier count plus one, so a badge of 2 must become 3.
        AppHarness.waitFor("new counts", () -> badge(orders, 0).equals(String.valueOf(Integer.parseInt(unpaid) + 1)));
        // The to-receive badge only has to change, because the test does not pin how many orders
        // that status held.
        AppHarness.waitFor("to receive", () -> !badge(orders, 2).equals(toReceive));
        assertEquals("", badge(orders, 3)); // 已完成 has no badge

        // Drops starts recorded so far, so each expectStarted below matches the tap just made.
        drainStarted();
        tap(home, R.id.tv_all_order);
        // The all-orders link opens TAB_ALL; the five shortcut rows map in order to the tabs
        // listed next.
        assertEquals(MyOrderFormActivity.TAB_ALL, expectStarted(MyOrderFormActivity.class).getIntExtra("tab", -1));
        int[] tabs = {MyOrderFormActivity.TAB_UNPAY, MyOrderFormActivity.TAB_UNSHIPMENTS, MyOrderFormActivity.TAB_UNTAKE,
                MyOrderFormActivity.TAB_ACCOMPLISH, MyOrderFormActivity.TAB_REFUND};
        for (int i = 0; i < tabs.length; i++) {
            tap(row(orders, i));
            assertEquals(tabs[i], expectStarted(MyOrderFormActivity.class).getIntExtra("tab", -1));
        }
        // Fails as soon as a menu row is added or removed, before any tap is made.
        assertEquals(MENU_SCREENS.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < MENU_SCREENS.length; i++) {
            tap(row(menu, i));
            if (MENU_SCREENS[i] != null) {
                expectStarted(MENU_SCREENS[i]);
            } else {
                // For u1001 the qualification row starts nothing and shows the certified toast.
                assertEquals("资质状态", rowText(menu, i, R.id.title));
                waitForToast("资质认证已通过");
            }
        }
    }

    @Test
    public void qualificationRowShowsTheServersStatus() {
        login(server, "u1004"); // rejected
        openMineTab();
        AppHarness.waitFor("name", () -> "赵六".equals(text(home, R.id.tv_user_name)));
        drainStarted();
        // Row 10 is the qualification row; for a rejected user it starts the result screen with
        // status 2 and the server's reason.
        tap(row(menu, 10));
        Intent result = expectStarted(QualificationResultActivity.class);
        assertEquals(2, result.getIntExtra("qualification_status", -1));
        assertEquals("营业执照图片不清晰", result.getStringExtra("qualification_reason"));

        // Switching the login keeps the same home screen, yet the next tap reads the new user's
        // status: 1 for pending, 0 for not certified.
        login(server, "u1003"); // pending
        tap(row(menu, 10));
        assertEquals(1, expectStarted(QualificationResultActivity.class).getIntExtra("qualification_status", -1));
        login(server, "u1002"); // not certified
        tap(row(menu, 10));
        assertEquals(0, expectStarted(QualificationResultActivity.class).getIntExtra("qualification_status", -1));
    }

    @Test
    public void loggedOutEveryTapLeadsToLogin() {
        UserSession.clearSession();
        openMineTab();
        // No request is awaited while logged out, so a fixed settle gives the screen time before
        // the label is read.
        AppHarness.settle(300);
        assertEquals("登录/注册", text(home, R.id.tv_user_name));
        // No badge is shown without a session.
        assertEquals("", badge(orders, 0));
        drainStarted();
        tap(home, R.id.tv_user_name);
        expectStarted(LoginActivity.class);
        tap(home, R.id.tv_all_order);
        expectStarted(LoginActivity.class);
        tap(row(orders, 1));
        expectStarted(LoginActivity.class);
        // Row 4 starts the user-info screen when signed in; logged out it leads to login, like the
        // name, the all-orders link and the order shortcuts.
        tap(row(menu, 4));
        expectStarted(LoginActivity.class);
    }
}
