// Stand-in for the TellevikPay cashier SDK (billing): the Activity that sent a pay request hears the outcome here.
package com.tellevik.upbc.cashier;

public interface TellevikPayListener {
    void onTellevikPayResult(TellevikPayChannel channel, TellevikPayResult result, String msg);
}
