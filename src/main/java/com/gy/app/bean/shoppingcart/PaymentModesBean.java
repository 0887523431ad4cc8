/*
 * Describes one payment method offered in the cart, with a code, a credits value kept as text, a
 * name and a selection flag.
 */
package com.gy.app.bean.shoppingcart;

import java.io.Serializable;

/**
 * 购物车（集合）支付方式集合
 */
public class PaymentModesBean implements Serializable {

    private String code;

    private String credits;

    private String name;
    /**
     * Starts false; because the type is boxed, setSelect can also store null, and code that
     * unboxes getSelect would then fail.
     */
    private Boolean select = false;

    public String getCode() {
        return code;
    }

    public String getCredits() {
        return credits;
    }

    /**
     * Returns "" for a null name, so text built from it needs no null check.
     */
    public String getName() {
        return name == null ? "" : name;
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
