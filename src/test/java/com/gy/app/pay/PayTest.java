package com.gy.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.adapter.SubmitOrderAdapter;
import com.gy.app.bean.AppPayBean;
import com.gy.app.cart.CartScreens;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.PayActivity;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.app.ui.SubmitSuccessActivity;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.TellevikPayPlugin;
import com.tellevik.upbc.cashier.TellevikPayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Paying for a placed order (supplier one's cart with P1001 x10 + P1006 x5 = 180.00, CP001 -10.00 chosen
 * automatically: 170.00). The cashier stand-in answers unpaid, so the pay page shows the failure; only this test's
 * own call makes it answer success, which opens the order-placed page. A credit order needs no payment and opens
 * the order list (立即付款 on a 网商贷支付 order: MyOrderFormActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        CartScreens.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlinePaymentUnpaidThenPaid() {
        Intent pay = CartScreens.submitOrder(server, false);
        AppPayBean app = (AppPayBean) pay.getSerializableExtra("app");
        // 180.00 less CP001's 10.00. The total is a float, hence the tolerance.
        assertEquals(170.0f, app.getTotalPrice(), 0.001f);
        // The cashier link carries the new order's number.
        assertTrue(app.getUrl().contains("pages/cashier.html?orderNo=" + app.getOrderNo()));

        // the cashier answers unpaid: the page shows why and closes on 确定
        PayActivity first = AppHarness.<PayActivity>launch(pay).get();
        AppHarness.waitFor("failure", () -> CartScreens.dialogShowing("失败原因:支付取消") != null);
        Dialog failure = CartScreens.dialogShowing("失败原因:支付取消");
        assertTrue(CartScreens.dialogTexts(failure).contains("提交失败"));
        CartScreens.tapText(failure, "确定");
        // 确定 only closes the page: nothing else starts, and the order stays CREATED on the server.
        assertTrue(first.isFinishing());
        assertEquals(null, AppHarness.nextStartedIntent());
        JsonObject order = server.state().find("orders", "code", app.getOrderNo());
        assertEquals("CREATED", order.getAsJsonObject("status").get("code").getAsString());

        // paid (this test's own call): the order-placed page opens with the order and its price
        TellevikPayPlugin.setNextResultForTest(TellevikPayResult.SUCCESS);
        // The same intent again, so the same order is paid this time.
        PayActivity second = AppHarness.<PayActivity>launch(pay).get();
        Intent placed = AppHarness.waitForStartedIntent("order placed");
        assertEquals(SubmitSuccessActivity.class.getName(), placed.getComponent().getClassName());
        assertEquals(app.getOrderNo(), placed.getStringExtra("order_code"));
        // The order-placed page receives the paid total, 170.00, as a float extra.
        assertEquals(170.0f, placed.getFloatExtra("price", 0), 0.001f);
        assertTrue(second.isFinishing());

        // the cashier's return link telling of a declined payment: the page shows why, no order-placed page
        Intent declined = new Intent(Intent.ACTION_VIEW, Uri.parse("gyapppay://result?errCode=0001&errStr=" + Uri.encode("支付失败")))
                .setClass(RuntimeEnvironment.getApplication(), PayActivity.class);
        AppHarness.<PayActivity>launch(declined).get();
        AppHarness.waitFor("declined", () -> CartScreens.dialogShowing("失败原因:支付失败") != null);
        assertEquals(null, AppHarness.nextStartedIntent());
    }

    @Test
    public void creditNeedsNoPayment() {
        Intent next = CartScreens.submitOrder(server, true);
        assertEquals("com.gy.app.ui.MyOrderFormActivity", next.getComponent().getClassName());
        List<JsonObject> orders = CartScreens.orders(server);
        // The order just placed is the last one listed.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("PENDING_APPROVAL", order.getAsJsonObject("status").get("code").getAsString());
        assertEquals("CREDITTYPE", order.get("paymentType").getAsString());
        // The whole 170.00 is charged to the credit line, stored as a two-decimal string.
        assertEquals("170.00", server.state().find("users", "uid", "u1001").get("creditUsed").getAsString());
        // A credit order creates no payment record.
        assertEquals(0, CartScreens.payments(server, order.get("code").getAsString()).size());
    }
}
