/*
 * Drives the order-confirmation screen for one supplier's cart against an in-process backend. It
 * checks what the page shows, that each choice made on it (address, delivery mode, payment type)
 * reaches the server's stored choices for cart CART, and what submitting does. setUp signs the
 * user in and counts the orders the user already has, so each test can assert how many orders it
 * added. openOrderPage launches the screen and blocks until its first data and its own initial
 * online-payment choice have come back, so later waits do not race earlier replies. tearDown stops
 * the server.
 */
package com.gy.app.cart;

import static com.gy.app.cart.CheckoutTest.UID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.adapter.SubmitOrderAdapter;
import com.gy.app.bean.AppPayBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.PayActivity;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The order page of supplier one's cart (P1001 x2 + P1006 x5 = 80.00, below the 100.00 free-delivery
 * threshold, coupon CP002 -5.00 chosen automatically, delivery 10.00): address, delivery mode, payment type, memo,
 * the free-delivery prompt and submitting; then the page's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    /**
     * Key under which the server keeps this user's choices for supplier one; every choices()
     * lookup in these tests reads it.
     */
    private static final String CART = "C-u1001-S01";
    private ShopServer server;
    private SubmitOrderActivity page;
    private RecyclerView list;
    private SubmitOrderAdapter adapter;
    /**
     * Orders the user had before the test. A difference of 0 against it means the test placed no
     * order, whatever orders were seeded.
     */
    private int seedOrders;

    @Before
    public void setUp() {
        // A fresh server for each test, so changes a test makes to server state (removed entries,
        // stock, quantities) do not reach the next one.
        server = AppHarness.startServer();
        CartScreens.login(server, UID);
        // Counted after login and before any screen opens, so only orders placed by the test
        // itself change the difference.
        seedOrders = CartScreens.orders(server, UID).size();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openOrderPage(Intent intent) {
        page = AppHarness.<SubmitOrderActivity>launch(intent).get();
        list = page.findViewById(R.id.recyclerView);
        adapter = (SubmitOrderAdapter) list.getAdapter();
        // Five rows and a non-empty actual-payment text mean the checkout reply has been bound to
        // the list and the totals.
        AppHarness.waitFor("order rows", () -> adapter.getData().size() == 5
                && AppHarness.text(page, R.id.tv_actual_payment).length() > 0);
        // the page's own first choice has come back, so no earlier reply overtakes a later one
        AppHarness.waitFor("page on online payment", () -> "ONLINETYPE".equals(CartScreens.paymentChoice(page)));
    }

    private View footer(int id) {
        // Looks the id up inside the adapter's footer layout, where the payment options and the
        // memo field sit.
        return adapter.getFooterLayout().findViewById(id);
    }

    private void submit() {
        CartScreens.pause();
        // The pause always comes before the submit tap; callers then wait for the resulting dialog
        // or intent.
        CartScreens.tap(page, R.id.tv_submit_order);
    }

    @Test
    public void confirmAndSubmit() {
        openOrderPage(CartScreens.checkoutSingle(server));
        assertEquals("确认订单", AppHarness.text(page, R.id.tv_title));
        // Worked from the cart: 80.00 goods minus the 5.00 coupon plus 10.00 delivery gives 85.00.
        assertEquals("¥85.00", AppHarness.text(page, R.id.tv_actual_payment));
        assertEquals("原总价 ¥80.00", AppHarness.text(page, R.id.tv_original_price));
        assertEquals("运费 ¥10.00", AppHarness.text(page, R.id.tv_freight_price));
        List<String> texts = AppHarness.texts(page);
        assertTrue(texts.toString(), texts.contains("浙江省杭州市西湖区文三路100号示例大药房"));
        assertTrue(texts.contains("快递配送 >"));
        assertTrue(texts.contains("满50减5 -¥5"));
        assertEquals("在线支付", ((android.widget.TextView) footer(R.id.tv_payment_first)).getText().toString());
        assertEquals("信誉额支付", ((android.widget.TextView) footer(R.id.tv_payment_second)).getText().toString());
        // The server must hold the page's initial online choice before anything else changes, or a
        // late reply could overwrite a later choice.
        AppHarness.waitFor("online payment chosen", () -> "ONLINETYPE".equals(CartScreens.choices(server, UID, CART).get("paymentType").getAsString()));

        // another address
        CartScreens.tapRow(list, 1, R.id.ll_address);
        // The address picker is found as the showing dialog whose list uses SelectAddressAdapter.
        Dialog addresses = CartScreens.dialogListing(com.gy.app.adapter.SelectAddressAdapter.class);
        assertNotNull(addresses);
        RecyclerView addressList = addresses.findViewById(R.id.recycler_view);
        // Index 1 picks the second address, which the server must then store as A1002.
        CartScreens.tapItem(addressList, 1);
        CartScreens.tap(addresses, R.id.tv_confirm);
        // The choices carry no "address" key until the page sends one, so the key is awaited
        // before get() reads it.
        AppHarness.waitFor("address sent", () -> CartScreens.choices(server, UID, CART).has("address"));
        assertEquals("A1002", CartScreens.choices(server, UID, CART).get("address").getAsString());
        AppHarness.waitFor("address shown", () -> AppHarness.texts(page).contains("浙江省杭州市滨江区江南大道200号示例仓库"));

        // pick-up instead of delivery
        CartScreens.pause();
        // Paused first, because this tap follows closely on the address confirmation.
        CartScreens.tapRow(list, 1, R.id.tv_delivery_mode);
        Dialog picker = CartScreens.dialogShowing("物流方式");
        assertNotNull(picker);
        ListView wheel = CartScreens.findFirst(picker.getWindow().getDecorView(), ListView.class);
        // Position 1 on the wheel is the pick-up option; after confirming, the server holds
        // "pickup" and the row shows the pick-up label.
        wheel.performItemClick(null, 1, 1);
        CartScreens.tap(picker, R.id.tv_confirm);
        AppHarness.waitFor("mode sent", () -> "pickup".equals(CartScreens.choices(server, UID, CART).get("deliveryMode").getAsString()));
        AppHarness.waitFor("mode shown", () -> AppHarness.texts(page).contains("上门自提 >"));

        // credit, then back to online payment
        footer(R.id.layout_payment_second).performClick();
        // The second footer option is credit. The server's value and the page's own state are
        // awaited separately, since either may lag the other.
        AppHarness.waitFor("credit chosen", () -> "CREDITTYPE".equals(CartScreens.choices(server, UID, CART).get("paymentType").getAsString()));
        AppHarness.waitFor("page on credit", () -> "CREDITTYPE".equals(CartScreens.paymentChoice(page)));
        footer(R.id.layout_payment_first).performClick();
        AppHarness.waitFor("online chosen", () -> "ONLINETYPE".equals(CartScreens.choices(server, UID, CART).get("paymentType").getAsString()));
        // and the page has taken the server's answer (its own payment type)
        AppHarness.waitFor("page on online payment", () -> "ONLINETYPE".equals(CartScreens.paymentChoice(page)));
        AppHarness.settle(600);

        ((EditText) footer(R.id.memo_input)).setText("  请下午送货  ");
        // The memo is padded with spaces; the order below must store it trimmed.
        submit();
        // 80.00 is below 100.00: the page offers to add more or to submit anyway
        // the free-shipping amount in the text follows the delivery mode the server has by then
        AppHarness.waitFor("free-shipping prompt", () -> CartScreens.dialogShowing("去凑单") != null);
        Dialog prompt = CartScreens.dialogShowing("去凑单");
        assertTrue(CartScreens.dialogTexts(prompt).stream().anyMatch(t -> t.startsWith("补满100元金额，即可免邮")));
        CartScreens.pause();
        CartScreens.tapText(prompt, "提交订单");

        // Choosing to submit anyway places the order, finishes this page and starts PayActivity
        // with an AppPayBean under the "app" extra.
        Intent pay = AppHarness.waitForStartedIntent("pay page");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        AppPayBean app = (AppPayBean) pay.getSerializableExtra("app");
        assertTrue(page.isFinishing());
        List<JsonObject> orders = CartScreens.orders(server, UID);
        // The newest order is the last in the server's list.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(app.getOrderNo(), order.get("code").getAsString());
        // The pay bean's total matches the 85.00 shown on the page.
        assertEquals(85.0f, app.getTotalPrice(), 0.001f);
        assertEquals("请下午送货", order.get("remarks").getAsString());
        assertEquals("CREATED", order.getAsJsonObject("status").get("code").getAsString());
        assertEquals("ONLINETYPE", order.get("paymentType").getAsString());
        assertEquals("浙江省杭州市滨江区江南大道200号示例仓库", order.getAsJsonObject("deliveryAddress").get("streetname").getAsString());
        assertEquals("85.00", order.getAsJsonObject("totalPrice").get("value").getAsString());
        // The coupon picked on the page is recorded on the order by its coupon code, and this
        // user's claim on CP002 turns USED.
        assertEquals("CPN-S01-50-5", order.getAsJsonArray("appliedCoupons").get(0).getAsString());
        assertEquals("USED", server.state().find("coupons", "couponId", "CP002").getAsJsonObject("claimedBy").get(UID).getAsString());
        // Two entries, one for each ordered product.
        assertEquals(2, order.getAsJsonArray("entries").size());
        // the ordered items left the cart and the pay request was recorded
        assertEquals(null, CartScreens.entry(server, UID, "P1001"));
        // The last payment record must belong to the new order.
        JsonObject payment = server.state().list("payments").get(server.state().list("payments").size() - 1).getAsJsonObject();
        assertEquals(order.get("code").getAsString(), payment.get("orderCode").getAsString());
        assertEquals("gnetev2", payment.get("payMode").getAsString());
    }

    @Test
    public void addMoreLeadsToSearch() {
        openOrderPage(CartScreens.checkoutSingle(server));
        // Submit only once the page's first payment choice has reached the server.
        AppHarness.waitFor("online chosen", () -> CartScreens.choices(server, UID, CART).has("paymentType"));
        submit();
        // The prompt is matched in full: under express delivery, which this test leaves unchanged,
        // the free-delivery amount is the 10.00 fee.
        Dialog prompt = CartScreens.dialogShowing("补满100元金额，即可免邮10元");
        CartScreens.pause();
        // Choosing to add more opens a search screen and finishes the page, and no order is
        // created.
        CartScreens.tapText(prompt, "去凑单");
        Intent next = AppHarness.waitForStartedIntent("search");
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Search"));
        assertTrue(page.isFinishing());
        assertEquals(0, CartScreens.orders(server, UID).size() - seedOrders());
    }

    @Test
    public void creditBelowThresholdCannotSubmit() {
        openOrderPage(CartScreens.checkoutSingle(server));
        footer(R.id.layout_payment_second).performClick();
        // has() is checked first because get() on a missing key returns null, and getAsString() on
        // that would throw.
        AppHarness.waitFor("credit chosen", () -> CartScreens.choices(server, UID, CART).has("paymentType")
                && "CREDITTYPE".equals(CartScreens.choices(server, UID, CART).get("paymentType").getAsString()));
        AppHarness.waitFor("page on credit", () -> "CREDITTYPE".equals(CartScreens.paymentChoice(page)));
        submit();
        // Under credit payment the 80.00 cart is below the 100.00 minimum, and the prompt says so.
        Dialog prompt = CartScreens.dialogShowing("信誉额支付情况下，您需要补满100元起送金额，才能配送");
        assertNotNull(prompt);
        // The prompt offers no submit option, so a credit order below the minimum cannot be
        // placed.
        assertFalse(CartScreens.dialogTexts(prompt).contains("提交订单"));
        assertEquals(0, CartScreens.orders(server, UID).size() - seedOrders());
    }

    @Test
    public void noAcceptedPaymentType() {
        Intent intent = CartScreens.checkoutSingle(server);
        // the cart went away before the page opened: the server refuses the payment type
        CartScreens.removeEntry(server, UID, "P1001");
        // Both entries are removed after the checkout intent is built but before the page opens.
        CartScreens.removeEntry(server, UID, "P1006");
        // Launched directly rather than through openOrderPage, whose wait for the online-payment
        // choice could never finish once the server refuses the payment type.
        page = AppHarness.<SubmitOrderActivity>launch(intent).get();
        // Gives the page's requests time to be answered, since there is nothing on the page to
        // wait for.
        AppHarness.settle(1500);
        submit();
        Dialog prompt = CartScreens.dialogShowing("补满100元金额，即可免邮10元");
        CartScreens.pause();
        CartScreens.tapText(prompt, "提交订单");
        // With no payment type accepted, submitting anyway only shows a toast, and no order is
        // placed.
        assertEquals("请选择支付方式", AppHarness.toast());
        assertEquals(0, CartScreens.orders(server, UID).size() - seedOrders());
    }

    @Test
    public void serverRefusalSendsBackToCart() {
        // A quantity of 10 is set before checkout; stock is later cut to 3, below it, so the
        // server refuses the order.
        CartScreens.entry(server, UID, "P1001").addProperty("quantity", 10);
        openOrderPage(CartScreens.checkoutSingle(server));
        AppHarness.waitFor("online chosen", () -> CartScreens.choices(server, UID, CART).has("paymentType"));
        AppHarness.settle(600);
        // stock ran out meanwhile
        server.state().find("products", "code", "P1001").addProperty("stock", 3);
        // The stock change lands after the page has loaded, so only the submit sees it.
        submit();
        // The refusal names the product; confirming it finishes the page and places no order.
        AppHarness.waitFor("refusal", () -> CartScreens.dialogShowing("阿莫西林胶囊库存不足  请返回购物车重新提交！") != null);
        Dialog refusal = CartScreens.dialogShowing("阿莫西林胶囊库存不足  请返回购物车重新提交！");
        CartScreens.tapText(refusal, "确定");
        assertTrue(page.isFinishing());
        assertEquals(0, CartScreens.orders(server, UID).size() - seedOrders());
    }

    private int seedOrders() {
        // Returns the count taken in setUp.
        return seedOrders;
    }
}
