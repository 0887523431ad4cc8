/*
 * Holds a status string and the list of delivery modes offered for selection; neither field has a
 * default, so both stay null until set or decoded.
 */
package com.gy.app.bean.shoppingcart;

import java.util.List;

/**
 * 购物车（集合）相核对）选择送货方式集合实体
 */
public class DeliveryModeDataBean {

    private String status;
    private List<DeliverModeBean> deliveryModeDataList;

    public List<DeliverModeBean> getDeliveryModeDataList() {
        return deliveryModeDataList;
    }

    public String getStatus() {
        return status;
    }

    public void setDeliveryModeDataList(List<DeliverModeBean> deliveryModeDataList) {
        this.deliveryModeDataList = deliveryModeDataList;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
