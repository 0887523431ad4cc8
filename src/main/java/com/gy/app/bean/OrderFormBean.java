/*
 * Holds a list of orders together with an int state. Each ResultsBean is one order with its
 * payment mode, presale activity, prices kept as strings and a list of EntriesBean lines.
 * EntriesBean implements the adapter library's MultiItemEntity, so an adapter built on that
 * library reads getItemType to choose a row layout, and one flat list can hold both kinds of row.
 * All classes are mutable holders without validation: unset objects and lists are null, ints and
 * longs are 0 and booleans are false. Two different classes share the name PreSaleActivityBean.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderFormBean {
    /**
     * Null until set; getResults hands back this same list, not a copy.
     */
    private List<ResultsBean> results;
    /**
     * Plain int with no range check here, and 0 when never set.
     */
    private int state;

    public List<ResultsBean> getResults() {
        return results;
    }


    public int getState() {
        return state;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * One order. Its state is spread over status, effectiveFlag, preSaleActivityStatusCode and
     * preSaleActivity.status.code, all independent values that this code never keeps in sync.
     */
    public static class ResultsBean {

        private String code;
        private String created;
        /**
         * A String here, while EntriesBean.effectiveFlag has the same name but is a boolean, so
         * the two cannot be compared or copied directly.
         */
        private String effectiveFlag;
        private List<EntriesBean> entries;
        private String name2;
        /**
         * netDeliveryCost and totalPrice are strings, so sums across orders must parse them first.
         */
        private String netDeliveryCost;
        private String orderReviewCode;
        private PaymentModeBean paymentMode;
        private PreSaleActivityBean preSaleActivity;
        private String preSaleActivityStatusCode;
        private String status;
        private String supplierName;
        private String totalPrice;
        /**
         * Defaults to false when never set, and is kept apart from preSaleActivity's isRefundable
         * flag.
         */
        private boolean canPreRefund;

        public String getCode() {
            return code;
        }

        public String getCreated() {
            return created;
        }

        public String getEffectiveFlag() {
            return effectiveFlag;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public String getName2() {
            return name2;
        }

        public String getNetDeliveryCost() {
            return netDeliveryCost;
        }

        public String getOrderReviewCode() {
            return orderReviewCode;
        }

        public PaymentModeBean getPaymentMode() {
            return paymentMode;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public String getPreSaleActivityStatusCode() {
            return preSaleActivityStatusCode;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public boolean isCanPreRefund() {
            return canPreRefund;
        }

        public void setCanPreRefund(boolean canPreRefund) {
            this.canPreRefund = canPreRefund;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setEffectiveFlag(String effectiveFlag) {
            this.effectiveFlag = effectiveFlag;
        }

        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setNetDeliveryCost(String netDeliveryCost) {
            this.netDeliveryCost = netDeliveryCost;
        }

        public void setOrderReviewCode(String orderReviewCode) {
            this.orderReviewCode = orderReviewCode;
        }

        public void setPaymentMode(PaymentModeBean paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPreSaleActivityStatusCode(String preSaleActivityStatusCode) {
            this.preSaleActivityStatusCode = preSaleActivityStatusCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
        /**
         * Order-level presale activity: a type code, two dates as long values, an agreement
         * string, a refundable flag and a status object. The long dates read 0 when unset, so a 0
         * cannot be told apart from a missing value.
         */
        public static class PreSaleActivityBean {
            private String activityTypeCode;
            private long actualDeliveryDate;
            private String agreement;
            private long deliveryEndDate;
            /**
             * Exposed as isRefundable() and setRefundable(), so bean introspection names the
             * property refundable.
             */
            private boolean isRefundable;
            private StatusBean status;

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

            public boolean isRefundable() {
                return isRefundable;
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

            public void setRefundable(boolean refundable) {
                isRefundable = refundable;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            /**
             * Wraps a single code string, unlike ResultsBean.status, which is a plain string.
             */
            public static class StatusBean {

                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }

        /**
         * Payment mode held as a code plus a name.
         */
        public static class PaymentModeBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One line of an order that can also serve as a list row through MultiItemEntity. Because
         * the row kind is a settable field rather than a subclass, the same class serves both
         * TYPE1 and TYPE2 rows, and fields not filled for a row stay null or false.
         */
        public static class EntriesBean implements MultiItemEntity {

            private String basePrice; //单价
            private boolean effectiveFlag;
            private String expiryDate; //有效期
            private String imgUrl; //图片
            private boolean isWishList;
            private String manufacturers; //生产商
            private String name; // 商品名
            private String orderStatus;
            /**
             * The simple name PreSaleActivityBean here resolves to EntriesBean's own nested class,
             * which shadows ResultsBean.PreSaleActivityBean and holds only activityTypeCode, so
             * order-level activity data cannot be stored in this field.
             */
            private PreSaleActivityBean preSaleActivity; //活动
            private String productCode;
            /**
             * products, quantity, specification and totalPrice are all strings; quantity is not
             * numeric here, so counts must be parsed before any arithmetic.
             */
            private String products;
            private String quantity;
            private String specification;
            private String totalPrice;
            private boolean updateable;
            /**
             * Starts as TYPE1. Using TYPE1 above its own declaration is legal because it is a
             * static final compile-time constant, set before any instance exists. A product row
             * must be given TYPE2 through setItemType before getItemType is read, or it is
             * reported as TYPE1.
             */
            private int itemType = TYPE1;
            /**
             * Null until set; getDescription returns the stored list itself.
             */
            private List<String> description; //副标题
            public static final int TYPE1 = 1; //订单
            public static final int TYPE2 = 2; //订单商品
            public String getBasePrice() {
                return basePrice;
            }

            public List<String> getDescription() {
                return description;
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

            public String getOrderStatus() {
                return orderStatus;
            }

            public PreSaleActivityBean getPreSaleActivity() {
                return preSaleActivity;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProducts() {
                return products;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public boolean isEffectiveFlag() {
                return effectiveFlag;
            }

            public boolean isUpdateable() {
                return updateable;
            }

            public boolean isWishList() {
                return isWishList;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public void setDescription(List<String> description) {
                this.description = description;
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

            /**
             * No check limits itemType to TYPE1 or TYPE2; any int is stored and then returned by
             * getItemType.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setManufacturers(String manufacturers) {
                this.manufacturers = manufacturers;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
                this.preSaleActivity = preSaleActivity;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProducts(String products) {
                this.products = products;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUpdateable(boolean updateable) {
                this.updateable = updateable;
            }

            /**
             * Assigns the field isWishList, so bean introspection names this property wishList.
             */
            public void setWishList(boolean wishList) {
                isWishList = wishList;
            }

            /**
             * This returns the stored item type, TYPE1 unless set otherwise.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Entry-level presale activity holding only a type code; it is the type of this
             * entry's preSaleActivity field, not the order-level class of the same name.
             */
            public static class PreSaleActivityBean {

                private String activityTypeCode;

                public String getActivityTypeCode() {
                    return activityTypeCode;
                }

                public void setActivityTypeCode(String activityTypeCode) {
                    this.activityTypeCode = activityTypeCode;
                }
            }
        }
    }
}
