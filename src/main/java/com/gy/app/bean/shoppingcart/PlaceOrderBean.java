/*
 * Reply after placing an order, with the order code and an untyped status.
 */
package com.gy.app.bean.shoppingcart;

/**
 * 购物车(提交订单返回)订单实体
 */
public class PlaceOrderBean {

    private String code;
    /**
     * Declared as Object, so callers must check its runtime type before they use it.
     */
    private Object status;

    public String getCode() {
        return code;
    }

    public Object getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

}
