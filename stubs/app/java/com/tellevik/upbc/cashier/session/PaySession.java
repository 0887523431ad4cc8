// Stand-in for the TellevikPay cashier SDK (billing): the pay session, released when a payment ends (nothing to hold here).
package com.tellevik.upbc.cashier.session;

public final class PaySession {
    private static final PaySession INSTANCE = new PaySession();

    private PaySession() {
    }

    public static PaySession getInstance() {
        return INSTANCE;
    }

    public synchronized void release() {
    }
}
