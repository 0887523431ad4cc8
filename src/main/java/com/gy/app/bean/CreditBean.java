/*
 * Stores a credit amount as text; the getter returns it reformatted through BigDecimalUtil and
 * toPlainString, not raw.
 */
package com.gy.app.bean;

import com.gy.app.util.BigDecimalUtil;

public class CreditBean {

    private String credit;

    /**
     * 对金额进行转换
     */
    public String getCredit() {
        return BigDecimalUtil.toBigDecimal(credit).toPlainString();
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
