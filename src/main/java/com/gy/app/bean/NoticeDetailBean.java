/*
 * Holds one notice's title, body text and millisecond release time; getters only, and an unset
 * releaseDate reads 0.
 */
package com.gy.app.bean;

/**
 * 公告详情
 */
public class NoticeDetailBean {
    private String title;
    private String content;
    // 发布时间，毫秒时间戳
    private long releaseDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getReleaseDate() {
        return releaseDate;
    }
}
