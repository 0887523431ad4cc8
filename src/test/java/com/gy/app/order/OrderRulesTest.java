/*
 * Checks the rules of the order screens under Robolectric, each test against a fresh backend from
 * OrderTests.start that tearDown stops. Helpers build a details page and wait for it to load,
 * build the after-sales choice page, and confirm the newest dialog. Tests edit the backend's
 * stored orders directly (status, creation time, a consignment's canReturn) before or while a
 * screen is open. They then act through the UI and assert on toasts, dialogs, visibility,
 * finishing state and stored data. The refund test also checks that a refused submission adds
 * nothing to the stored refunds.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AfterSalesServiceActivity;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.ui.RefundActivity;
import com.gy.backend.OrderModule;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the order screens: list refresh after a row action, the countdown's end, refusals. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * Fresh for each test; the tests read and edit server.state() directly to set up their cases.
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

    /**
     * Clicks the confirm button of the newest showing dialog that has one, and fails the test if
     * no such dialog is showing. The 350 ms pause before the click matches the one OrderTests.tap
     * takes.
     */
    private static void confirm() {
        Dialog dialog = OrderTests.dialogWith(R.id.button_confirm);
        assertNotNull(dialog);
        AppHarness.settle(350);
        dialog.findViewById(R.id.button_confirm).performClick();
    }

    /**
     * Passes the code under the "state" extra and returns only once tv_code shows exactly that
     * code, so later taps act on loaded data; a code that never shows keeps the wait from passing.
     */
    private MyOrderFormDetailsActivity details(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", code);
        MyOrderFormDetailsActivity activity = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup().get();
        TextView tvCode = activity.findViewById(R.id.tv_code);
        AppHarness.waitFor("details of " + code, () -> code.contentEquals(tvCode.getText()));
        AppHarness.settle(300);
        return activity;
    }

    /**
     * Passes both codes as extras; the first refusal case passes an empty consignment code.
     */
    private static AfterSalesServiceActivity afterSales(String orderCode, String consignmentCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalesServiceActivity.class)
                .putExtra("orderCode", orderCode).putExtra("consignmentCode", consignmentCode);
        return Robolectric.buildActivity(AfterSalesServiceActivity.class, intent).setup().get();
    }

    @Test
    public void cancelFromAListRowReloadsTheTabs() {
        // The fragment is then taken from the pager adapter at the same TAB_UNPAY index the page
        // was opened on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormActivity.class).putExtra("tab", MyOrderFormActivity.TAB_UNPAY);
        MyOrderFormActivity orders = Robolectric.buildActivity(MyOrderFormActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        Fragment unpaid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(MyOrderFormActivity.TAB_UNPAY);
        // Waits until the fragment has a view and its first shown list holds exactly one order,
        // the one cancelled below.
        AppHarness.waitFor("unpaid row", () -> unpaid.getView() != null
                && OrderTests.items(OrderTests.lists(unpaid.getView()).get(0)).size() == 1);
        AppHarness.settle(300);
        OrderTests.tap(unpaid.getView(), "取消订单");
        confirm();
        // The test removes nothing itself, so an empty list here shows the tab reloaded after the
        // cancel.
        AppHarness.waitFor("unpaid tab reloaded empty", () -> OrderTests.items(OrderTests.lists(unpaid.getView()).get(0)).isEmpty());
        // The cancel must also reach the backend: the stored order's status.code becomes
        // CANCELLED.
        assertEquals("CANCELLED", OrderModule.order(server.state(), "202405010001").getAsJsonObject("status").get("code").getAsString());
        assertEquals("取消成功", AppHarness.toast());
    }

    @Test
    public void countdownEndsAndAnOldOrderShowsNone() {
        JsonObject order = OrderModule.order(server.state(), "202405010001");
        // Backdates creation so that a 30-minute countdown has about 2.5 s left: now minus
        // 1,800,000 ms plus 2,500 ms, stored as a string of epoch milliseconds.
        order.addProperty("created", String.valueOf(System.currentTimeMillis() - 30 * 60 * 1000 + 2500));
        MyOrderFormDetailsActivity activity = details("202405010001");
        TextView countDown = activity.findViewById(R.id.tv_order_form_countDown);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The countdown must hide itself when it runs out; the extra second checks that it stays
        // hidden and that the page still shows 待支付.
        AppHarness.waitFor("countdown over", () -> countDown.getVisibility() == View.GONE);
        AppHarness.settle(1000);
        assertEquals(View.GONE, countDown.getVisibility());
        assertTrue(OrderTests.texts(activity).contains("待支付"));
    }

    @Test
    public void serverRefusesToCancelAnOrderThatMovedOn() {
        MyOrderFormDetailsActivity activity = details("202405010001");
        // The status changes on the server after the page has loaded, so the page still offers
        // 取消订单 while the backend now refuses it.
        OrderModule.setStatus(OrderModule.order(server.state(), "202405010001"), "PENDING_APPROVAL");
        OrderTests.tap(OrderTests.decor(activity), "取消订单");
        confirm();
        AppHarness.waitFor("refusal shown", () -> "订单当前状态不可取消".equals(AppHarness.toast()));
        // A refused cancel must leave the details page open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterSalesIsDeniedWithoutAConsignmentOrReturnableGoods() {
        // With an empty consignment code, btn_1 must bring up the refusal dialog, and confirming
        // it closes the page.
        AfterSalesServiceActivity none = afterSales("202405010001", "");
        AppHarness.settle(1100);
        none.findViewById(R.id.btn_1).performClick();
        AppHarness.settle(200);
        assertNotNull(OrderTests.dialogShowing("该订单不能申请售后"));
        confirm();
        assertTrue(none.isFinishing());

        // Marks the order's first consignment as not returnable in the stored data before the next
        // page is built.
        OrderModule.order(server.state(), "202405030003").getAsJsonArray("consignments").get(0).getAsJsonObject()
                .addProperty("canReturn", false);
        AfterSalesServiceActivity blocked = afterSales("202405030003", "202405030003-a");
        AppHarness.settle(1100);
        blocked.findViewById(R.id.btn_1).performClick();
        AppHarness.waitFor("after-sales refused", () -> OrderTests.dialogShowing("该订单不能申请售后") != null);
        confirm();
        assertTrue(blocked.isFinishing());
        // A new page is built for btn_2, since the previous one finished once its dialog was
        // confirmed.
        AfterSalesServiceActivity noReturn = afterSales("202405030003", "202405030003-a");
        AppHarness.settle(1100);
        noReturn.findViewById(R.id.btn_2).performClick();
        AppHarness.waitFor("return refused", () -> OrderTests.dialogShowing("该订单不能申请退货") != null);
    }

    @Test
    public void refundFormNeedsAReasonAndAQuantityWithinWhatIsLeft() {
        AfterSalesServiceActivity choice = afterSales("202405030003", "202405030003-a");
        AppHarness.settle(1100);
        choice.findViewById(R.id.btn_1).performClick();
        RefundActivity form = AppHarness.<RefundActivity>launch(AppHarness.waitForStartedIntent("refund form")).get();
        int refunds = server.state().list("refunds").size();
        // The quantity defaults to what is left: per the trailing note, 10 shipped minus 2 already
        // in an earlier refund gives 8.
        assertEquals("8", ((EditText) form.findViewById(R.id.et_count)).getText().toString());   // 10 shipped, 2 in RF1001
        OrderTests.tap(OrderTests.decor(form), "提交申请");
        assertEquals("请选择售后原因", AppHarness.toast());
        ((CheckBox) form.findViewById(R.id.radio_3)).setChecked(true);
        assertEquals("发错货", ((TextView) form.findViewById(R.id.tv_cause)).getText().toString());
        ((EditText) form.findViewById(R.id.et_count)).setText("9");
        OrderTests.tap(OrderTests.decor(form), "提交申请");
        AppHarness.waitFor("quantity refused", () -> "申请数量应为1至8".equals(AppHarness.toast()));
        assertEquals(refunds, server.state().list("refunds").size());
        assertFalse(form.isFinishing());
    }
}
