/*
 * Wraps one raw JSON string that only the constructor sets.
 */
package com.gy.app.bean;

/**
 * 微信小程序返回的数据（json）
 */
public class WxBean {

    private String json;

    public WxBean(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
