/*
 * Holds one message entry: a pk string, title, content, type code, a long creation time, a read
 * flag and an unread count, each with a plain accessor.
 */
package com.gy.app.bean;

public class MessageListBean {

    private String pk;

    private boolean read;
    private String content;
    private String messageTypeCode;
    private long createTime;
    private String title;

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * An ordinary field despite sitting after setRead; it defaults to 0 and is stored per object,
     * not derived from the read flag.
     */
    private int numOfUnRead;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public int getNumOfUnRead() {
        return numOfUnRead;
    }

    public String getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setNumOfUnRead(int numOfUnRead) {
        this.numOfUnRead = numOfUnRead;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
