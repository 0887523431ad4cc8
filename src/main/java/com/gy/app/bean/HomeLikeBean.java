/*
 * Wraps a single Boolean flag that can be null, so unboxing the getter's result then throws
 * NullPointerException.
 */
package com.gy.app.bean;

/**
 * 记录是否被选中
 */

public class HomeLikeBean {

    private Boolean isLikeSelect;

    public HomeLikeBean(Boolean isLikeSelect) {
        this.isLikeSelect = isLikeSelect;
    }

    public Boolean getLikeSelect() {
        return isLikeSelect;
    }

    public void setLikeSelect(Boolean likeSelect) {
        isLikeSelect = likeSelect;
    }
}
