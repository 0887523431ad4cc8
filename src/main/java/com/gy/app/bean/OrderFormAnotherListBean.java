/*
 * Describes one product to add to the cart again: its code, a String quantity such as "1", and a
 * pre-sale flag that reads false when unset.
 */
package com.gy.app.bean;

/**
 * 再次购买返回
 */
public class OrderFormAnotherListBean {

    /**
     * preSaleActivity : false
     * productCode : string
     * quantity : 1
     */

    private boolean preSaleActivity;
    private String productCode;
    private String quantity;

    public String getProductCode() {
        return productCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public boolean isPreSaleActivity() {
        return preSaleActivity;
    }
}
