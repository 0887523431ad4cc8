/*
 * Holds one order's details as plain fields: header values such as the code, status, totals and
 * payment data, a list of line entries, and optional presale data. Every amount, quantity and date
 * here is kept as a String, except the presale delivery dates. Any sum or comparison therefore
 * needs parsing by the caller. Each entry implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter asks it which layout to use through getItemType. No method checks or
 * derives anything; each getter returns the field as last set, null included.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A mutable holder with only the default constructor, so every object field starts null, and
 * canPreRefund false, until a setter runs.
 */
public class OrderFormDetailsBean {
    /**
     * Kept beside totalDiscounts, netDeliveryCost and totalPrice, but nothing here ties them
     * together: totalPrice is read exactly as set and is never computed from the other three.
     */
    private String baseSubtotal;
    private String cellphone;
    private String code;
    private String created;
    private String firstName;
    private String name;
    private String netDeliveryCost;
    private String orderReviewCode;
    private String paymentMode;
    private String paymentTime;
    private String remarks;
    private String status;
    private String streetname;
    private String supplierName;
    private String totalDiscounts;
    private String totalPrice;
    /**
     * Primitive, so it reads false when never set rather than null; it is read through
     * isCanPreRefund.
     */
    private boolean canPreRefund;
    /**
     * The order's line items; null until setEntries runs, so a loop over them must handle null as
     * well as an empty list.
     */
    private List<EntriesBean> entries;
    /**
     * Refers to the outer OrderFormDetailsBean.PreSaleActivityBean, a different type from the one
     * each entry holds, although both declare the same fields.
     */
    private PreSaleActivityBean preSaleActivity;

