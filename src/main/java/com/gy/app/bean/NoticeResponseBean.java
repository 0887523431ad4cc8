/*
 * Pairs two independent notice pages of the same NoticeBean shape, and either one may be null.
 */
package com.gy.app.bean;

/**
 * 公告列表返回：supplier 为货主公告，gpc 为平台公告
 */
public class NoticeResponseBean {

    private NoticeBean supplier;
    private NoticeBean gpc;

    public NoticeBean getGpc() {
        return gpc;
    }

    public NoticeBean getSupplier() {
        return supplier;
    }
}
