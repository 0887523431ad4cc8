/*
 * Holds one rating item as a code, a display name and a star count; star is a String such as "5",
 * so numeric use needs parsing, and setters allow it to change after creation.
 */
package com.gy.app.bean;

/**
 * 订单评价的评分项（服务态度、送货速度、快递包装）
 */
public class OrderEvaluateRatingBean {

    /**
     * code : 3
     * name : 服务态度
     * star : 5
     */

    private String code;
    private String name;
    private String star;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStar() {
        return star;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
