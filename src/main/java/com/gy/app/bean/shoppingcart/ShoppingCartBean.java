/*
 * Top-level cart reply with the cart contents in cartData and a threshold string; both fields are
 * public, and the getters and setters read and write those same fields.
 */
package com.gy.app.bean.shoppingcart;

public class ShoppingCartBean {
    public ShoppingCartBeanResult cartData;
    public String threshold;

    public ShoppingCartBeanResult getCartData() {
        return cartData;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setCartData(ShoppingCartBeanResult cartData) {
        this.cartData = cartData;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}
