/*
 * Pairs an order code and state text with one action-button code; the ten constants name the
 * possible actions, numbered 1 to 10.
 */
package com.gy.app.bean;

public class OrderFormStateBtnBean {
    public static final int ORDER_PAY = 1;//去付款
    public static final int ORDER_RECUR = 2;//一键復购
    public static final int ORDER_LICENSES = 3;//查看证照
    public static final int ORDER_CANCEL_APPLY = 4;//取消申请
    public static final int ORDER_CANCEL_ORDER = 5;//取消订单
    public static final int ORDER_CHANGE_PAY = 6;//更换支付方式
    public static final int ORDER_INITIATE_REFUND = 7;//发起退货退款
    public static final int ORDER_CANCEL_ORDER_REFUND = 8;//取消单据
    public static final int ORDER_EVALUATE = 9;//去评价
    public static final int ORDER_QUERY_EVALUATE = 10;//查看评价
    private String orderCode;
    private String orderState;
    /**
     * Meant to hold one of the ORDER_ constants, but it starts at 0, which matches none of them. A
     * switch over the constants on an unset bean therefore reaches its default branch.
     */
    private int orderStateBtnCode;
    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getOrderStateBtnCode() {
        return orderStateBtnCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateBtnCode(int orderStateBtnCode) {
        this.orderStateBtnCode = orderStateBtnCode;
    }

}
