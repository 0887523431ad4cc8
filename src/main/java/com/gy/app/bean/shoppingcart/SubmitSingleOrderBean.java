/*
 * Single-cart form of SubmitMultiOrderBean: it holds one CartsBean as cartData in place of a
 * totals group, along with the threshold, order note, address, payment modes, payment types and
 * delivery addresses. It has no item type and does not implement MultiItemEntity. Its payment
 * types reuse the inner PaymentTypes class of SubmitMultiOrderBean.
 */
package com.gy.app.bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class SubmitSingleOrderBean implements Serializable {

    /**
     * cartData : {"totalPrice":{"formattedValue":"string","value":"string"},"subTotal":{"formattedValue":"string","value":"string"},"deliveryCost":{"formattedValue":"string","value":"string"},"code":"string","creditPercent":0,"creditRule":"string","currentLevelId":"string","entries":[],"guid":"string","overallTotal":{"formattedValue":"string","value":"string"}}
     * threshold : string
     * paymentModes : [{"name":"string","code":"string"}]
     */
    public CartsBean cartData;
    /**
     * threshold, like cartData above, is a public field that its getter and setter also read and
     * write, so both ways of access change the same value.
     */
    public String threshold;
    private String productRepeatBuy;
    /**
     * orderNote and address start as "", so they stay non-null unless a setter stores null.
     */
    private String orderNote = "";
    private String address = "";
    private List<PaymentModesBean> paymentModes;
    /**
     * Reuses SubmitMultiOrderBean.PaymentTypes; because that is a non-static inner class, building
     * its elements with new needs a SubmitMultiOrderBean instance.
     */
    private List<SubmitMultiOrderBean.PaymentTypes> paymentTypes;
    private List<DeliveryAddressesBean> deliveryAddresses;

    public String getAddress() {
        return address;
    }

    public CartsBean getCartData() {
        return cartData;
    }

    public List<DeliveryAddressesBean> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public List<PaymentModesBean> getPaymentModes() {
        return paymentModes;
    }

    public List<SubmitMultiOrderBean.PaymentTypes> getPaymentTypes() {
        return paymentTypes;
    }

    public String getProductRepeatBuy() {
        return productRepeatBuy;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCartData(CartsBean cartData) {
        this.cartData = cartData;
    }

    public void setDeliveryAddresses(List<DeliveryAddressesBean> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setPaymentModes(List<PaymentModesBean> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPaymentTypes(List<SubmitMultiOrderBean.PaymentTypes> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setProductRepeatBuy(String productRepeatBuy) {
        this.productRepeatBuy = productRepeatBuy;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

}
