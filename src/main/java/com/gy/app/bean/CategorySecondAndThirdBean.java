/*
 * Wraps an arbitrary object as a section entity, flagged as either a header or a normal row.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CategorySecondAndThirdBean extends JSectionEntity {
    private Boolean isTitle;
    private Object object;

    public CategorySecondAndThirdBean(boolean isHeader, Object object) {
        this.isTitle = isHeader;
        this.object = object;
    }
    @Override
    public boolean isHeader() {
        // Unboxes the Boolean isTitle, so after setTitle(null) this throws NullPointerException.
        return isTitle;
    }

    public Object getObject() {
        return object;
    }

    public Boolean getTitle() {
        return isTitle;
    }

    public void setTitle(Boolean title) {
        isTitle = title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public int getItemType() {
        // Headers report item type -99 and other rows report 1, so the type follows isTitle alone.
        if (isHeader()){
            return -99;

        }else {
            return 1;
        }
    }
}
