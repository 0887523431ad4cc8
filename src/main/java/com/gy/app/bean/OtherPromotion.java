/*
 * Holds a promotion's label and memo text with accessors and a readable toString.
 */
package com.gy.app.bean;

import java.io.Serializable;

/**
 * @Description: Other促销对象
 */
public class OtherPromotion implements Serializable {
    private String label;
    private String memo;

    public String getLabel() {
        return label;
    }

    public String getMemo() {
        return memo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes: label null and memo x give
        // OtherPromotion{label='null', memo='x'}.
        return "OtherPromotion{" +
                "label='" + label + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
