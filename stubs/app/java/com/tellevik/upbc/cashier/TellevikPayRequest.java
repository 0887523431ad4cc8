// Stand-in for the TellevikPay cashier SDK (billing): a pay request (the cashier url from the server and the channel).
package com.tellevik.upbc.cashier;

public class TellevikPayRequest {
    public String chnlUrl;
    public TellevikPayChannel payChannel;
}
