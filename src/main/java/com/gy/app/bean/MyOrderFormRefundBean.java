/*
 * Holds one page of refund records in three nested levels: the outer object holds a page, the page
 * holds the results list, and each result carries order and payment references, an amount and two
 * code/name pairs for status and reason. Every class here has getters only, so nothing in this
 * file writes a field after the object is filled. Reference fields that were never set come back
 * as null, so code walking searchPageData, results, status or reason needs a null check at each
 * level.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 我的订单 - 退款单列表（分页）
 */
public class MyOrderFormRefundBean {

    /**
     * searchPageData : {"results":[{"orderCode":"string","pk":"string","paymentCode":"string","amount":"string","status":{"code":"string","name":"string"},"reason":{"code":"string","name":"string"}}]}
     */

    private SearchPageDataBean searchPageData;

    public SearchPageDataBean getSearchPageData() {
        return searchPageData;
    }

    public static class SearchPageDataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * 退款单
         */
        public static class ResultsBean {
            /**
             * orderCode : string
             * pk : string
             * paymentCode : string
             * amount : string
             * status : {"code":"string","name":"string"}
             * reason : {"code":"string","name":"string"}
             */

            private String orderCode;
            // 退款单号
            private String pk;
            // 付款编码
            private String paymentCode;
            // 退款总价
            private String amount;
            private StatusBean status;
            private ReasonBean reason;

            /**
             * amount is a String, so any arithmetic or sorting on it needs a parse first.
             */
            public String getAmount() {
                return amount;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPaymentCode() {
                return paymentCode;
            }

            public String getPk() {
                return pk;
            }

            public ReasonBean getReason() {
                return reason;
            }

            public StatusBean getStatus() {
                return status;
            }

            /**
             * ReasonBean and StatusBean have the same code/name shape but are separate types, so
             * one cannot be passed where the other is expected.
             */
            public static class ReasonBean {
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }

            public static class StatusBean {
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
