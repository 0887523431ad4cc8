/*
 * Pairs a title with a selection flag held as a Boolean object, which can be null. Unboxing a null
 * getSelect() into a boolean throws NullPointerException.
 */
package com.gy.app.bean;

public class SearchPopWindowBean {
    private String title;
    private Boolean isSelect;


    public SearchPopWindowBean(String title, Boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
