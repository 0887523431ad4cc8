/*
 * Wraps one private priceData field whose inner type declares no members.
 */
package com.gy.app.bean.shoppingcart;

public class CardStockAndPriceBean {
    /**
     * priceData : null
     */

    private PriceData priceData;

    public class PriceData {
    }
}
