/*
 * Flat holder for a second user record made of strings and one int, with plain getters and setters
 * and no checks or conversions.
 */
package com.gy.app.bean;

public class UserInfoQSFBean {

    private String creditPayment;
    /**
     * Primitive int, so it reads 0 until setLevel is called; a 0 cannot be told apart from "never
     * set".
     */
    private int level;
    private String operationCode;
    private String phone;
    private String salesAreaName;
    private String uid;
    /**
     * uid and userId are separate fields; nothing here links them or requires both.
     */
    private String userId;
    private String userName;
    private String ywyname;

    public String getCreditPayment() {
        return creditPayment;
    }

    public int getLevel() {
        return level;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSalesAreaName() {
        return salesAreaName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYwyname() {
        return ywyname;
    }

    public void setCreditPayment(String creditPayment) {
        this.creditPayment = creditPayment;
    }

    /**
     * Stores any int as given, including negative values; no range is enforced.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalesAreaName(String salesAreaName) {
        this.salesAreaName = salesAreaName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYwyname(String ywyname) {
        this.ywyname = ywyname;
    }
}
