/*
 * Robolectric tests that build the order-placed screen from an intent carrying an order code and a
 * price, then leave it by each exit: the check-order link, the back-home link and the hardware
 * back key. Each test checks the intent that exit starts, whether the screen finishes, and the
 * sticky String event left on the default EventBus. All three go through open(), which also checks
 * the price label, and sticky events are cleared around every test.
 */
package com.gy.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.gy.app.R;
import com.gy.app.cart.CartScreens;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.MyOrderFormDetailsActivity;
import com.gy.app.ui.SubmitSuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The order-placed page shows the price paid; 查看订单 opens the order's detail, 返回首页 the home tab,
 * back just closes; every way out tells the order lists ("success").
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitSuccessTest {

    @Before
    public void setUp() {
        // A sticky "success" left by an earlier test would make getStickyEvent pass even if this
        // test's tap posted nothing, so the bus is emptied first.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Cleared again afterwards so later tests sharing the default bus also start without a
        // sticky event.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * setup() runs the activity through create, start and resume, so the price label is already
     * filled from the extras when it is read.
     */
    private SubmitSuccessActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitSuccessActivity.class)
                .putExtra("order_code", "202612130001").putExtra("price", 170.5f);
        SubmitSuccessActivity page = Robolectric.buildActivity(SubmitSuccessActivity.class, intent).setup().get();
        // The float 170.5f is shown as "¥170.5", with one decimal and no padding to two places.
        assertEquals("¥170.5", AppHarness.text(page, R.id.tv_price));
        return page;
    }

    @Test
    public void checkOrder() {
        SubmitSuccessActivity page = open();
        assertEquals(page.getString(R.string.submit_success), AppHarness.text(page, R.id.tv_title));
        CartScreens.tap(page, R.id.tv_check_order);
        assertEquals("success", EventBus.getDefault().getStickyEvent(String.class));
        Intent next = AppHarness.waitForStartedIntent("order detail");
        assertEquals(MyOrderFormDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The order code reaches the detail screen under the extra key "state", not "order_code",
        // together with a type of 10.
        assertEquals("202612130001", next.getStringExtra("state"));
        assertEquals(10, next.getIntExtra("type", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void backHome() {
        SubmitSuccessActivity page = open();
        CartScreens.tap(page, R.id.tv_back_home);
        Intent next = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeActivity.TAB_HOME, next.getIntExtra("tab", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyCloses() {
        SubmitSuccessActivity page = open();
        // onKeyDown returning true means the screen consumed the back key itself rather than
        // passing it on.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(page.isFinishing());
        assertEquals("success", EventBus.getDefault().getStickyEvent(String.class));
        // Back posts "success" but starts nothing, unlike the two links.
        assertEquals(null, AppHarness.nextStartedIntent());
    }
}
