// Stand-in for the TellevikPay cashier SDK (billing): the pay channel of a request.
package com.tellevik.upbc.cashier;

public enum TellevikPayChannel {
    CASHIER
}
