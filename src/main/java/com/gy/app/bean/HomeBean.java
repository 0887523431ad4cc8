/*
 * Wraps any object with an item type, so one list can mix rows whose layout is chosen by
 * getItemType.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页列表项，itemType 决定布局，object 为该项的数据
 */
public class HomeBean implements MultiItemEntity {

    private int itemType;
    private Object object;

    public HomeBean(int itemType, Object object) {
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
