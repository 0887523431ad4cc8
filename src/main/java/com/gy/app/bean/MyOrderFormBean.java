/*
 * Models a page of the user's orders plus the users that orders can be placed for. The outer class
 * holds searchPageData, whose results list ResultsBean orders, and customUsers. Each order and
 * each of its EntriesBean lines reuses nested types from MyOrderFormDetailsBean for status,
 * payment mode, customer, prices, presale activity, promotions and product. Every field is read
 * through getters only, and none has a setter here.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 我的订单列表（分页）及可选的下单用户
 */
public class MyOrderFormBean {

    /**
     * searchPageData : {"results":[{"code":"string","created":"string","status":{"code":"string"},"entries":[]}]}
     * customUsers : [{"uid":"string","name":"string","name2":"string","unionNo":"string"}]
     */

    private SearchPageDataBean searchPageData;
    /**
     * customUsers uses MyOrderFormDetailsBean.CustomUsersBean, whose sample fields are uid, name,
     * name2 and unionNo.
     */
    private List<MyOrderFormDetailsBean.CustomUsersBean> customUsers;

    public List<MyOrderFormDetailsBean.CustomUsersBean> getCustomUsers() {
        return customUsers;
    }

    public SearchPageDataBean getSearchPageData() {
        return searchPageData;
    }

    /**
     * Wraps the results list one level down, matching the searchPageData object in the sample.
     */
    public static class SearchPageDataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * 一个订单，结构同 MyOrderFormDetailsBean.OrderDataBean
         */
        public static class ResultsBean {
            /**
             * code : string
             * created : string
             * supplierName : string
             * orderReviewCode : string
             * canPreRefund : false
             * status : {"code":"string"}
             * paymentMode : {"code":"string","name":"string"}
             * b2bCustomerData : {"uid":"string","name":"string"}
             * totalPrice : {"formattedValue":"string","value":"string"}
             * preSaleActivity : {"activityTypeCode":"string","agreement":"string","actualDeliveryDate":0,"deliveryEndDate":0,"isRefundable":false,"status":{"code":"string"}}
             * appliedProductPromotions : [{"description":"string","consumedEntries":[{"orderEntryNumber":0}]}]
             * entries : [{"entryNumber":0,"quantity":"1","isWishList":false,"effectiveFlag":true,"updateable":true,"basePrice":{"formattedValue":"string"},"discountedPrice":{"formattedValue":"string"},"product":{"code":"string","name":"string","specification":"string","manufacturer":"string","expiryDate":"string","images":[{"format":"product","url":"string"}],"preSaleActivity":{"activityTypeCode":"string"}}}]
             */

            private String code;
            /**
             * created is kept as a String and is not parsed into a date.
             */
            private String created;
            private String supplierName;
            private String orderReviewCode;
            /**
             * A primitive boolean, so an order whose data never sets canPreRefund reads as false.
             */
            private boolean canPreRefund;
            private MyOrderFormDetailsBean.OrderDataBean.StatusBean status;
            private MyOrderFormDetailsBean.OrderDataBean.PaymentModeBean paymentMode;
            private MyOrderFormDetailsBean.OrderDataBean.B2bCustomerDataBean b2bCustomerData;
            /**
             * totalPrice holds both a formatted string and a value, per the sample.
             */
            private MyOrderFormDetailsBean.OrderDataBean.TotalPriceBean totalPrice;
            /**
             * Per the sample, preSaleActivity carries an activity type, an agreement, delivery
             * dates, a refund flag and a status.
             */
            private MyOrderFormDetailsBean.OrderDataBean.PreSaleActivityBean preSaleActivity;
            /**
             * Per the sample, each applied promotion holds a description and consumedEntries with
             * an orderEntryNumber.
             */
            private List<MyOrderFormDetailsBean.OrderDataBean.AppliedProductPromotionsBean> appliedProductPromotions;
            /**
             * Lines use the local EntriesBean, which itself wraps MyOrderFormDetailsBean entry
             * types for prices and product.
             */
            private List<EntriesBean> entries;

            public List<MyOrderFormDetailsBean.OrderDataBean.AppliedProductPromotionsBean> getAppliedProductPromotions() {
                return appliedProductPromotions;
            }

            public MyOrderFormDetailsBean.OrderDataBean.B2bCustomerDataBean getB2bCustomerData() {
                return b2bCustomerData;
            }

            public String getCode() {
                return code;
            }

            public String getCreated() {
                return created;
            }

            public List<EntriesBean> getEntries() {
                return entries;
            }

            public String getOrderReviewCode() {
                return orderReviewCode;
            }

            public MyOrderFormDetailsBean.OrderDataBean.PaymentModeBean getPaymentMode() {
                return paymentMode;
            }

            public MyOrderFormDetailsBean.OrderDataBean.PreSaleActivityBean getPreSaleActivity() {
                return preSaleActivity;
            }

            public MyOrderFormDetailsBean.OrderDataBean.StatusBean getStatus() {
                return status;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public MyOrderFormDetailsBean.OrderDataBean.TotalPriceBean getTotalPrice() {
                return totalPrice;
            }

            public boolean isCanPreRefund() {
                return canPreRefund;
            }

            /**
             * 订单中的商品行，结构同 MyOrderFormDetailsBean.OrderDataBean.EntriesBean
             */
            public static class EntriesBean {

                private int entryNumber;
                /**
                 * quantity is a String, as in the sample "1", so callers must parse it before
                 * doing arithmetic.
                 */
                private String quantity;
                /**
                 * isWishList, effectiveFlag and updateable are primitives, so each is false unless
                 * the data sets it.
                 */
                private boolean isWishList;
                private boolean effectiveFlag;
                private boolean updateable;
                /**
                 * basePrice and discountedPrice are separate MyOrderFormDetailsBean types, each
                 * carrying a formattedValue in the sample.
                 */
                private MyOrderFormDetailsBean.OrderDataBean.EntriesBean.BasePriceBean basePrice;
                private MyOrderFormDetailsBean.OrderDataBean.EntriesBean.DiscountedPriceBean discountedPrice;
                private MyOrderFormDetailsBean.OrderDataBean.EntriesBean.ProductBean product;

                public MyOrderFormDetailsBean.OrderDataBean.EntriesBean.BasePriceBean getBasePrice() {
                    return basePrice;
                }

                public MyOrderFormDetailsBean.OrderDataBean.EntriesBean.DiscountedPriceBean getDiscountedPrice() {
                    return discountedPrice;
                }

                public int getEntryNumber() {
                    return entryNumber;
                }

                public MyOrderFormDetailsBean.OrderDataBean.EntriesBean.ProductBean getProduct() {
                    return product;
                }

                public String getQuantity() {
                    return quantity;
                }

                public boolean isEffectiveFlag() {
                    return effectiveFlag;
                }

                public boolean isUpdateable() {
                    return updateable;
                }

                /**
                 * Returns the isWishList field; the getter has the same name as the field.
                 */
                public boolean isWishList() {
                    return isWishList;
                }
            }
        }
    }
}
