/*
 * Carries one goods line of an order: its name, number, count and unit price, plus the order
 * number it belongs to; it has only accessors.
 */
package com.gy.app.bean;

public class OrdescOrdersGoodsJsonBean {
    private String goodsName;
    private String goodsNo;
    private int goodsNum;
    /**
     * An int, so the price has no fractional part; the unit it counts in is fixed by whoever fills
     * it, and it reads 0 when unset.
     */
    private int goodsUnitPrice;
    private String orderNo;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsUnitPrice() {
        return goodsUnitPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsUnitPrice(int goodsUnitPrice) {
        this.goodsUnitPrice = goodsUnitPrice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
