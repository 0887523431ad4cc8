// Stand-in for the TellevikPay cashier SDK (billing): the outcome of a payment and its default message.
package com.tellevik.upbc.cashier;

public enum TellevikPayResult {
    SUCCESS("支付成功"),
    FAILURE("支付失败"),
    CANCEL("支付取消");

    private final String msg;

    TellevikPayResult(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
