/*
 * Opens the order search from the orders page's right icon and drives its date and user pickers. A
 * picker is set by finding the newest dialog with tv_ok, collecting its WheelViews in layout
 * order, moving each wheel to the item that equals its label, and confirming. The test checks that
 * an end date is refused before any start date exists and when it falls before the start. It then
 * searches a range and compares the result codes in order. Last, it clears both dates, picks a
 * user and expects only that user's order.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.gy.app.R;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.SearchOrderFormActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching my orders by date range and user, with the date pickers' checks. */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderFormActivityTest {
    /**
     * Fresh for each test from OrderTests.start and stopped in tearDown.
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

    /** Turns the shown picker's wheels to the given labels ("2024年", "5月", "5日") and confirms. */
    private static void pick(String... labels) {
        // The newest showing dialog with tv_ok; if no picker opened, this is null and the next
        // line throws.
        Dialog dialog = OrderTests.dialogWith(R.id.tv_ok);
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        // Labels pair with wheels by position, so callers give them in wheel order: year, month
        // and day, or a single label for the user picker.
        for (int i = 0; i < labels.length; i++) {
            WheelView wheel = wheels.get(i);
            ListAdapter adapter = wheel.getAdapter();
            int at = -1;
            // Scans every item and keeps the last match; if no item matches, at stays -1.
            for (int p = 0; p < adapter.getCount(); p++) {
                if (labels[i].equals(adapter.getItem(p))) {
                    at = p;
                }
            }
            wheel.performItemClick(null, at, at);
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        AppHarness.settle(100);
    }

    /**
     * Walks depth-first, so wheels come out in layout order; unlike OrderTests.collect it ignores
     * visibility and does not descend into a WheelView.
     */
    private static void collectWheels(android.view.View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Pauses 350 ms before the click and 100 ms after it, giving the page and any dialog it opens
     * time to settle.
     */
    private static void click(SearchOrderFormActivity activity, int id) {
        AppHarness.settle(350);
        activity.findViewById(id).performClick();
        AppHarness.settle(100);
    }

    /**
     * Maps the list's BRVAH items to their order codes, in the order they are shown.
     */
    private static List<String> results(SearchOrderFormActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> codes = new ArrayList<>();
        for (Object o : OrderTests.items(list)) {
            codes.add(((OrderFormBean.ResultsBean) o).getCode());
        }
        return codes;
    }

    @Test
    public void searchesByDatesAndUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormActivity.class);
        MyOrderFormActivity orders = Robolectric.buildActivity(MyOrderFormActivity.class, intent).setup().get();
        AppHarness.settle(350);
        orders.findViewById(R.id.iv_right).performClick();
        Intent next = AppHarness.waitForStartedIntent("order search");
        assertEquals(SearchOrderFormActivity.class.getName(), next.getComponent().getClassName());
        SearchOrderFormActivity search = AppHarness.<SearchOrderFormActivity>launch(next).get();
        TextView start = search.findViewById(R.id.tv_start_time);
        TextView end = search.findViewById(R.id.tv_end_time);

        // Picking an end date first is refused with a toast, and the label keeps its 结束时间
        // placeholder.
        click(search, R.id.tv_end_time);
        pick("2024年", "5月", "8日");
        assertEquals("请先选择开始时间", AppHarness.toast());
        assertEquals("结束时间", end.getText().toString());

        click(search, R.id.tv_start_time);
        pick("2024年", "5月", "5日");
        assertEquals("2024-05-05", start.getText().toString());

        click(search, R.id.tv_end_time);
        // An end date earlier than the start is refused the same way, leaving the label unchanged.
        pick("2024年", "5月", "3日");
        assertEquals("结束时间不能小于开始时间", AppHarness.toast());
        assertEquals("结束时间", end.getText().toString());

        click(search, R.id.tv_end_time);
        pick("2024年", "5月", "8日");
        assertEquals("2024-05-08", end.getText().toString());

        click(search, R.id.ll_btn_search);
        AppHarness.waitFor("results", () -> !results(search).isEmpty());
        // The exact order of the four codes is asserted, so the results' sort order is checked as
        // well.
        assertEquals(Arrays.asList("202405080008", "202405070007", "202405060006", "202405050005"), results(search));

        // only the sub-account's orders, over all dates
        click(search, R.id.iv_startTime);
        // Together with the iv_startTime click above, this clears both dates, so the next search
        // spans all dates.
        click(search, R.id.iv_endTime);
        click(search, R.id.ll_select_user);
        pick("张三子账号");
        assertEquals("张三子账号", ((TextView) search.findViewById(R.id.tv_select_user)).getText().toString());
        click(search, R.id.ll_btn_search);
        // Exactly one code is expected for the chosen user.
        AppHarness.waitFor("user's orders", () -> results(search).equals(Arrays.asList("202405100010")));
    }
}
