package com.gy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab as an approved buyer (zhangsan) sees it: its lists, the coupon pop-up, the scanner and the cart
 * buttons; and the home tab logged out.
 * A tall screen lets the whole home list lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class HomeBrowseTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = HomeScreens.start();
    }

    @After
    public void tearDown() {
        HomeScreens.stop(server);
    }

    /** The home lists come from the server; pull to refresh shows a price changed there; the tabs swap lists. */
    @Test
    public void browseHome() {
        // the coupon row shows its coupons though their reply comes after the other home replies
        server.delay("api/coupon-center", 1500);
        HomeActivity home = openHomeAsZhangsan();
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        SmartRefreshLayout refresh = HomeScreens.view(home, R.id.refreshLayout);
        AppHarness.waitFor("coupon row", () -> HomeScreens.texts(list).contains("供应商一 满100元减10元"));
        List<String> shown = HomeScreens.texts(list);
        // header icons, brand and recommend rows, hot-sale list with prices and stock
        assertTrue(shown.toString(), shown.contains("抗感染"));
        // coupon row: claimed and not yet claimed coupons of the buyer's suppliers
        assertTrue(shown.toString(), shown.contains("供应商一 满100元减10元"));
        assertTrue(shown.toString(), shown.contains("立即领取"));
        // brand, recommend and capsule rows are images: they are in the list
        List<Integer> types = new java.util.ArrayList<>();
        for (com.gy.app.bean.HomeBean b : ((com.gy.app.adapter.HomeAdapter) list.getAdapter()).getData()) {
            types.add(b.getItemType());
        }
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList(1126, 2, 0, 1127, 3, 4)));
        // notice ticker: the three notices zhangsan sees
        assertEquals(3, ((com.youth.banner.Banner<?, ?>) list.findViewById(R.id.notice_banner)).getRealCount());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("感冒灵颗粒")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("15.00")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("有效期至")));
        assertEquals("禾安·供应商一", ((TextView) HomeScreens.view(home, R.id.tv_owner_name)).getText().toString());
        assertEquals(View.GONE, HomeScreens.view(home, R.id.login_layout).getVisibility());

        // the server changes a price; pulling the list down shows it
        product("P1005").addProperty("price", "16.50");
        refresh.autoRefresh();
        AppHarness.waitFor("new price", () -> products(list).stream().anyMatch(t -> t.contains("16.50")));

        // guess-you-like tab swaps the product list
        HomeScreens.tap(list.findViewById(R.id.llHotSaleRecommend));
        AppHarness.waitFor("guess list", () -> products(list).stream().anyMatch(t -> t.startsWith("电子血压计")));
        shown = products(list);
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("感冒灵颗粒")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("阿莫西林克拉维酸钾片")));
        // and back to the hot-sale list
        HomeScreens.tap(list.findViewById(R.id.llGuessYouLike));
        AppHarness.waitFor("hot-sale list", () -> products(list).stream().anyMatch(t -> t.startsWith("感冒灵颗粒")));
    }

    /** Prices whose reply comes after the product list is shown replace the ones it shows. */
    @Test
    public void pricesArrivingAfterTheListAreShown() {
        server.delay("api/customer-price-stock", 5000);
        HomeScreens.logIn(server, "zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        AppHarness.waitFor("hot-sale list", () -> products(list).stream().anyMatch(t -> t.startsWith("感冒灵颗粒")));
        HomeScreens.tap(list.findViewById(R.id.llHotSaleRecommend));
        AppHarness.waitFor("guess list", () -> products(list).stream().anyMatch(t -> t.startsWith("阿莫西林克拉维酸钾片")));
        product("P1002").addProperty("price", "29.50");
        AppHarness.waitFor("new price", () -> products(list).stream().anyMatch(t -> t.contains("29.50")));
    }

    /** Back to top shows once the list has scrolled and brings it back to the top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void backToTop() {
        HomeActivity home = openHomeAsZhangsan();
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        View backTop = HomeScreens.view(home, R.id.iv_backTop);
        list.scrollBy(0, 1500);
        AppHarness.settle(300);
        assertTrue(list.canScrollVertically(-1));
        assertEquals(View.VISIBLE, backTop.getVisibility());
        HomeScreens.tap(backTop);
        AppHarness.waitFor("top", () -> !list.canScrollVertically(-1));
        assertEquals(View.GONE, backTop.getVisibility());
    }

    /** The pop-up lists the coupons not yet claimed; claiming takes them on the server. */
    @Test
    public void claimPopupCoupons() {
        HomeScreens.logIn(server, "zhangsan");
        HomeScreens.openHome();
        AppHarness.waitFor("coupon pop-up", () -> HomeScreens.shownDialog() != null);
        Dialog popup = HomeScreens.shownDialog();
        assertEquals("你有1张优惠券待领取", ((TextView) popup.findViewById(R.id.title_text)).getText().toString());
        HomeScreens.tap(popup.findViewById(R.id.center_above_invite_goto_coupon_center));
        AppHarness.waitForToast("成功领取");
        assertFalse(popup.isShowing());
        JsonObject cp002 = server.state().find("coupons", "couponId", "CP002");
        assertEquals("UNUSED", cp002.getAsJsonObject("claimedBy").get("u1001").getAsString());
    }

    /** The scan button opens the scanner; its result opens the search results for the code read. */
    @Test
    public void scanLeadsToSearchResults() {
        HomeActivity home = openHomeAsZhangsan();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeScreens.tap(HomeScreens.view(home, R.id.iv_scan));
        Intent scan = AppHarness.waitForStartedIntent("scanner");
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // the scanner reads a code and answers; the system hands its result back to the home tab
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan).putExtra("result_string", "6901234567892")).create().get();
        Shadows.shadowOf(home).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        Intent results = AppHarness.waitForStartedIntent("search results");
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("6901234567892", results.getStringExtra("search_content"));
    }

    /** The cart button of a hot-sale row adds one of that product to the server cart. */
    @Test
    public void addToCartFromHomeList() {
        HomeActivity home = openHomeAsZhangsan();
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        View row = HomeScreens.rowWithText(list.findViewById(R.id.rl_search_goods), "感冒灵颗粒" + product("P1005").get("specification").getAsString());
        HomeScreens.tap(row.findViewById(R.id.iv_car));
        AppHarness.waitFor("added", () -> "加入购物车成功".equals(AppHarness.toast()));
        assertEquals(1, cartQuantity("u1001", "P1005"));
    }

    /** A logged-in buyer sees the seckill, discount and floor rows; their cart buttons add to the server cart. */
    @Test
    public void promotionRowsAddToCart() {
        HomeActivity home = openHomeAsZhangsan();
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        AppHarness.waitFor("floor row", () -> list.findViewById(R.id.ll_cuxiao) != null
                && list.findViewById(R.id.ll_cuxiao).getVisibility() == View.VISIBLE);
        long seckill = cartQuantity("u1001", "P1002");
        HomeScreens.tap(list.findViewById(R.id.btn_add_1));
        AppHarness.waitFor("seckill product added", () -> cartQuantity("u1001", "P1002") == seckill + 1);
        HomeScreens.tap(list.findViewById(R.id.shopping_cart));
        AppHarness.waitFor("discount product added", () -> cartQuantity("u1001", "P1011") == 1);
        View floorRow = HomeScreens.rowWithText(list.findViewById(R.id.rv_list), "感冒灵颗粒" + product("P1005").get("specification").getAsString());
        long floor = cartQuantity("u1001", "P1005");
        HomeScreens.tap(floorRow.findViewById(R.id.iv_car));
        AppHarness.waitFor("floor product added", () -> cartQuantity("u1001", "P1005") == floor + 1);
    }

    /** Logged out: the login bar shows; its button and the home actions open the login screen; the cart tab asks to log in. */
    @Test
    public void loggedOutLeadsToLogin() {
        HomeActivity home = HomeScreens.openHome();
        assertEquals(View.VISIBLE, HomeScreens.view(home, R.id.login_layout).getVisibility());
        assertEquals(View.INVISIBLE, HomeScreens.view(home, R.id.tv_owner_name).getVisibility());
        assertNull("no pop-up for a guest", HomeScreens.shownDialog());
        assertNotEquals("a guest's start is no expired login", "登录已过期", AppHarness.toast());
        // the guest still sees the public home lists
        assertTrue(HomeScreens.texts(HomeScreens.view(home, R.id.recyclerView)).contains("抗感染"));

        HomeScreens.tap(HomeScreens.view(home, R.id.mb_login));
        assertEquals(LoginActivity.class.getName(), AppHarness.waitForStartedIntent("login").getComponent().getClassName());
        HomeScreens.tap(HomeScreens.view(home, R.id.tv_search));
        assertEquals(LoginActivity.class.getName(), AppHarness.waitForStartedIntent("login").getComponent().getClassName());
        HomeScreens.tap(HomeScreens.view(home, R.id.iv_scan));
        assertEquals(LoginActivity.class.getName(), AppHarness.waitForStartedIntent("login").getComponent().getClassName());
        assertEquals("", UserSession.getAuthToken());
        HomeScreens.tap(home.findViewById(R.id.tab_cart));
        AppHarness.waitForToast("请先登录");
    }

    /** zhangsan has a coupon to claim: the pop-up comes with its reply and is closed. */
    /** zhangsan logged in, his home open with its coupon pop-up closed. */
    private HomeActivity openHomeAsZhangsan() {
        HomeScreens.logIn(server, "zhangsan");
        HomeActivity home = HomeScreens.openHome();
        AppHarness.waitFor("coupon pop-up", () -> HomeScreens.shownDialog() != null);
        HomeScreens.tap(HomeScreens.shownDialog().findViewById(R.id.center_above_invite_close));
        return home;
    }

    /** What the hot-sale / guess-you-like product list shows (the promotion rows show some of its products too). */
    private static List<String> products(RecyclerView list) {
        View goods = list.findViewById(R.id.rl_search_goods);   // absent while a refresh rebinds the rows
        return goods == null ? new ArrayList<>() : HomeScreens.texts(goods);
    }

    private JsonObject product(String code) {
        return server.state().find("products", "code", code);
    }

    private long cartQuantity(String uid, String code) {
        JsonObject cart = server.state().find("carts", "uid", uid);
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            if (code.equals(e.getAsJsonObject().get("productCode").getAsString())) {
                return e.getAsJsonObject().get("quantity").getAsLong();
            }
        }
        return 0;
    }
}
