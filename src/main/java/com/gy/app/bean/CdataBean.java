/*
 * Holds one method string in a package-visible field, with a getter and setter.
 */
package com.gy.app.bean;

public class CdataBean {
    String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
