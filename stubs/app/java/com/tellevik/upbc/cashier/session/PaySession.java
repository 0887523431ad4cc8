// Stand-in for the TellevikPay cashier SDK (billing): the pay request in progress.
package com.tellevik.upbc.cashier.session;

import com.tellevik.upbc.cashier.report.PayContext;

public final class PaySession {
    private static final PaySession INSTANCE = new PaySession();
    private PayContext current;

    private PaySession() {
    }

    public static PaySession getInstance() {
        return INSTANCE;
    }

    public synchronized void begin(PayContext payContext) {
        current = payContext;
    }

    public synchronized void release() {
        current = null;
    }
}
