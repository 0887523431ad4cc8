/*
 * Wraps one submit-order row for a multi-layout adapter, pairing a layout type with an untyped
 * payload that is cast back according to that type.
 */
package com.gy.app.bean.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 提交订单列表项，itemType 决定布局，object 为 CartsBean、CartsBean.entriesBean 或 MealProductEntriesBean
 */
public class SubmitOrderBean implements MultiItemEntity {

    private int itemType;
    private Object object;

    public SubmitOrderBean(int itemType, Object object) {
        this.itemType = itemType;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return object;
    }
}
