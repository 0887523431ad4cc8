/*
 * Holds the add-to-cart response: a status string and an error message, both read-only.
 */
package com.gy.app.bean;

/**
 * 加入购物车返回
 */
public class AddCartBean {

    /**
     * status : success
     * errorMsg : string
     */

    private String status;
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }
}
