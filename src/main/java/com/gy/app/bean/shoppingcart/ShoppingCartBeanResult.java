/*
 * Holds the cart contents: a list of carts, a total item count, and two amount objects for
 * discounts and for the price before delivery cost. Each amount keeps a formatted string and a
 * value, and the value is a String even where the sample shows a number.
 */
package com.gy.app.bean.shoppingcart;

import java.util.List;

public class ShoppingCartBeanResult {
    private List<CartsBean> carts;
    private totalDiscountsBean totalDiscounts;
    /**
     * Primitive int, so a count that was never set reads as 0 rather than null.
     */
    private int totalItems;
    private totalPriceNoDeliveryCostBean totalPriceNoDeliveryCost;

    public List<CartsBean> getCarts() {
        return carts;
    }

    public totalDiscountsBean getTotalDiscounts() {
        return totalDiscounts;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public totalPriceNoDeliveryCostBean getTotalPriceNoDeliveryCost() {
        return totalPriceNoDeliveryCost;
    }

    public void setCarts(List<CartsBean> carts) {
        this.carts = carts;
    }

    public void setTotalDiscounts(totalDiscountsBean totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPriceNoDeliveryCost(totalPriceNoDeliveryCostBean totalPriceNoDeliveryCost) {
        this.totalPriceNoDeliveryCost = totalPriceNoDeliveryCost;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ShoppingCartBeanResult;
     * value holds the amount as text and must be parsed before any arithmetic.
     */
    public class totalDiscountsBean {

        /**
         * formattedValue : string
         * value : 0
         */

        private String formattedValue;
        private String value;

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getValue() {
            return value;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as totalDiscountsBean but a separate type, so an instance of one cannot be stored
     * in the other's field.
     */
    public class totalPriceNoDeliveryCostBean {

        /**
         * formattedValue : string
         * value : 0
         */

        private String formattedValue;
        private String value;

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getValue() {
            return value;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
