/*
 * Tests the pre-sale confirm screen as the product page reaches it. A product is checked out
 * through OrderApi, the reply is turned back into JSON and handed with a delivery time to the
 * page's bridge, which must start AdvanceSaleSubActivity with that time under "pre_deliver_time".
 * The test then launches that intent itself, edits and submits, and reads the server's orders and
 * payments to check the outcome. One test opens the screen with an empty delivery time.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.cart.CartScreens;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AdvanceSaleSubActivity;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.flow.OrderApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The product page's preSaleSucceed(json, time) opens the pre-sale confirm-order screen, which shows the
 * address, the product, the totals and the delivery time, places the order and pays it (online: the cashier;
 * credit: straight to the order list).
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSaleSubTest {
    /**
     * A new server for each test, started and stopped through CatalogTesting, which also routes
     * RxJava's io work onto the main looper and resets that routing afterwards.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    /** What the product page does for "立即预订": checks the pre-sale out and hands the answer to the bridge. */
    private AdvanceSaleSubActivity preSaleFromProductPage(int quantity) {
        ProductDetailActivity page = ProductDetailTest.open("P1013");
        SubmitSingleOrderBean[] checkout = new SubmitSingleOrderBean[1];
        // The callback stores the reply in a one-element array so the lambda can write it; a
        // non-null slot means the checkout answer has arrived.
        OrderApi.submitSingleOrder(page, "P1013", quantity, bean -> checkout[0] = bean.datas);
        AppHarness.waitFor("pre-sale checkout", () -> checkout[0] != null);
        // The bridge takes a string, so the bean is serialized back to JSON with Gson.
        ProductDetailTest.bridge(page).preSaleSucceed(new Gson().toJson(checkout[0]), "2030-01-20");
        Intent next = AppHarness.waitForStartedIntent("confirm order");
        assertEquals(AdvanceSaleSubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2030-01-20", next.getStringExtra("pre_deliver_time"));
        // waitForStartedIntent only captures the started intent, so the screen is launched from it
        // here.
        AdvanceSaleSubActivity confirm = AppHarness.<AdvanceSaleSubActivity>launch(next).get();
        // The payment-type label is taken as the sign that the screen has finished loading.
        AppHarness.waitFor("payment type", () -> AppHarness.texts(confirm).contains("在线支付"));
        return confirm;
    }

    private JsonObject lastOrder() {
        // The newest order is the last in the server's list.
        JsonElement last = server.state().list("orders").get(server.state().list("orders").size() - 1);
        return last.getAsJsonObject();
    }

    @Test
    public void placesThePreSaleOrderAndPaysOnline() {
        int before = server.state().list("orders").size();
        AdvanceSaleSubActivity confirm = preSaleFromProductPage(2);
        java.util.List<String> shown = Arrays.asList("确认订单", "张三", "2030-01-20", "疫苗冷链样品1支", "x2", "¥88.00", "原总价 ¥176.00");
        try {
            // All the listed labels must be on the screen at the same time.
            AppHarness.waitFor("the order", () -> AppHarness.texts(confirm).containsAll(shown));
        } catch (AssertionError e) {
            // Rethrown with the texts actually shown, so a failure reports what the screen held.
            throw new AssertionError(AppHarness.texts(confirm).toString(), e);
        }

        ((TextView) confirm.findViewById(R.id.memo_input)).setText("请冷链配送");
        confirm.findViewById(R.id.tv_submit_order).performClick();
        // Exactly one order is added by the submit.
        AppHarness.waitFor("order placed", () -> server.state().list("orders").size() == before + 1);
        JsonObject order = lastOrder();
        assertEquals("u1001", order.get("uid").getAsString());
        // A pre-sale order is stored with status PRESALE, not the CREATED of a normal order.
        assertEquals("PRESALE", order.getAsJsonObject("status").get("code").getAsString());
        assertEquals("请冷链配送", order.get("remarks").getAsString());
        // the online payment is asked for the new order
        AppHarness.waitFor("payment", () -> server.state().list("payments").toString().contains(order.get("code").getAsString()));
        // the cashier answers unpaid: the screen drops its loading, tells why and closes on 确定
        AppHarness.waitFor("cashier's answer", () -> CartScreens.dialogShowing("失败原因:支付取消") != null);
        // The loading dialog must be gone once the cashier's answer is shown.
        assertNull(CartScreens.dialogShowing("请稍候"));
        CartScreens.tapText(CartScreens.dialogShowing("失败原因:支付取消"), "确定");
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void creditPaymentGoesToTheOrderList() {
        AdvanceSaleSubActivity confirm = preSaleFromProductPage(2);
        // Tapping the payment type switches it to credit.
        confirm.findViewById(R.id.tv_payment_type).performClick();
        AppHarness.waitFor("credit chosen", () -> AppHarness.texts(confirm).contains("信誉额支付"));
        // Waits out the tap guard so the submit tap right after the switch is not dropped.
        CatalogTesting.nextTap();
        confirm.findViewById(R.id.tv_submit_order).performClick();
        // Credit skips the cashier and goes straight to the order list.
        Intent orders = AppHarness.waitForStartedIntent("order list");
        assertEquals(MyOrderFormActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        assertEquals("CREDITTYPE", lastOrder().get("paymentType").getAsString());
    }

    @Test
    public void orderScreensOpenItWithoutDeliveryTime() {
        ProductDetailActivity page = ProductDetailTest.open("P1013");
        SubmitSingleOrderBean[] checkout = new SubmitSingleOrderBean[1];
        OrderApi.submitSingleOrder(page, "P1013", 3, bean -> checkout[0] = bean.datas);
        AppHarness.waitFor("pre-sale checkout", () -> checkout[0] != null);
        // Opened the way order screens do: the checkout bean itself under "submit_cart_data" and
        // an empty delivery time.
        Intent intent = new Intent(page, AdvanceSaleSubActivity.class)
                .putExtra("submit_cart_data", checkout[0]).putExtra("pre_deliver_time", "");
        AdvanceSaleSubActivity confirm = AppHarness.<AdvanceSaleSubActivity>launch(intent).get();
        assertNotNull(confirm.findViewById(R.id.tv_pre_deliver_time));
        // With an empty time, the delivery-time row (the label's parent) is hidden.
        assertEquals(View.GONE, ((View) confirm.findViewById(R.id.tv_pre_deliver_time).getParent()).getVisibility());
        // The entry shows the quantity 3 that was checked out.
        AppHarness.waitFor("the entry", () -> AppHarness.texts(confirm).contains("x3"));
    }
}
