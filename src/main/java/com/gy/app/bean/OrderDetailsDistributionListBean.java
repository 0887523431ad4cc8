/*
 * Holds one consignment of an order line as a mutable object, filled field by field through
 * setters and then read back through getters. Dates and every quantity are Strings, so the shipped
 * and unshipped counts are stored as given rather than computed here.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 订单详情中某商品的配货单（由 MyOrderFormDetailsBean.ConsignmentsBean 组装）
 */
public class OrderDetailsDistributionListBean {

    // 配货单号
    private String code;
    // 批号
    private String batchNo;
    // 生产日期
    private String startDate;
    // 有效日期
    private String endDate;
    // 出库日期
    private String targetDate;
    /**
     * quantity and deliverQuantity are separate fields, and nothing here derives one from the
     * other, so whoever builds the bean must set both.
     */
    private String quantity;
    // 配货数量
    private String deliverQuantity;
    private String shippedQuantity;
    // 已发货
    private String comQty;
    // 未发货
    private String unComQty;
    // 配货状态：processing/shipped/ready/readyforpickup/pickedup/cancelled
    private String statusDisplay;
    // 是否可以申请售后
    private boolean canReturn;
    private List<RefundOrdersBean> refundOrders;
    private List<ReturnOrdersBean> returnOrders;

    public String getBatchNo() {
        return batchNo;
    }

    public String getCode() {
        return code;
    }

    /**
     * comQty and unComQty are stored independently, and this class does not check that they add up
     * to deliverQuantity.
     */
    public String getComQty() {
        return comQty;
    }

    public String getDeliverQuantity() {
        return deliverQuantity;
    }

    /**
     * startDate, endDate and targetDate are Strings kept in whatever format the builder passes,
     * and nothing here parses them.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getUnComQty() {
        return unComQty;
    }

    /**
     * Setters assign without validation, and a list passed to a list setter is held by reference,
     * so later changes the caller makes to that list show up here.
     */
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCanReturn(boolean canReturn) {
        this.canReturn = canReturn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComQty(String comQty) {
        this.comQty = comQty;
    }

    public void setDeliverQuantity(String deliverQuantity) {
        this.deliverQuantity = deliverQuantity;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefundOrders(List<RefundOrdersBean> refundOrders) {
        this.refundOrders = refundOrders;
    }

    public void setReturnOrders(List<ReturnOrdersBean> returnOrders) {
        this.returnOrders = returnOrders;
    }

    public void setShippedQuantity(String shippedQuantity) {
        this.shippedQuantity = shippedQuantity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setUnComQty(String unComQty) {
        this.unComQty = unComQty;
    }

    /**
     * 配货单下的退款单（接口返回，当前未读取其字段）
     */
    public static class RefundOrdersBean {
    }

    /**
     * 配货单下的退货单（接口返回，当前未读取其字段）
     */
    public static class ReturnOrdersBean {
    }
}
