// Stand-in for the TellevikPay cashier SDK (billing): no cashier is reachable, so every request ends unpaid (CANCEL, or FAILURE without a cashier url), delivered through legacy/PayCallbacks to the Activity when it implements TellevikPayListener. Only a test's own call to setNextResultForTest can make the next request answer otherwise.
package com.tellevik.upbc.cashier;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.legacy.PayCallbacks;
import com.tellevik.upbc.cashier.report.PayContext;

public final class TellevikPayPlugin {
    /** Set only by tests; used once. */
    private static TellevikPayResult nextResultForTest;

    private TellevikPayPlugin() {
    }

    /** Test hook (no app code calls it): the next sendPayRequest answers this result once. */
    public static synchronized void setNextResultForTest(TellevikPayResult result) {
        nextResultForTest = result;
    }

    private static synchronized TellevikPayResult takeResultForTest() {
        TellevikPayResult result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }

    /** The outcome arrives later on the main thread, as from the SDK's cashier screen. */
    public static void sendPayRequest(Activity activity, TellevikPayRequest request) {
        final TellevikPayListener listener = activity instanceof TellevikPayListener ? (TellevikPayListener) activity : null;
        final PayContext payContext = new PayContext(request.payChannel, request.chnlUrl);
        final TellevikPayResult forTest = takeResultForTest();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.chnlUrl)) {
                PayCallbacks.failPay(activity, payContext, "支付参数错误", null, listener);
            } else if (forTest == TellevikPayResult.SUCCESS) {
                PayCallbacks.succeedPay(payContext.getChannel(), listener);
            } else if (forTest == TellevikPayResult.FAILURE) {
                PayCallbacks.failPay(activity, payContext, null, null, listener);
            } else {
                PayCallbacks.cancelPay(activity, payContext, listener);
            }
        });
    }
}
