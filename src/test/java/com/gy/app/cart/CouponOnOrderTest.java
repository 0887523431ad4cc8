/*
 * Robolectric tests of the coupon list on the order page. Each test reaches the page through the
 * real cart checkout, launches the started intent with open, taps coupons in the list dialog and
 * checks the payable total on the page and the coupon choice the server stores under the cart
 * code. Tapping the applied coupon removes it, tapping it again applies it, and a coupon whose
 * threshold the cart does not reach changes nothing.
 */
package com.gy.app.cart;

import static com.gy.app.cart.CheckoutTest.UID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.adapter.SelectCouponsAdapter;
import com.gy.app.adapter.SubmitOrderAdapter;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Removing and applying a coupon on the order page, for one cart (CartsBean answers) and for several
 * carts (the totals of all carts come back). Supplier one's cart is 80.00: CP002 (50-5) fits, CP001 (100-10) not.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponOnOrderTest {
    /**
     * Same form as the code submitOrder builds from UID and S01.
     */
    private static final String CART = "C-u1001-S01";
    private ShopServer server;
    /**
     * Both are set by open and read by the helpers below, so open must run first in every test.
     */
    private SubmitOrderActivity page;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        CartScreens.login(server, UID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(Intent intent, int rows) {
        page = AppHarness.<SubmitOrderActivity>launch(intent).get();
        list = page.findViewById(R.id.recyclerView);
        SubmitOrderAdapter adapter = (SubmitOrderAdapter) list.getAdapter();
        // Waiting for the applied coupon's label as well ensures the coupon part of the server's
        // answer has been drawn, not only the rows.
        AppHarness.waitFor("order rows", () -> adapter.getData().size() == rows
                && AppHarness.texts(page).contains("满50减5 -¥5"));
        // The settle lets pending redraws finish before the first tap.
        AppHarness.settle(300);
    }

    /** Opens the coupon list of supplier one's cart and taps the coupon with that code. */
    private void tapCoupon(String code) {
        // An already showing coupon dialog is reused, so several taps in one test work in the same
        // dialog.
        Dialog dialog = CartScreens.dialogListing(SelectCouponsAdapter.class);
        if (dialog == null) {
            // The pause keeps the link tap out of the throttle window of the previous tap.
            CartScreens.pause();
            // Row 1 is the first cart's info row, which holds the coupon link.
            CartScreens.tapRow(list, 1, R.id.ll_change_coupon);
            dialog = CartScreens.dialogListing(SelectCouponsAdapter.class);
        }
        assertNotNull(dialog);
        RecyclerView coupons = dialog.findViewById(R.id.recycler_view);
        SelectCouponsAdapter adapter = (SelectCouponsAdapter) coupons.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (code.equals(adapter.getData().get(i).getCouponCode())) {
                // Taps the whole item, which is what the list handles as choosing a coupon.
                CartScreens.tapItem(coupons, i);
                return;
            }
        }
        throw new AssertionError("no coupon " + code);
    }

    private boolean shownApplied(String code) {
        // Reads the applied flag from the item data the dialog's list holds, so it reflects the
        // last data handed to that list.
        RecyclerView coupons = CartScreens.dialogListing(SelectCouponsAdapter.class).findViewById(R.id.recycler_view);
        for (CartsBean.CouponUsagesBean usage : ((SelectCouponsAdapter) coupons.getAdapter()).getData()) {
            if (code.equals(usage.getCouponCode())) {
                return usage.getApplied();
            }
        }
        throw new AssertionError("no coupon " + code);
    }

    private String chosen() {
        // An empty string means no coupon is chosen, as after a removal.
        return CartScreens.choices(server, UID, CART).get("coupon").getAsString();
    }

    @Test
    public void oneCart() {
        // 5 rows: supplier one's header, info row, P1001, P1006 and footer.
        open(CartScreens.checkoutSingle(server), 5);
        // 80.00 goods plus 10.00 delivery minus 5.00 from CPN-S01-50-5 gives 85.00.
        assertEquals("¥85.00", AppHarness.text(page, R.id.tv_actual_payment));

        tapCoupon("CPN-S01-50-5"); // applied: removes it
        // Without the coupon the total is 80.00 + 10.00 = 90.00.
        AppHarness.waitFor("removed", () -> "¥90.00".equals(AppHarness.text(page, R.id.tv_actual_payment)));
        assertEquals("", chosen());
        assertTrue(CartScreens.choices(server, UID, CART).get("couponCleared").getAsBoolean());
        assertTrue(AppHarness.texts(page).contains("1张可用 >"));

        // 80.00 stays below CP001's 100.00 threshold.
        tapCoupon("CPN-S01-100-10"); // threshold not met: nothing happens
        // Settling 500 ms and finding the choice still empty shows no request changed it.
        AppHarness.settle(500);
        assertEquals("", chosen());

        tapCoupon("CPN-S01-50-5"); // applies it again
        AppHarness.waitFor("applied", () -> "¥85.00".equals(AppHarness.text(page, R.id.tv_actual_payment)));
        assertEquals("CPN-S01-50-5", chosen());
        assertFalse(CartScreens.choices(server, UID, CART).get("couponCleared").getAsBoolean());
        // The confirm button closes the list, and the page keeps showing the applied coupon's
        // label.
        CartScreens.tap(CartScreens.dialogListing(SelectCouponsAdapter.class), R.id.tv_confirm);
        assertTrue(AppHarness.texts(page).contains("满50减5 -¥5"));
    }

    @Test
    public void changeLinkOpensTheCoupons() {
        open(CartScreens.checkoutSingle(server), 5);
        // The tv_change_coupon link in the same row opens the same coupon list as the layout
        // tapCoupon uses.
        CartScreens.tapRow(list, 1, R.id.tv_change_coupon);
        assertNotNull(CartScreens.dialogListing(SelectCouponsAdapter.class));
    }

    @Test
    public void severalCarts() {
        CartScreens.entry(server, UID, "P1004").addProperty("selected", true);
        // Both coupons claimed means no prompt appears before the order page.
        CartScreens.claimCoupon(server, UID, "CP002");
        CartScreens.claimCoupon(server, UID, "CP003");
        CartScreens.tapCheckout(7);
        Intent intent = AppHarness.waitForStartedIntent("order page");
        // rows: two carts of head, info, products, footer
        open(intent, 9);
        // S01 80.00 + 10.00 delivery, S02 29.70 + 15.00 delivery
        assertEquals("¥134.70", AppHarness.text(page, R.id.tv_actual_payment));

        tapCoupon("CPN-S01-50-5");
        // The total does not change on this removal, so the wait goes by the stored choice
        // instead.
        AppHarness.waitFor("removed", () -> "".equals(chosen()));
        // the answer reached the list: the coupon shows as not applied
        AppHarness.waitFor("list refreshed", () -> !shownApplied("CPN-S01-50-5"));
        // Still 80.00 + 10.00 + 29.70 + 15.00 = 134.70 after the removal.
        assertEquals("¥134.70", AppHarness.text(page, R.id.tv_actual_payment));

        tapCoupon("CPN-S01-50-5");
        // Applying it again takes 5.00 off: 134.70 - 5.00 = 129.70.
        AppHarness.waitFor("applied", () -> "¥129.70".equals(AppHarness.text(page, R.id.tv_actual_payment)));
        assertEquals("CPN-S01-50-5", chosen());
    }
}
