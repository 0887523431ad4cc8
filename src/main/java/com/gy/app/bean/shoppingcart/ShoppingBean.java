/*
 * Wraps one cart-list row for a multi-layout adapter: itemType picks the row layout, and object
 * carries that row's data, which the caller casts back according to itemType.
 */
package com.gy.app.bean.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 购物车列表项，itemType 决定布局，object 为 CartsBean 或 CartsBean.entriesBean
 */
public class ShoppingBean implements MultiItemEntity {

    private int itemType;
    private Object object;

    public ShoppingBean(int itemType, Object object) {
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
