/*
 * One product inside a meal bundle, as read from the server data, plus a locally set lineVisible
 * flag that decides whether a divider is drawn under it.
 */
package com.gy.app.bean.shoppingcart;

import java.io.Serializable;

/**
 * 套餐中的单个商品
 */
public class MealProductEntriesBean implements Serializable {

    /**
     * mealEntryImage : {"url":"string"}
     * product : {"code":"string","name":"string","specification":"string","manufacturer":"string"}
     * price : 10.00
     * quantity : 1
     */

    private CartsBean.ImageBean mealEntryImage;
    private CartsBean.entriesBean.productBean product;
    /**
     * Kept as text such as "10.00", so any arithmetic must parse it first.
     */
    private String price;
    private long quantity;
    // 提交订单页是否显示分隔线（本地使用）
    private boolean lineVisible;

    public CartsBean.ImageBean getMealEntryImage() {
        return mealEntryImage;
    }

    public String getPrice() {
        return price;
    }

    public CartsBean.entriesBean.productBean getProduct() {
        return product;
    }

    public long getQuantity() {
        return quantity;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }

    /**
     * Not part of the server data; it stays false until a screen sets it.
     */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }
}
