/*
 * Reply sent back after a single order is submitted: a status string plus a data payload decoded
 * into CartsBean.
 */
package com.gy.app.bean.shoppingcart;

/**
 * 点击提交后 后台提交成功后回调
 */
public class SubmitSingleBackBean {


    /**
     * data : {"status":"pendingApproval","checkoutLevel":"1","checkout":"LEVEL_1_2","status":"pendingApproval"}
     * status : success
     */

    private CartsBean data;
    private String status;

    public CartsBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(CartsBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
