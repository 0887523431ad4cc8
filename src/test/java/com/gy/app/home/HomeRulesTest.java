package com.gy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.NoticeDetailActivity;
import com.gy.backend.ShopServer;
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

/**
 * The error paths of the home tab: the server refusing a claim or an add to cart, an unknown notice, a scan
 * that reads nothing or is not allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class HomeRulesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = HomeScreens.start();
        HomeScreens.logIn(server, "zhangsan");
    }

    @After
    public void tearDown() {
        HomeScreens.stop(server);
    }

    /** A coupon that expired after the pop-up showed: the server's message, nothing claimed, the pop-up stays. */
    @Test
    public void claimOfExpiredCouponShowsServerMessage() {
        HomeScreens.openHome();
        AppHarness.waitFor("coupon pop-up", () -> HomeScreens.shownDialogWith(R.id.center_above_invite_goto_coupon_center) != null);
        Dialog popup = HomeScreens.shownDialogWith(R.id.center_above_invite_goto_coupon_center);
        JsonObject cp002 = server.state().find("coupons", "couponId", "CP002");
        // Expired one second before the claim, after the pop-up already listed it, so only the
        // claim request meets the expiry.
        cp002.addProperty("endDate", System.currentTimeMillis() - 1000);
        HomeScreens.tap(popup.findViewById(R.id.center_above_invite_goto_coupon_center));
        AppHarness.waitForToast("优惠券不存在或已过期");
        assertTrue(popup.isShowing());
        // u1001 is zhangsan's id, the same key the cart uses.
        assertFalse(cp002.getAsJsonObject("claimedBy").has("u1001"));
    }

    /** The server refuses an add to cart (out of stock): its message shows and the cart keeps its quantity. */
    @Test
    public void addToCartRefusedShowsReason() {
        JsonObject p1006 = server.state().find("products", "code", "P1006");
        // Stock equal to the cart's 5 means any further add would exceed it.
        p1006.addProperty("stock", 5);   // zhangsan already has 5 in the cart
        HomeActivity home = HomeScreens.openHome();
        // No wait here: openHome's 3000 ms settle is relied on for the pop-up to be showing. If it
        // comes later this is null and the tap throws.
        Dialog popup = HomeScreens.shownDialogWith(R.id.center_above_invite_close);
        HomeScreens.tap(popup.findViewById(R.id.center_above_invite_close));
        RecyclerView list = HomeScreens.view(home, R.id.recyclerView);
        // The search is scoped to the first rl_search_goods. The row text is the name joined to
        // the product's specification.
        HomeScreens.tap(HomeScreens.rowWithText(list.findViewById(R.id.rl_search_goods), "板蓝根颗粒" + p1006.get("specification").getAsString())
                .findViewById(R.id.iv_car));
        AppHarness.waitFor("refusal", () -> "库存不足".equals(AppHarness.toast()));
        // Entry 1 of zhangsan's cart is the P1006 line; the next assertion guards that index.
        JsonObject entry = server.state().find("carts", "uid", "u1001").getAsJsonArray("entries").get(1).getAsJsonObject();
        assertEquals("P1006", entry.get("productCode").getAsString());
        // Still 5: the refused add changed nothing on the server.
        assertEquals(5, entry.get("quantity").getAsInt());
    }

    /** A notice the server does not know: its message shows and the page stays empty. */
    @Test
    public void unknownNoticeShowsServerMessage() {
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("notice_pk", "N999")).setup().get();
        AppHarness.waitFor("message", () -> "公告不存在".equals(AppHarness.toast()));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_notice_title)).getText().toString());
    }

    /** A scan left without reading a code opens nothing. */
    @Test
    public void scanWithoutResultOpensNothing() {
        HomeActivity home = HomeScreens.openHome();
        HomeScreens.tap(HomeScreens.shownDialogWith(R.id.center_above_invite_close).findViewById(R.id.center_above_invite_close));

        // camera allowed, the scanner is left without reading a code
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeScreens.tap(HomeScreens.view(home, R.id.iv_scan));
        Intent scan = AppHarness.waitForStartedIntent("scanner");
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Only created, never given a code, so the result it passes back is what it holds with
        // nothing read.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).create().get();
        Shadows.shadowOf(home).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        AppHarness.settle(500);
        // No screen is started for an empty scan result.
        assertNull(AppHarness.nextStartedIntent());
    }
}
