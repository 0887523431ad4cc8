package com.gy.app.bean;

/**
 * 公告详情
 */
public class NoticeDetailBean {
    /**
     * pk : string
     * title : string
     * content : string
     * releaseDate : 0
     */
    private String pk;
    private String title;
    private String content;
    // 发布时间，毫秒时间戳
    private long releaseDate;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }
}
