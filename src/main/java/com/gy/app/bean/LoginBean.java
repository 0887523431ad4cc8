/*
 * Holds login result values: a boolean flag, a token string and a supplier name, each with a plain
 * accessor. It is Serializable, and its three fields, a boolean and two Strings, are all
 * serializable too.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private boolean selectReference;
    private String token;
    private String supplierName;

    public String getSupplierName() {
        return supplierName;
    }

    public String getToken() {
        return token;
    }

    public boolean isSelectReference() {
        return selectReference;
    }

    public void setSelectReference(boolean selectReference) {
        this.selectReference = selectReference;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Joins all three fields into one line and prints a null string as null, for example
     * LoginBean{selectReference=false, token='null', supplierName='null'}.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "selectReference=" + selectReference +
                ", token='" + token + '\'' +
                ", supplierName='" + supplierName + '\'' +
                '}';
    }
}