    public String getBaseSubtotal() {
        return baseSubtotal;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCode() {
        return code;
    }

    public String getCreated() {
        return created;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes this
     * bean's entries.
     */
    public List<EntriesBean> getEntries() {
        return entries;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getName() {
        return name;
    }

    public String getNetDeliveryCost() {
        return netDeliveryCost;
    }

    public String getOrderReviewCode() {
        return orderReviewCode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * Null until setPreSaleActivity runs, so check it before reading its status or dates.
     */
    public PreSaleActivityBean getPreSaleActivity() {
        return preSaleActivity;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getStreetname() {
        return streetname;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBaseSubtotal(String baseSubtotal) {
        this.baseSubtotal = baseSubtotal;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Stores the caller's reference, so later changes made through that list show up in
     * getEntries; passing null makes getEntries return null.
     */
    public void setEntries(List<EntriesBean> entries) {
        this.entries = entries;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetDeliveryCost(String netDeliveryCost) {
        this.netDeliveryCost = netDeliveryCost;
    }

    public void setOrderReviewCode(String orderReviewCode) {
        this.orderReviewCode = orderReviewCode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Accepts only the outer PreSaleActivityBean type, not the one nested in EntriesBean.
     */
    public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
        this.preSaleActivity = preSaleActivity;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalDiscounts(String totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isCanPreRefund() {
        return canPreRefund;
    }

    public void setCanPreRefund(boolean canPreRefund) {
        this.canPreRefund = canPreRefund;
    }

    /**
     * One order line shown in a multi-type list; inside this class the name PreSaleActivityBean
     * means the nested class below, which shadows the outer class of the same name.
     */
    public static class EntriesBean implements MultiItemEntity{
        /**
         * View-type values returned by getItemType; only these two are named, though setItemType
         * accepts any int.
         */
        public static final int TYPE1=1;
        public static final int TYPE2=2;
        private String basePrice;
        private String code;
        private String comQty;
        private String consignmentCode;
        /**
         * A list of text lines rather than one string; null until set.
         */
        private List<String> description;
        private String disContinue;
        private String expiryDate;
        private String imgUrl;
        private String manufacturers;
        private String name;
        private String orderCode;
        private List<OrderDetailsDistributionListBean> orderDetailsDistributionListBean;
        private String productCode;
        /**
         * quantity, shipQty, unShipQty, comQty and unComQty are all Strings, and nothing here
         * checks that shipped and unshipped add up to quantity, so callers must not assume it.
         */
        private String quantity;
        private String shipQty;
        private String specification;
        private String status;
        private String totalPrice;
        private String unComQty;
        private String unShipQty;
        /**
         * Like the other primitive flags in this class it defaults to false. An entry that was
         * never filled in therefore reads as not effective, not returnable, not updateable, not on
         * the wish list and not in after-sale.
         */
        private boolean effectiveFlag;
        private boolean canReturn;//能否退货  true为能退货，false表示不能退货，没有申请按钮
        private boolean updateable;//能否评论:如果能在我的评论里看到就true，否则就是false
        /**
         * The type resolves to EntriesBean.PreSaleActivityBean because a member type declared in
         * this class shadows the outer one, so an outer OrderFormDetailsBean.PreSaleActivityBean
         * cannot be stored here.
         */
        private PreSaleActivityBean preSaleActivity;
        private boolean isWishList;//是否是心愿清单 true 心愿清单 false 不是心愿清单
        private boolean isAfterSale;//正在售后中

        /**
         * Set this before the entry reaches a list adapter, because the adapter reads getItemType
         * to choose a layout and this class never switches to TYPE2 by itself.
         */
        private int itemType = TYPE1;

        public String getBasePrice() {
            return basePrice;
        }

        public String getCode() {
            return code;
        }

        public String getComQty() {
            return comQty;
        }

        public String getConsignmentCode() {
            return consignmentCode;
        }

        /**
         * Returns the stored list reference, or null if setDescription was never called.
         */
        public List<String> getDescription() {
            return description;
        }

        public String getDisContinue() {
            return disContinue;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public String getName() {
            return name;
        }

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Returns the stored list reference, or null if never set.
         */
        public List<OrderDetailsDistributionListBean> getOrderDetailsDistributionListBean() {
            return orderDetailsDistributionListBean;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShipQty() {
            return shipQty;
        }

        public String getSpecification() {
            return specification;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUnComQty() {
            return unComQty;
        }

        public String getUnShipQty() {
            return unShipQty;
        }

        public boolean isEffectiveFlag() {
            return effectiveFlag;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComQty(String comQty) {
            this.comQty = comQty;
        }

        public void setConsignmentCode(String consignmentCode) {
            this.consignmentCode = consignmentCode;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public void setDisContinue(String disContinue) {
            this.disContinue = disContinue;
        }

        public void setEffectiveFlag(boolean effectiveFlag) {
            this.effectiveFlag = effectiveFlag;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderDetailsDistributionListBean(List<OrderDetailsDistributionListBean> orderDetailsDistributionListBean) {
            this.orderDetailsDistributionListBean = orderDetailsDistributionListBean;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setShipQty(String shipQty) {
            this.shipQty = shipQty;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnComQty(String unComQty) {
            this.unComQty = unComQty;
        }

        public void setUnShipQty(String unShipQty) {
            this.unShipQty = unShipQty;
        }

        public boolean isCanReturn() {
            return canReturn;
        }

        public boolean isUpdateable() {
            return updateable;
        }

        public void setCanReturn(boolean canReturn) {
            this.canReturn = canReturn;
        }

        public void setUpdateable(boolean updateable) {
            this.updateable = updateable;
        }

        /**
         * No check against TYPE1 or TYPE2; for example setItemType(TYPE2) makes getItemType return
         * 2, and setItemType(7) makes it return 7.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * This returns the stored item type, TYPE1 unless set otherwise.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        /**
         * Only the nested EntriesBean.PreSaleActivityBean fits this parameter; an order-level
         * presale object must be copied field by field.
         */
        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public boolean isWishList() {
            return isWishList;
        }

        public void setWishList(boolean wishList) {
            isWishList = wishList;
        }

        public boolean isAfterSale() {
            return isAfterSale;
        }

        public void setAfterSale(boolean afterSale) {
            isAfterSale = afterSale;
        }

        /**
         * Same fields and accessors as the outer PreSaleActivityBean but a separate type, so
         * neither can be assigned to a variable of the other.
         */
        public static class PreSaleActivityBean {
            private String activityTypeCode;
            /**
             * Both delivery dates are longs, unlike the String dates elsewhere in this file, and
             * read 0 when unset.
             */
            private long actualDeliveryDate;
            private String agreement;
            private long deliveryEndDate;
            /**
             * A StatusBean that wraps a code, not a plain String like the entry's own status. It
             * is null until set, so getStatus().getCode() needs a null check first.
             */
            private StatusBean status;
            /**
             * Read through isRefundable and written through setRefundable; false when never set.
             */
            private boolean isRefundable;
            public String getActivityTypeCode() {
                return activityTypeCode;
            }

            public long getActualDeliveryDate() {
                return actualDeliveryDate;
            }

            public String getAgreement() {
                return agreement;
            }

            public long getDeliveryEndDate() {
                return deliveryEndDate;
            }

            public StatusBean getStatus() {
                return status;
            }

            public void setActivityTypeCode(String activityTypeCode) {
                this.activityTypeCode = activityTypeCode;
            }

            public void setActualDeliveryDate(long actualDeliveryDate) {
                this.actualDeliveryDate = actualDeliveryDate;
            }

            public void setAgreement(String agreement) {
                this.agreement = agreement;
            }

            public void setDeliveryEndDate(long deliveryEndDate) {
                this.deliveryEndDate = deliveryEndDate;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            public boolean isRefundable() {
                return isRefundable;
            }

            public void setRefundable(boolean refundable) {
                isRefundable = refundable;
            }

            /**
             * Holds only a code String, which stays null until setCode runs.
             */
            public static class StatusBean {
                /**
                 * code: "string"
                 */

                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
    /**
     * Presale data at order level, held by the outer preSaleActivity field; its own StatusBean is
     * likewise distinct from the one nested inside EntriesBean.
     */
    public static class PreSaleActivityBean {
        private String activityTypeCode;
        private long actualDeliveryDate;
        private String agreement;
        private long deliveryEndDate;
        /**
         * Null until setStatus runs, so reading getStatus().getCode() needs a null check first.
         */
        private StatusBean status;
        private boolean isRefundable;
        public String getActivityTypeCode() {
            return activityTypeCode;
        }

        public long getActualDeliveryDate() {
            return actualDeliveryDate;
        }

        public String getAgreement() {
            return agreement;
        }

        public long getDeliveryEndDate() {
            return deliveryEndDate;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setActivityTypeCode(String activityTypeCode) {
            this.activityTypeCode = activityTypeCode;
        }

        public void setActualDeliveryDate(long actualDeliveryDate) {
            this.actualDeliveryDate = actualDeliveryDate;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setDeliveryEndDate(long deliveryEndDate) {
            this.deliveryEndDate = deliveryEndDate;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public boolean isRefundable() {
            return isRefundable;
        }

        public void setRefundable(boolean refundable) {
            isRefundable = refundable;
        }

        public static class StatusBean {
            /**
             * code: "string"
             */

            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }

}
