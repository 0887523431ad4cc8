/*
 * Immutable pair of a title and a code, both set in the constructor and only read afterwards.
 */
package com.gy.app.bean;

/**
 * 分类右侧列表的标题（二级分类）
 */
public class CategoryRightTitleBean {

    private String title;
    private String code;

    public CategoryRightTitleBean(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
