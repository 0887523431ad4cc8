/*
 * Groups four strings: client IP, client type, server IP and user agent. Each is stored exactly as
 * set, with no format check, and reads null until set.
 */
package com.gy.app.bean;

public class TermInfoBean {

    private String clientIp;
    private String clientType;
    private String serverIp;
    private String userAgent;

    public String getClientIp() {
        return clientIp;
    }

    public String getClientType() {
        return clientType;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
