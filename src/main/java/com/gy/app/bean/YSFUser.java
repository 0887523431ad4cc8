package com.gy.app.bean;

/**
 * 七鱼客服用户信息项，序列化后为 {"key":..,"value":..}
 */
public class YSFUser {

    private String key;
    private String value;

    public YSFUser(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
