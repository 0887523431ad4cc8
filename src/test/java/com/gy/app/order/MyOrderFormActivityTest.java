/*
 * Tests the order list screen, whose ViewPager holds one list fragment per status tab, against a
 * local ShopServer started through OrderTests. open builds the screen with a tab extra. shownCodes
 * waits until that tab's fragment has a list with data, lets pending work settle, and reads an
 * identifying code from each item of whichever of three bean types it is. The tests compare these
 * codes per tab, after a payment callback, and across a failed load-more and its retry. They also
 * check the browser intent for a bank-paid order and the details screen a tapped row opens.
 */
package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.bean.MyOrderFormRefundBean;
import com.gy.app.bean.MyOrderFormReturnBean;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.cart.CartScreens;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.backend.OrderModule;
import com.gy.app.wxapi.WXPayEntryActivity;
import com.gy.backend.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My orders, one tab per status (the mine tab opens it at a given tab). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFormActivityTest {
    /**
     * A new server is created for each test; some tests change its state before opening the
     * screen.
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

    private static MyOrderFormActivity open(int tab) {
        // The tab extra picks the page the ViewPager starts on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderFormActivity.class).putExtra("tab", tab);
        return Robolectric.buildActivity(MyOrderFormActivity.class, intent).setup().get();
    }

    /** The codes the tab's list shows once its first page has come back. */
    private static List<String> shownCodes(MyOrderFormActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The wait needs this tab's fragment view to exist; the load counts as done when the first
        // RecyclerView has items, seen either through OrderTests.items or through the adapter
        // count.
        AppHarness.waitFor("tab " + tab + " loaded", () -> fragment.getView() != null
                && !OrderTests.lists(fragment.getView()).isEmpty()
                && (!OrderTests.items(OrderTests.lists(fragment.getView()).get(0)).isEmpty()
                || OrderTests.lists(fragment.getView()).get(0).getAdapter().getItemCount() > 0));
        // settle gives pending main-thread work time to run, so the codes read below are the
        // list's final state.
        AppHarness.settle(300);
        RecyclerView list = OrderTests.lists(fragment.getView()).get(0);
        List<String> codes = new ArrayList<>();
        // Orders give their code, refunds their pk and returns their code; any other item is
        // skipped.
        for (Object o : OrderTests.items(list)) {
            if (o instanceof OrderFormBean.ResultsBean) {
                codes.add(((OrderFormBean.ResultsBean) o).getCode());
            } else if (o instanceof MyOrderFormRefundBean.SearchPageDataBean.ResultsBean) {
                codes.add(((MyOrderFormRefundBean.SearchPageDataBean.ResultsBean) o).getPk());
            } else if (o instanceof MyOrderFormReturnBean.SearchPageDataBean.ResultsBean) {
                codes.add(((MyOrderFormReturnBean.SearchPageDataBean.ResultsBean) o).getCode());
            }
        }
        return codes;
    }

    @Test
    public void eachTabListsItsOrders() {
        MyOrderFormActivity activity = open(MyOrderFormActivity.TAB_ALL);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Nine tabs: the all-orders tab at 0 and eight status tabs at 1 to 8, which the loop below
        // walks.
        assertEquals(9, tabs.getTabCount());
        List<String> all = shownCodes(activity, 0);
        // The first page holds ten orders; the load-more test adds an eleventh so that one order
        // falls on page two.
        assertEquals(10, all.size());
        assertEquals("202405100010", all.get(0));   // newest first; the sub-account's order is listed too
        assertTrue(OrderTests.texts(activity).contains("202405100010"));

        // expected.get(tab - 1) holds a tab's codes, newest first; an order can appear on more
        // than one tab, as 202405080008 does on tabs 2 and 6, and tab 7 lists refund pks while tab
        // 8 lists return codes.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("202405010001"),
                Arrays.asList("202405090009", "202405080008", "202405020002"),
                Arrays.asList("202405030003"),
                Arrays.asList("202405100010", "202405040004"),
                Arrays.asList("202405050005"),
                Arrays.asList("202405080008", "202405070007", "202405060006"),
                Arrays.asList("RF1002", "RF1001"),
                Arrays.asList("RT1001"));
        for (int tab = 1; tab <= 8; tab++) {
            tabs.getTabAt(tab).select();
            assertEquals("tab " + tabs.getTabAt(tab).getText(), expected.get(tab - 1), shownCodes(activity, tab));
        }
        // back from the far tabs, 全部 still lists its orders
        tabs.getTabAt(0).select();
        // Reselecting tab 0 must give the same ten codes, in the same order, as the first read.
        assertEquals(all, shownCodes(activity, 0));
    }

    /** A WeChat payment leaves "refresh" sticky on the bus: a tab shown for the first time afterwards lists each order once. */
    @Test
    public void aTabFirstShownAfterAPaymentListsEachOrderOnce() {
        MyOrderFormActivity activity = open(MyOrderFormActivity.TAB_ALL);
        assertEquals(10, shownCodes(activity, 0).size());
        PayResp paid = new PayResp();
        // errCode 0 is the success result; onResp is called directly, as the SDK would call it.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(MyOrderFormActivity.TAB_UNSHIPMENTS).select();
        AppHarness.settle(1000);
        // Three codes and not six means the two loads did not both add their page.
        assertEquals(Arrays.asList("202405090009", "202405080008", "202405020002"),
                shownCodes(activity, MyOrderFormActivity.TAB_UNSHIPMENTS));
    }

    /** After a load-more that fails (the network is gone), the next load-more brings the page that failed. */
    @Test
    public void loadMoreAfterAFailedOneBringsTheNextPage() {
        // An eleventh order, copied from an existing one under a new code, makes the list span two
        // pages of ten.
        JsonObject eleventh = OrderModule.order(server.state(), "202405040004").deepCopy();
        eleventh.addProperty("code", "202405040099");
        server.state().list("orders").add(eleventh);
        MyOrderFormActivity activity = open(MyOrderFormActivity.TAB_ALL);
        assertEquals(10, shownCodes(activity, 0).size());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        SmartRefreshLayout refresh = tab.findViewById(R.id.smartRefreshLayout);
        // Nothing listens on port 1 of the loopback address, so this load-more fails with the
        // network toast.
        ApiUrls.setBaseUrl("http://127.0.0.1:1/");
        refresh.autoLoadMore();
        AppHarness.waitForToast("网络异常，请稍后重试");
        // The server's base URL is restored before the retry, and settle lets the failed call
        // finish on the main thread.
        ApiUrls.setBaseUrl(server.baseUrl());
        AppHarness.settle(500);
        refresh.autoLoadMore();
        // Eleven items means the retry fetched page two, the page that failed, rather than
        // skipping past it.
        AppHarness.waitFor("second page", () -> OrderTests.items(OrderTests.lists(tab).get(0)).size() == 11);
    }

    /** 立即付款 on an order paid through 网商贷支付 (sunqi's) opens the bank's page in a browser. */
    @Test
    public void payingThroughTheBankOpensItsPage() {
        // Logs in as u1006 by saving the token the server issues for that user; that account's
        // unpaid tab holds the bank-paid order.
        UserSession.saveAuthToken(server.state().login(server.state().find("users", "uid", "u1006")));
        MyOrderFormActivity activity = open(MyOrderFormActivity.TAB_UNPAY);
        assertEquals(Arrays.asList("202405130013"), shownCodes(activity, MyOrderFormActivity.TAB_UNPAY));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        OrderTests.tap(((FragmentPagerAdapter) pager.getAdapter()).getItem(MyOrderFormActivity.TAB_UNPAY).getView(), "立即付款");
        Intent view = AppHarness.waitForStartedIntent("bank page");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("pages/mybank.html?orderNo=202405130013"));
        // get(0) reads the first payment record the server keeps for the order, whose mode must be
        // mybank.
        assertEquals("mybank", CartScreens.payments(server, "202405130013").get(0).get("payMode").getAsString());
    }

    @Test
    public void startsAtTheAskedTabAndOpensAnOrder() {
        MyOrderFormActivity activity = open(MyOrderFormActivity.TAB_UNTAKE);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager starts on the tab given in the extra, not on tab 0.
        assertEquals(MyOrderFormActivity.TAB_UNTAKE, pager.getCurrentItem());
        assertEquals(Arrays.asList("202405030003"), shownCodes(activity, MyOrderFormActivity.TAB_UNTAKE));
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(MyOrderFormActivity.TAB_UNTAKE);
        // settle gives the row time to lay out, so findViewHolderForAdapterPosition(0) returns a
        // holder to click.
        AppHarness.settle(350);
        OrderTests.lists(fragment.getView()).get(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppHarness.waitForStartedIntent("order details");
        assertEquals(MyOrderFormDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen takes the order code in its state extra.
        assertEquals("202405030003", next.getStringExtra("state"));
    }
}
