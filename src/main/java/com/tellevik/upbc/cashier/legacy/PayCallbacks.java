/*
 * Ends a payment as cancelled, failed or succeeded, with every path finishing in deliverResult.
 * That method releases the shared PaySession when auto-release is on and then notifies the
 * listener. Cancel and fail first build a report for the request's channel and run it through a
 * report task. Cancel reports at LOG level with no throwable, fail reports at NORMAL level with
 * the caller's error, and success sends no report. The listener always gets a message, falling
 * back to the result's own text when none is passed.
 */
package com.tellevik.upbc.cashier.legacy;

import android.content.Context;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.CashierCore;
import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.tellevik.upbc.cashier.report.PayContext;
import com.tellevik.upbc.cashier.report.PayReport;
import com.tellevik.upbc.cashier.report.ReportLevel;
import com.tellevik.upbc.cashier.session.PaySession;

public class PayCallbacks {

    public static void cancelPay(Context context,
                                 PayContext requestInfo,
                                 TellevikPayListener tellevikPayListener) {
        // The report uses CANCEL's own message, and null is passed to deliverResult so the
        // listener ends up with that same text.
        String errMsg = TellevikPayResult.CANCEL.getMsg();
        reportError(context, requestInfo, ReportLevel.LOG, errMsg, null);
        deliverResult(requestInfo.getChannel(), TellevikPayResult.CANCEL, null, tellevikPayListener);
    }

    private static void reportError(Context context,
                                    PayContext request,
                                    ReportLevel level,
                                    String msg,
                                    Throwable err) {
        PayReport.Builder builder = new PayReport.Builder(context);
        builder.level(level);
        builder.channel(request.getChannel());
        builder.message(msg);
        builder.error(err);
        // The built report is attached to the request's PayContext, and the resulting task is
        // started with a null argument.
        CashierCore.ReportTask.of(request.attachReport(builder.build())).execute(null);
    }

    public static void failPay(Context context,
                               PayContext request,
                               String errMsg,
                               Throwable err,
                               TellevikPayListener lsnr) {
        reportError(context, request, ReportLevel.NORMAL, errMsg, err);
        deliverResult(request.getChannel(), TellevikPayResult.FAILURE, errMsg, lsnr);
    }

    public static void succeedPay(TellevikPayChannel channel,
                                  TellevikPayListener listener) {
        deliverResult(channel, TellevikPayResult.SUCCESS, null, listener);
    }

    private static void deliverResult(TellevikPayChannel channel,
                                      TellevikPayResult payResult,
                                      String msg,
                                      TellevikPayListener listener) {
        // Release happens before the listener check, so the session is released even when nobody
        // is listening.
        if (CashierCore.isAutoRelease()) {
            PaySession.getInstance().release();
        }
        if (null == listener) {
            return;
        }
        // A null or empty msg is replaced by the result's default; for example, failPay with an
        // empty errMsg hands the listener FAILURE's own message.
        listener.onTellevikPayResult(channel, payResult, TextUtils.isEmpty(msg) ? payResult.getMsg() : msg);
    }

}
