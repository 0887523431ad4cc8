/*
 * Tests the order details screen against a local ShopServer: what it shows, its payment countdown,
 * and what each action button does to the server and to the screens it starts. open builds the
 * screen with the order code in its state extra, waits until the code is shown, then settles.
 * confirmDialog clicks the confirm button of the dialog an action raises, and status reads an
 * order's status code from the server. Several tests post on the default EventBus to reach the
 * screen the way other screens do. The checks then look at the server's state, the result code, or
 * the intent started next.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.adapter.ShoppingCartAdapter;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AdvanceSaleSubActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.ui.MyOrderRefundDetailsActivity;
import com.gy.app.ui.SubmitSuccessActivity;
import com.gy.backend.OrderModule;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** An order's details with the payment countdown, and the actions of its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFormDetailsActivityTest {
    /**
     * A new server is created for each test; tests read and change its orders through OrderModule.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = OrderTests.start();
    }

    @After
    public void tearDown() {
        OrderTests.stop(server);
    }

    private MyOrderFormDetailsActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", code);
        ActivityController<MyOrderFormDetailsActivity> controller = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup();
        MyOrderFormDetailsActivity activity = controller.get();
        TextView tvCode = activity.findViewById(R.id.tv_code);
        // contentEquals compares the code with the shown CharSequence directly; the wait ends once
        // the details response has been bound.
        AppHarness.waitFor("details of " + code, () -> code.contentEquals(tvCode.getText()));
        // A short settle lets the rest of the details, such as the line list, bind after the code.
        AppHarness.settle(300);
        return activity;
    }

    private static void confirmDialog() {
        // dialogWith finds the showing dialog that has a confirm button; the pause before the
        // click gives it time to finish showing.
        Dialog dialog = OrderTests.dialogWith(R.id.button_confirm);
        assertNotNull(dialog);
        AppHarness.settle(350);
        dialog.findViewById(R.id.button_confirm).performClick();
    }

    private String status(String code) {
        // Reads status.code of the stored order, for example CANCELLED after a cancel.
        return OrderModule.order(server.state(), code).getAsJsonObject("status").get("code").getAsString();
    }

    @Test
    public void showsTheOrderWithPaymentCountdown() {
        // created is moved ten minutes back (10 * 60 * 1000 ms); the regex below accepts 20:00 or
        // 19:50 to 19:59, which allows for the seconds that pass before the text is read.
        OrderModule.order(server.state(), "202405010001").addProperty("created", String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000));
        MyOrderFormDetailsActivity activity = open("202405010001");
        java.util.List<String> texts = OrderTests.texts(activity);
        assertTrue(texts.contains("待支付"));
        // The texts are passed as the assertion message, so a failure shows everything on the
        // screen.
        assertTrue(texts.toString(), texts.contains("示例医药供应商一有限公司"));
        assertTrue(texts.contains("立即付款"));
        assertTrue(texts.contains("再来一单"));
        assertTrue(texts.contains("取消订单"));
        TextView countDown = activity.findViewById(R.id.tv_order_form_countDown);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("支付倒计时 (19:5\\d|20:00)，请您及时付款哦～"));
    }

    /** 查看订单 on the order-placed page leaves "success" on the bus; the details it opens ask for that order only. */
    @Test
    public void opensFromTheOrderPlacedPage() {
        // The order-placed page takes the order code in order_code, and its check-order button
        // starts the details screen that expectStarted catches.
        Intent placed = new Intent(RuntimeEnvironment.getApplication(), SubmitSuccessActivity.class).putExtra("order_code", "202405010001");
        AppHarness.tap(Robolectric.buildActivity(SubmitSuccessActivity.class, placed).setup().get(), R.id.tv_check_order);
        MyOrderFormDetailsActivity activity = AppHarness.<MyOrderFormDetailsActivity>launch(AppHarness.expectStarted(MyOrderFormDetailsActivity.class)).get();
        AppHarness.waitFor("details", () -> "202405010001".contentEquals(AppHarness.text(activity, R.id.tv_code)));
        AppHarness.settle(300);
        // The last toast must not be the order-not-found message.
        assertNotEquals("订单不存在", AppHarness.toast());
    }

    /** Opened with "success" on the bus, the details load twice; once closed, no payment countdown goes on. */
    @Test
    public void leavesNoCountdownRunningOnceClosed() {
        OrderModule.order(server.state(), "202405010001").addProperty("created", String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000));
        // The event is posted sticky before the screen exists, so the screen receives it when it
        // registers.
        EventBus.getDefault().postSticky("success");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", "202405010001");
        ActivityController<MyOrderFormDetailsActivity> details = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup();
        TextView countDown = details.get().findViewById(R.id.tv_order_form_countDown);
        AppHarness.waitFor("countdown", () -> countDown.getText().toString().startsWith("支付倒计时"));
        AppHarness.settle(500);
        // pause, stop and destroy run in the order the system uses when a screen closes.
        details.pause().stop().destroy();
        String shown = countDown.getText().toString();
        // Three seconds of main-looper time pass; any countdown still posting would change the
        // text.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, countDown.getText().toString());
    }

    /** An order shipped while its details are open: the reload shows its line's expiry date. */
    @Test
    public void showsTheExpiryOnceShipped() {
        MyOrderFormDetailsActivity activity = open("202405020002");
        RecyclerView lines = activity.findViewById(R.id.rv_my_order_form_details);
        // Row 1 of the line list is checked; before shipping, its expiry view is hidden.
        assertEquals(View.GONE, AppHarness.row(lines, 1).findViewById(R.id.tv_effectivetime).getVisibility());
        // ship changes only the stored order; the open screen learns of it through the event
        // below.
        OrderModule.ship(server.state(), "202405020002");
        // what an order action on another screen tells the open details
        EventBus.getDefault().post("success");
        AppHarness.waitFor("expiry shown", () -> AppHarness.row(lines, 1).findViewById(R.id.tv_effectivetime).getVisibility() == View.VISIBLE);
        assertEquals("有效期至：2026-12-31", AppHarness.rowText(lines, 1, R.id.tv_effectivetime));
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        MyOrderFormDetailsActivity activity = open("202405010001");
        // decor is the screen's window root, so the tap finds the button by its text anywhere on
        // the screen.
        OrderTests.tap(OrderTests.decor(activity), "取消订单");
        confirmDialog();
        AppHarness.waitFor("cancelled", activity::isFinishing);
        // The screen finishes with result code 100 after the cancel, and the server's status
        // confirms it.
        assertEquals(100, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("CANCELLED", status("202405010001"));
        assertEquals("取消成功", AppHarness.toast());
    }

    @Test
    public void buysANormalOrderAgainIntoTheCart() {
        // home is open on the cart tab, which does not hold P1007 yet
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_CART)).setup();
        // The cart tab's adapter is read directly; its rows wrap objects, and product rows hold a
        // CartsBean.entriesBean.
        ShoppingCartAdapter cartRows = (ShoppingCartAdapter) ((RecyclerView) home.get().findViewById(R.id.recyclerView)).getAdapter();
        java.util.function.BooleanSupplier showsP1007 = () -> cartRows.getData().stream().anyMatch(row -> row.getObject() instanceof CartsBean.entriesBean
                && "P1007".equals(((CartsBean.entriesBean) row.getObject()).getProduct().getCode()));
        // The cart must show some rows before the check that P1007 is absent, or that check would
        // pass on an empty list.
        AppHarness.waitFor("cart rows", () -> cartRows.getData().size() > 0);
        assertFalse(showsP1007.getAsBoolean());
        MyOrderFormDetailsActivity activity = open("202405040004");
        // Buying again adds the order's products to the server cart and starts home on its cart
        // tab.
        OrderTests.tap(OrderTests.decor(activity), "再来一单");
        Intent next = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeActivity.TAB_CART, next.getIntExtra("tab", -1));
        // the open home takes the intent (single top) and its cart tab shows the products without a pull
        home.newIntent(next);
        // No pull-to-refresh is done, so the cart tab must reload on its own when it gets the new
        // intent.
        AppHarness.waitFor("P1007 in the cart tab", showsP1007);
        JsonObject cart = null;
        // If u1001 owns several carts, the loop keeps the last one.
        for (JsonElement c : server.state().list("carts")) {
            if ("u1001".equals(c.getAsJsonObject().get("uid").getAsString())) {
                cart = c.getAsJsonObject();
            }
        }
        // The entries are matched as JSON text, so only the presence of each product code is
        // checked, not quantities.
        String entries = cart.getAsJsonArray("entries").toString();
        assertTrue(entries, entries.contains("P1004") && entries.contains("P1007"));
    }

    @Test
    public void buysAPreSaleOrderAgainThroughThePreSalePage() {
        MyOrderFormDetailsActivity activity = open("202405060006");
        OrderTests.tap(OrderTests.decor(activity), "再来一单");
        // A pre-sale order goes to the pre-sale order page instead of the cart, with a
        // SubmitSingleOrderBean as its data and an empty delivery time.
        Intent next = AppHarness.waitForStartedIntent("pre-sale order page");
        assertEquals(AdvanceSaleSubActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("submit_cart_data") instanceof SubmitSingleOrderBean);
        assertEquals("", next.getStringExtra("pre_deliver_time"));
    }

    @Test
    public void preSaleAgreementAndCancelSignUp() {
        MyOrderFormDetailsActivity activity = open("202405070007");
        // The agreement opens in a dialog found by its title; it is dismissed before the next tap
        // so that the cancel's dialog is the one confirmed.
        OrderTests.tap(OrderTests.decor(activity), "查看协议");
        Dialog agreement = OrderTests.dialogShowing("预售活动协议");
        assertNotNull(agreement);
        agreement.dismiss();
        OrderTests.tap(OrderTests.decor(activity), "取消报名");
        confirmDialog();
        // Cancelling the sign-up closes the details, and the server marks the order CANCELLED.
        AppHarness.waitFor("sign-up cancelled", activity::isFinishing);
        assertEquals("CANCELLED", status("202405070007"));
    }

    @Test
    public void cancelsADelayedPreSaleWithRefund() {
        // Unlike a plain cancel, this action keeps the screen open and reloads it.
        MyOrderFormDetailsActivity activity = open("202405080008");
        OrderTests.tap(OrderTests.decor(activity), "取消订单并退款");
        confirmDialog();
        AppHarness.waitFor("order reloaded as cancelled", () -> OrderTests.texts(activity).contains("已取消"));
        assertEquals("CANCELLED", status("202405080008"));
        // The new refund record contains the order code, which is enough to tie it to this order.
        assertTrue(server.state().list("refunds").toString().contains("202405080008"));
        // After the reload, the cancelled order no longer offers the cancel-and-refund button.
        assertFalse(OrderTests.texts(activity).contains("取消订单并退款"));
    }

    @Test
    public void requestsAPreRefund() {
        MyOrderFormDetailsActivity activity = open("202405090009");
        OrderTests.tap(OrderTests.decor(activity), "发起退款");
        confirmDialog();
        // The refund request starts the refund details with the new refund's pk in refundPk.
        Intent next = AppHarness.waitForStartedIntent("refund details");
        assertEquals(MyOrderRefundDetailsActivity.class.getName(), next.getComponent().getClassName());
        String pk = next.getStringExtra("refundPk");
        assertNotNull(server.state().find("refunds", "pk", pk));
        // canPreRefund turns false on the stored order.
        assertFalse(OrderModule.order(server.state(), "202405090009").get("canPreRefund").getAsBoolean());
        // The details behind the refund screen reload and show the order as refunding.
        AppHarness.waitFor("details reloaded", () -> OrderTests.texts(activity).contains("退款中"));
        MyOrderRefundDetailsActivity refund = AppHarness.<MyOrderRefundDetailsActivity>launch(next).get();
        // The refund screen shows the pk once its data has loaded, and then the pending-review
        // status and the order code.
        AppHarness.waitFor("refund shown", () -> OrderTests.texts(refund).contains(pk));
        assertTrue(OrderTests.texts(refund).contains("待审核"));
        assertTrue(OrderTests.texts(refund).contains("202405090009"));
    }

}
