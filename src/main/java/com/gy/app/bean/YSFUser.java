/*
 * Holds one key/value pair fixed at construction, with no getters or setters.
 */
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
}
