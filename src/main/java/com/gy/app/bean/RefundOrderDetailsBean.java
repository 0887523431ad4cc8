package com.gy.app.bean;

/**
 * One refund as the refund detail answers it: the list row of RefundAndReturnListBean plus the
 * payment code.
 */
public class RefundOrderDetailsBean extends RefundAndReturnListBean.RefundOrderBean {
    private String paymentCode;

    /**
     * The only field beyond the list row. Every other getter is inherited.
     */
    public String getPaymentCode() {
        return paymentCode;
    }
}
