/*
 * Holds the url and code returned for one uploaded image; getters only.
 */
package com.gy.app.bean;

/**
 * 资质图片上传返回
 */
public class UpImageBean {

    /**
     * url : string
     * code : string
     */

    private String url;
    private String code;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
