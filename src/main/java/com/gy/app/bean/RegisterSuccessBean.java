/*
 * Holds the token and display name returned after registration; getters only, and each is null
 * when unset.
 */
package com.gy.app.bean;

/**
 * 注册成功返回
 */
public class RegisterSuccessBean {

    /**
     * token : string
     * name : string
     */

    private String token;
    private String name;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
