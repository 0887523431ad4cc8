/*
 * Describes one payment mode offered for an order, with a code, a credits value, a name and a
 * selection flag; Serializable so it can travel through Java serialization.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class OrderFormPaymentModesBean implements Serializable {
    private String code;
    private String credits;
    private String name;
    /**
     * A boxed Boolean starting false; setSelect(null) stores null, and unboxing that in a
     * condition throws.
     */
    private Boolean select = false;

    public String getCode() {
        return code;
    }

    public String getCredits() {
        return credits;
    }

    /**
     * Returns an empty string in place of null, so callers can show or compare the name without a
     * null check.
     */
    public String getName() {
        return null != name ? name : "";
    }

    public Boolean getSelect() {
        return select;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

}
