// Stand-in for the TellevikPay cashier SDK (billing): its core settings and the background task that sends pay reports (logged here).
package com.tellevik.upbc.cashier;

import android.util.Log;

import com.tellevik.upbc.cashier.report.PayContext;
import com.tellevik.upbc.cashier.report.PayReport;
import com.tellevik.upbc.cashier.report.ReportLevel;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CashierCore {
    private static final ExecutorService REPORTS = Executors.newSingleThreadExecutor();

    private CashierCore() {
    }

    /** The pay session is released once a result is delivered. */
    public static boolean isAutoRelease() {
        return true;
    }

    public static final class ReportTask {
        private final PayContext payContext;

        private ReportTask(PayContext payContext) {
            this.payContext = payContext;
        }

        public static ReportTask of(PayContext payContext) {
            return new ReportTask(payContext);
        }

        /** Sends the context's reports on the executor (a background thread when null). */
        public void execute(Executor executor) {
            (executor != null ? executor : REPORTS).execute(() -> {
                for (PayReport report : payContext.getReports()) {
                    String line = report.getChannel() + " " + report.getMessage();
                    if (report.getLevel() == ReportLevel.LOG) {
                        Log.i("CashierReport", line);
                    } else {
                        Log.w("CashierReport", line, report.getError());
                    }
                }
            });
        }
    }
}
