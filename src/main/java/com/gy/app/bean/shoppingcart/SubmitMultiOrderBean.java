/*
 * Gathers what a multi-cart order submission needs: a cartDataBean of totals and carts, the
 * available payment modes and payment types, the delivery addresses, and order note, address and
 * threshold strings. As a MultiItemEntity from the com.chad.library adapter package, it reports
 * itemType, which a multi-type adapter reads to choose the row view. The nested cartDataBean keeps
 * each amount as a formatted string plus a value. PaymentTypes is a selectable payment entry that
 * SubmitSingleOrderBean also uses.
 */
package com.gy.app.bean.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SubmitMultiOrderBean implements MultiItemEntity, Serializable {
    /**
     * This is the value getItemType returns; it is 0 until setItemType runs, so set it before the
     * bean reaches a multi-type adapter.
     */
    private int itemType;
    /**
     * Kept as text and null until setDifferenceThreshold is called.
     */
    private String differenceThreshold;

    /**
     * cartData : {"totalPrice":{"formattedValue":"string","value":"string"},"subTotal":{"formattedValue":"string","value":"string"},"deliveryCost":{"formattedValue":"string","value":0},"carts":[{"@type":"Object"}]}
     * paymentModes : [{"name":"string","code":"string","credits":"string"}]
     * deliveryAddresses : [{"region":{"name":"string","isocode":"string"},"city":{"code":"string","name":"string"},"district":{"code":"string","name":"string"},"streetname":"string","id":"string","firstName":"string","cellphone":"string","deliveryModes":[{"code":"string","name":"string","deliveryCost":{"formattedValue":"string","value":"string"}}]}]
     */
    private String productRepeatBuy;
    /**
     * orderNote and address start as empty strings, so reading them before any setter returns ""
     * rather than null; passing null to a setter replaces that default.
     */
    private String orderNote = "";
    private String address = "";
    /**
     * Public as well as reachable through getThreshold and setThreshold, so direct writes and
     * setter writes change the same value.
     */
    public String threshold;
    /**
     * Backs two accessor pairs, getCartData/setCartData and getCartsData/setCartsData; both pairs
     * use this one reference, so a value set through either name can be read through the other.
     */
    private cartDataBean cartsData;
    /**
     * paymentModes and paymentTypes are separate lists of different element types; filling one
     * leaves the other unchanged.
     */
    private List<PaymentModesBean> paymentModes;
    private List<DeliveryAddressesBean> deliveryAddresses;

    private List<PaymentTypes> paymentTypes;


    public String getAddress() {
        return address;
    }

    public cartDataBean getCartData() {
        return cartsData;
    }

    public cartDataBean getCartsData() {
        return cartsData;
    }

    public List<DeliveryAddressesBean> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public String getDifferenceThreshold() {
        return differenceThreshold;
    }

    /**
     * Required by MultiItemEntity; the adapter calls it for each row to pick the view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public List<PaymentModesBean> getPaymentModes() {
        return paymentModes;
    }

    public List<PaymentTypes> getPaymentTypes() {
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

    public void setCartData(cartDataBean cartData) {
        this.cartsData = cartData;
    }

    public void setCartsData(cartDataBean cartsData) {
        this.cartsData = cartsData;
    }

    public void setDeliveryAddresses(List<DeliveryAddressesBean> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }

    public void setDifferenceThreshold(String differenceThreshold) {
        this.differenceThreshold = differenceThreshold;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setPaymentModes(List<PaymentModesBean> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPaymentTypes(List<PaymentTypes> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setProductRepeatBuy(String productRepeatBuy) {
        this.productRepeatBuy = productRepeatBuy;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    /**
     * Static nested class, so instances need no enclosing SubmitMultiOrderBean; it groups total
     * price, subtotal, delivery cost and discounts with the carts list.
     */
    public static class cartDataBean implements Serializable {
        /**
         * totalPrice : {"formattedValue":"string","value":"string"}
         * subTotal : {"formattedValue":"string","value":"string"}
         * deliveryCost : {"formattedValue":"string","value":0}
         * carts : [{"@type":"Object"}]
         */

        private TotalPriceBean totalPrice;
        private SubTotalBean subTotal;
        private DeliveryCostBean deliveryCost;
        /**
         * Holds only a formatted string; the other three amount types also carry a value.
         */
        private TotalDiscountsBean totalDiscounts;
        private List<CartsBean> carts;

        public List<CartsBean> getCarts() {
            return carts;
        }

        public DeliveryCostBean getDeliveryCost() {
            return deliveryCost;
        }

        public SubTotalBean getSubTotal() {
            return subTotal;
        }

        public TotalDiscountsBean getTotalDiscounts() {
            return totalDiscounts;
        }

        public TotalPriceBean getTotalPrice() {
            return totalPrice;
        }

        public void setCarts(List<CartsBean> carts) {
            this.carts = carts;
        }

        public void setDeliveryCost(DeliveryCostBean deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public void setSubTotal(SubTotalBean subTotal) {
            this.subTotal = subTotal;
        }

        public void setTotalDiscounts(
                TotalDiscountsBean totalDiscounts) {
            this.totalDiscounts = totalDiscounts;
        }

        public void setTotalPrice(TotalPriceBean totalPrice) {
            this.totalPrice = totalPrice;
        }

        public static class DeliveryCostBean implements Serializable {
            /**
             * formattedValue : string
             * value : 0
             */

            private String formattedValue;
            /**
             * A boxed Double, matching the numeric 0 in the sample, while the other amounts store
             * their value as a String; it can be null, so unboxing needs a check.
             */
            private Double value;

            public String getFormattedValue() {
                return formattedValue;
            }

            public Double getValue() {
                return value;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setValue(Double value) {
                this.value = value;
            }
        }

        /**
         * Subtotal as a formatted string plus a value kept as text; parse value before doing
         * arithmetic with it.
         */
        public static class SubTotalBean implements Serializable {
            /**
             * formattedValue : string
             * value : string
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

        public static class TotalDiscountsBean implements Serializable {
            /**
             * formattedValue : string
             */

            private String formattedValue;

            public String getFormattedValue() {
                return formattedValue;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }
        }

        /**
         * Total price in the same formatted-plus-text form as SubTotalBean.
         */
        public static class TotalPriceBean implements Serializable {
            /**
             * formattedValue : string
             * value : string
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

    /**
     * Non-static inner class, so new PaymentTypes needs an enclosing SubmitMultiOrderBean, and
     * this also applies to the elements SubmitSingleOrderBean stores. code and displayName are
     * package-private and credits and select are private; all four have a getter and a setter.
     */
    public class PaymentTypes implements Serializable {
        String code;
        String displayName;
        private String credits;
        /**
         * Starts false; because the type is boxed, it can also be set to null.
         */
        private Boolean select = false;

        public String getCode() {
            return code;
        }

        public String getCredits() {
            return credits;
        }

        public String getDisplayName() {
            return displayName;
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

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

    }


}
