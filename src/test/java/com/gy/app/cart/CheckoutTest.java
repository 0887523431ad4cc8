/*
 * Robolectric tests of the cart's checkout button, each against a fresh ShopServer and logged in
 * as UID. A test edits the stored cart or coupons first, taps checkout through CartScreens,
 * answers the coupon prompt when one appears, then checks the intent that opens the order page and
 * the server records the app changed.
 */
package com.gy.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.ShoppingCartActivity;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checking out from the cart. Supplier one's coupons: CP001 (claimed) and CP002 (not claimed), so the
 * coupon prompt offers to claim; one ticked cart checks out alone, several ticked carts check out together.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * The same user as the CartScreens flow helpers; CouponOnOrderTest imports this constant
     * statically.
     */
    static final String UID = CartScreens.UID;
    private ShopServer server;

    @Before
    public void setUp() {
        // A new server per test keeps state edits from leaking between tests; tearDown stops it.
        server = AppHarness.startServer();
        CartScreens.login(server, UID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneCartClaimingCoupons() {
        // Without P1004 only supplier one's items stay ticked, so a single cart goes to checkout
        // over 4 rows.
        CartScreens.removeEntry(server, UID, "P1004");
        CartScreens.tapCheckout(4);
        // The prompt is recognised by its tv_count view, since its text is checked separately.
        AppHarness.waitFor("coupon prompt", () -> CartScreens.dialogWith(R.id.tv_count) != null);
        Dialog prompt = CartScreens.dialogWith(R.id.tv_count);
        assertTrue(CartScreens.dialogTexts(prompt).contains("你有1张优惠券待领取"));
        // Claiming before checking out is what the later assert on CP002's claimedBy entry relies
        // on.
        CartScreens.tapText(prompt, "领取并结算");

        Intent next = AppHarness.waitForStartedIntent("order page");
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // Both flags are true for a one-cart checkout; severalCartsWithoutClaiming expects both
        // false.
        assertTrue(next.getBooleanExtra("is_single", false));
        assertTrue(next.getBooleanExtra("isRecevice", false));
        // The order data travels as a Serializable extra holding the carts, the threshold and the
        // user's delivery addresses.
        SubmitMultiOrderBean order = (SubmitMultiOrderBean) next.getSerializableExtra("submit_cart_data");
        assertEquals(1, order.getCartData().getCarts().size());
        assertEquals("C-u1001-S01", order.getCartData().getCarts().get(0).getCode());
        assertEquals("100.00", order.getThreshold());
        assertEquals(2, order.getDeliveryAddresses().size());
        // the claim reached the server: CP002 is now zhangsan's
        JsonObject cp002 = server.state().find("coupons", "couponId", "CP002");
        assertEquals("UNUSED", cp002.getAsJsonObject("claimedBy").get(UID).getAsString());
    }

    @Test
    public void severalCartsWithoutClaiming() {
        // Ticking P1004 brings supplier two's cart in, so 7 rows load and both carts go to
        // checkout.
        CartScreens.entry(server, UID, "P1004").addProperty("selected", true);
        CartScreens.tapCheckout(7);
        AppHarness.waitFor("coupon prompt", () -> CartScreens.dialogWith(R.id.tv_count) != null);
        // Checking out without claiming leaves CP002 unclaimed, which the last assert checks on
        // the server.
        CartScreens.tapText(CartScreens.dialogWith(R.id.tv_count), "直接结算");

        Intent next = AppHarness.waitForStartedIntent("order page");
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_single", true));
        assertFalse(next.getBooleanExtra("isRecevice", true));
        SubmitMultiOrderBean order = (SubmitMultiOrderBean) next.getSerializableExtra("submit_cart_data");
        assertEquals(2, order.getCartData().getCarts().size());
        // S01 80.00 + S02 29.70 before coupons and delivery
        assertEquals("109.70", order.getCartData().getSubTotal().getValue());
        assertFalse(server.state().find("coupons", "couponId", "CP002").getAsJsonObject("claimedBy").has(UID));
    }

    @Test
    public void nothingTickedStaysInCart() {
        // With both supplier one items unticked and P1004 unticked from the start, no product is
        // ticked at all.
        CartScreens.entry(server, UID, "P1001").addProperty("selected", false);
        CartScreens.entry(server, UID, "P1006").addProperty("selected", false);
        // With CP002 claimed no coupon is left to offer, so no prompt stands between the tap and
        // the server's refusal.
        CartScreens.claimCoupon(server, UID, "CP002");
        ShoppingCartActivity cart = CartScreens.tapCheckout(7);
        // two carts are listed, so the several-carts checkout is asked for and the server refuses it
        AppHarness.waitFor("refusal", () -> "您还没有选中产品哦～".equals(AppHarness.toast()));
        assertNotNull(cart);
        // Settling first gives any navigation time to happen before the check that no activity was
        // started.
        AppHarness.settle(300);
        assertEquals(null, AppHarness.nextStartedIntent());
    }
}
