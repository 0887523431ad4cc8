/*
 * Carries the result of one payment request: order number, URL strings, payment data, time values,
 * group name, total and a success flag. They are held as plain fields with no checks linking them.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class AppPayBean implements Serializable {

    private String decodeUrl;
    private String minLeft;
    private String orderNo;
    private String url;
    private String wcPayData;
    /**
     * createTime and nowTime are primitive longs, so when unset they read 0 rather than null; no
     * unit is fixed here.
     */
    private long createTime;
    private long nowTime;
    private String gpcGroupName;
    /**
     * totalPrice is a float, so a value such as 0.1, which is not an exact binary fraction, is
     * stored approximately.
     */
    private float totalPrice;
    private boolean isSuccess;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDecodeUrl() {
        return decodeUrl;
    }

    public void setDecodeUrl(String decodeUrl) {
        this.decodeUrl = decodeUrl;
    }

    public String getGpcGroupName() {
        return gpcGroupName;
    }

    public void setGpcGroupName(String gpcGroupName) {
        this.gpcGroupName = gpcGroupName;
    }

    /**
     * The field is named isSuccess, but the accessors isSuccess and setSuccess expose it as the
     * boolean property success.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMinLeft() {
        return minLeft;
    }

    public void setMinLeft(String minLeft) {
        this.minLeft = minLeft;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWcPayData() {
        return wcPayData;
    }

    public void setWcPayData(String wcPayData) {
        this.wcPayData = wcPayData;
    }
}
