/*
 * Pairs a cart item count, a primitive int that reads 0 when unset, with a price kept as a string.
 */
package com.gy.app.bean.shoppingcart;

public class PriceOrCountBean {
    private int cartCount;
    private String price;

    public int getCartCount() {
        return cartCount;
    }

    public String getPrice() {
        return price;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
