/*
 * Reply after choosing a delivery mode: a status string plus a data wrapper that holds the chosen
 * DeliverModeBean, matching the data.deliveryMode nesting in the sample above.
 */
package com.gy.app.bean.shoppingcart;

/**
 * 购物车（集合）选择送货方式后返回实体
 */
public class SelectDeliveryModeBackBean {

    /**
     * data : {"deliveryMode":{"code":"params","name":"快递","deliveryCost":{"formattedValue":"$10","value":10}}}
     * status : success
     */

    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so an instance can be created without an enclosing reply object.
     */
    public static class DataBean {
        /**
         * deliveryMode : {"code":"params","name":"快递","deliveryCost":{"formattedValue":"$10","value":10}}
         */

        private DeliverModeBean deliveryMode;

        public DeliverModeBean getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(DeliverModeBean deliveryMode) {
            this.deliveryMode = deliveryMode;
        }


    }
}
