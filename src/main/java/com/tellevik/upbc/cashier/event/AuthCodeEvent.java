/*
 * Holds one code string, set by the constructor and returned by getCode.
 */
package com.tellevik.upbc.cashier.event;

/**
 * 微信授权登录成功后携带的授权码
 */
public class AuthCodeEvent {

    private String code;

    public AuthCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
