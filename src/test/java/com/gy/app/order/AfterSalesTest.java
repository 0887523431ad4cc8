/*
 * Robolectric tests against a fake shop server that cover after-sales for a received order. The
 * helpers are chained: details opens an order's detail screen and waits for its code to appear,
 * afterSales taps 申请售后 and checks that the choice screen gets the entry's consignment code, and
 * fillAndSubmit opens the refund form from the choice screen, fills it and submits it. A
 * submission is checked both by the screen it starts next and by the record the server kept. The
 * second test follows existing refund and return rows from the order list tabs and from an order
 * entry's history, including the case where the history reply arrives before the tabs are laid
 * out.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.RefundAndReturnListBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.AfterSalesServiceActivity;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.ui.MyOrderRefundDetailsActivity;
import com.gy.app.ui.MyOrderReturnDetailsActivity;
import com.gy.app.ui.RefundActivity;
import com.gy.app.ui.RefundDetailsActivity;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Applying for a refund or a return from a received order, and following them. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    /**
     * A new server is made for every test in setUp and stopped in tearDown.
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
     * T is inferred from the caller's target type, so a wrong target class fails with a
     * ClassCastException at the assignment.
     */
    private static <T extends android.app.Activity> T launch(Intent intent) {
        return AppHarness.<T>launch(intent).get();
    }

    private static MyOrderFormDetailsActivity details(String code) {
        // The order code travels in the "state" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormDetailsActivity.class).putExtra("state", code);
        MyOrderFormDetailsActivity activity = Robolectric.buildActivity(MyOrderFormDetailsActivity.class, intent).setup().get();
        TextView tvCode = activity.findViewById(R.id.tv_code);
        // The screen fills tv_code only after the server replies; contentEquals compares the
        // CharSequence from getText without converting it to a String first.
        AppHarness.waitFor("details of " + code, () -> code.contentEquals(tvCode.getText()));
        // Once the code shows, a further pause lets the rest of the page's buttons and rows appear
        // before anything is tapped.
        AppHarness.settle(300);
        return activity;
    }

    /** Order detail -> 申请售后 -> the after-sales choice screen for the entry's consignment. */
    private static AfterSalesServiceActivity afterSales(String code) {
        MyOrderFormDetailsActivity activity = details(code);
        // The button is found by its visible text anywhere in the window.
        OrderTests.tap(OrderTests.decor(activity), "申请售后");
        Intent next = AppHarness.waitForStartedIntent("after-sales");
        assertEquals(AfterSalesServiceActivity.class.getName(), next.getComponent().getClassName());
        // The consignment code is the order code plus "-a", for example 202405030003 gives
        // 202405030003-a.
        assertEquals(code + "-a", next.getStringExtra("consignmentCode"));
        return launch(next);
    }

    private static RefundActivity fillAndSubmit(AfterSalesServiceActivity choice, int button, String quantity) {
        // The choice screen gets 1100 ms of harness time before its button is clicked.
        AppHarness.settle(1100);
        choice.findViewById(button).performClick();
        Intent form = AppHarness.waitForStartedIntent("refund form");
        assertEquals(RefundActivity.class.getName(), form.getComponent().getClassName());
        RefundActivity refund = launch(form);
        // The form must list the order's product before it is filled.
        assertTrue(OrderTests.texts(refund).contains("阿莫西林胶囊0.25g*24粒"));
        ((CheckBox) refund.findViewById(R.id.radio_1)).setChecked(true);
        ((EditText) refund.findViewById(R.id.et_count)).setText(quantity);
        ((EditText) refund.findViewById(R.id.et_describe)).setText("外包装破损");
        // The counter reads 5/200 because the description 外包装破损 is five characters long against a
        // limit of 200.
        assertEquals("5/200", ((TextView) refund.findViewById(R.id.tv_describe_count)).getText().toString());
        OrderTests.tap(OrderTests.decor(refund), "提交申请");
        return refund;
    }

    @Test
    public void appliesForARefundAndAReturn() {
        // btn_1 leads to a refund; the same form is used for a return with btn_2.
        RefundActivity refund = fillAndSubmit(afterSales("202405030003"), R.id.btn_1, "2");
        Intent done = AppHarness.waitForStartedIntent("refund details");
        assertEquals(MyOrderRefundDetailsActivity.class.getName(), done.getComponent().getClassName());
        // The refund pk from the next screen's extras finds the record the server stored, so the
        // checks below read what was actually submitted.
        JsonObject kept = server.state().find("refunds", "pk", done.getStringExtra("refundPk"));
        assertEquals("2", kept.get("quantity").getAsString());
        // The first reason checkbox is stored as 商品破损, and quantity is kept as a string.
        assertEquals("商品破损", kept.getAsJsonObject("reason").get("name").getAsString());
        assertEquals("外包装破损", kept.get("description").getAsString());
        // After submitting, the form closes itself while the refund detail opens.
        assertTrue(refund.isFinishing());

        // Each application goes through a fresh detail and choice screen for the same order.
        fillAndSubmit(afterSales("202405030003"), R.id.btn_2, "1");
        Intent returned = AppHarness.waitForStartedIntent("return details");
        assertEquals(MyOrderReturnDetailsActivity.class.getName(), returned.getComponent().getClassName());
        JsonObject ret = server.state().find("returns", "code", returned.getStringExtra("returnCode"));
        assertEquals("1", ret.get("quantity").getAsString());
        // The return is tied to the entry's consignment, not to the order code itself.
        assertEquals("202405030003-a", ret.get("consignmentCode").getAsString());
    }

    @Test
    public void tracksRefundsAndReturns() {
        // 我的订单 退款 tab -> refund detail
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormActivity.class).putExtra("tab", MyOrderFormActivity.TAB_REFUND);
        // The tab extra opens the order list on its refund tab.
        MyOrderFormActivity orders = Robolectric.buildActivity(MyOrderFormActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        Fragment refunds = ((FragmentPagerAdapter) pager.getAdapter()).getItem(MyOrderFormActivity.TAB_REFUND);
        // The wait lasts until that fragment has a view and its first list holds the two refund
        // rows.
        AppHarness.waitFor("refund rows", () -> refunds.getView() != null
                && OrderTests.items(OrderTests.lists(refunds.getView()).get(0)).size() == 2);
        // findViewHolderForAdapterPosition gives null for a row that is not yet laid out, so the
        // list first gets time to lay out.
        AppHarness.settle(350);
        // Position 1, the second row, is the refund RF1001 checked below.
        OrderTests.lists(refunds.getView()).get(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        MyOrderRefundDetailsActivity refund = launch(AppHarness.waitForStartedIntent("refund details"));
        AppHarness.waitFor("refund shown", () -> OrderTests.texts(refund).contains("RF1001"));
        assertTrue(OrderTests.texts(refund).contains("待审核"));

        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(MyOrderFormActivity.TAB_RETURN).select();
        // The return fragment is taken only after its tab is selected, and its list must hold its
        // single row.
        Fragment returns = ((FragmentPagerAdapter) pager.getAdapter()).getItem(MyOrderFormActivity.TAB_RETURN);
        AppHarness.waitFor("return rows", () -> returns.getView() != null
                && OrderTests.items(OrderTests.lists(returns.getView()).get(0)).size() == 1);
        AppHarness.settle(350);
        // Position 0 is the only return row, RT1001.
        OrderTests.lists(returns.getView()).get(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        MyOrderReturnDetailsActivity ret = launch(AppHarness.waitForStartedIntent("return details"));
        AppHarness.waitFor("return shown", () -> OrderTests.texts(ret).contains("RT1001"));
        assertTrue(OrderTests.texts(ret).contains("退货中"));

        // order detail -> 查看售后 on the entry: its refunds and returns, one tab each
        MyOrderFormDetailsActivity activity = details("202405030003");
        OrderTests.tap(OrderTests.decor(activity), "查看售后");
        Intent history = AppHarness.waitForStartedIntent("after-sales history");
        assertEquals(RefundDetailsActivity.class.getName(), history.getComponent().getClassName());
        RefundDetailsActivity page = launch(history);
        AppHarness.waitFor("refund rows", () -> OrderTests.texts(page).contains("退款单号(RF1001)"));
        assertTrue(OrderTests.texts(page).contains("待审核"));
        assertTrue(OrderTests.texts(page).contains("阿莫西林胶囊0.25g*24粒"));
        assertFalse(OrderTests.texts(page).contains("退款单号(RF1002)"));   // that one is for the other product
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab lists returns; with none it shows 暂无记录.
        AppHarness.waitFor("no returns for this product", () -> OrderTests.texts(page).contains("暂无记录"));

        // the same history, its reply coming before the tabs are laid out
        ActivityController<RefundDetailsActivity> early = Robolectric.buildActivity(RefundDetailsActivity.class, history)
                .create().start().postCreate(null);
        // The history screen is created and started but not resumed, so its tabs are not yet laid
        // out when this wait ends with the sticky RefundAndReturnListBean present on the default
        // EventBus.
        AppHarness.waitFor("history", () -> EventBus.getDefault().getStickyEvent(RefundAndReturnListBean.class) != null);
        RefundDetailsActivity again = early.resume().visible().get();
        // No wait here: the rows must appear as soon as the screen resumes, from the reply that
        // came earlier.
        assertTrue(OrderTests.texts(again).contains("退款单号(RF1001)"));
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The return tab of this second screen must also show that there are no returns.
        AppHarness.waitFor("no returns for this product", () -> OrderTests.texts(again).contains("暂无记录"));
    }
}
