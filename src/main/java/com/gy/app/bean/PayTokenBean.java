/*
 * Holds a token with an expiry value, a timestamp, and a response code and message; setters store
 * values as given and nothing is checked.
 */
package com.gy.app.bean;

public class PayTokenBean {
    /**
     * An int while timestamp is a long, so arithmetic mixing them widens expireOn to long; both
     * read 0 when unset.
     */
    private int expireOn;
    private String respCode;
    private String respMessage;
    private long timestamp;
    private String token;

    public int getExpireOn() {
        return expireOn;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setExpireOn(int expireOn) {
        this.expireOn = expireOn;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
