/*
 * Holds one scrolling notice as a key and a title, with getters only.
 */
package com.gy.app.bean;

/**
 * 首页滚动公告
 */
public class NoticeByUserBean {

    /**
     * pk : string
     * title : string
     */

    private String pk;
    private String title;

    public String getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }
}
