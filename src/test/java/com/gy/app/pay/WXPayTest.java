package com.gy.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.gy.app.cart.CartScreens;
import com.gy.app.testing.AppHarness;
import com.gy.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WeChat Pay's answer. 0 shows 支付成功 and posts "refresh"; -1 and -2 show the failure tip; any other code
 * shows WeChat's text. Each tip closes after a second without a crash (nothing waits on the result callback).
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayTest {
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // RxJava errors that reach no subscriber are collected here, so a failure after a tip
        // closes fails the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Restores RxJava's default handler for later tests.
        RxJavaPlugins.setErrorHandler(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private WXPayEntryActivity answer(int errCode, String errStr) {
        // Built without an intent. onResp is called directly with the answer.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        activity.onResp(resp);
        return activity;
    }

    /** The tip shows, then closes by itself after about a second, and nothing failed on the way. */
    private void tipShownThenClosed(String text) {
        Dialog tip = CartScreens.dialogShowing(text);
        assertNotNull(tip);
        AppHarness.waitFor("tip closed", () -> !tip.isShowing());
        // Waits a little past the close so a late error is still caught.
        AppHarness.settle(300);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void paid() {
        answer(0, null);
        assertEquals("refresh", EventBus.getDefault().getStickyEvent(String.class));
        tipShownThenClosed("支付成功");
    }

    @Test
    public void failedAndCancelled() {
        answer(-1, null);
        tipShownThenClosed("支付失败");
        answer(-2, null);
        tipShownThenClosed("支付已取消");
        // Failure and cancel post no sticky event.
        assertEquals(null, EventBus.getDefault().getStickyEvent(String.class));
    }

    @Test
    public void otherCodeShowsWeChatText() {
        answer(-5, "不支持的请求");
        // Other codes show WeChat's errStr as a toast, not a dialog.
        assertEquals("不支持的请求", AppHarness.toast());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
