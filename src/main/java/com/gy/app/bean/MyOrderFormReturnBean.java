/*
 * Holds one page of return records four levels deep: page, results, each result's entries, and
 * each entry's product with its image list. Unlike the refund page, a result's status is a plain
 * String with the display text itself, not a code/name pair. Only getters exist, so the tree is
 * read-only from this file, and any list or object that was never set returns null. Quantities and
 * prices are Strings, so comparing the requested and received counts needs parsing.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 我的订单 - 退货单列表（分页）
 */
public class MyOrderFormReturnBean {

    /**
     * searchPageData : {"results":[{"code":"string","status":"string","entries":[{"exceptedQuantity":"string","reachedQuantity":"string","basePrice":"string","totalPrice":"string","product":{"code":"string","name":"string","specification":"string","images":[{"format":"product","url":"string"}]}}]}]}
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
         * 退货单
         */
        public static class ResultsBean {
            /**
             * code : string
             * status : 已驳回
             * entries : [{"exceptedQuantity":"string","reachedQuantity":"string","basePrice":"string","totalPrice":"string","product":{}}]
             */

            // 退货单号
            private String code;
            // 状态名称（文字）
            private String status;
            /**
             * One return can hold several product lines, and each entry pairs its requested and
             * received counts with its own unit and total price.
             */
            private List<EntriesBean> entries;

            public String getCode() {
                return code;
            }

            public List<EntriesBean> getEntries() {
                return entries;
            }

            public String getStatus() {
                return status;
            }

            public static class EntriesBean {
                /**
                 * exceptedQuantity : 申请退货数
                 * reachedQuantity : 收到退货数
                 * basePrice : 商品单价
                 * totalPrice : 退货总价
                 */

                private String exceptedQuantity;
                /**
                 * The two counts are kept as separate Strings, and nothing here checks that
                 * reachedQuantity stays within exceptedQuantity.
                 */
                private String reachedQuantity;
                private String basePrice;
                private String totalPrice;
                /**
                 * Product details sit inside each entry rather than at result level, so a screen
                 * reaches a name or image through entries.get(i).getProduct().
                 */
                private ProductBean product;

                public String getBasePrice() {
                    return basePrice;
                }

                public String getExceptedQuantity() {
                    return exceptedQuantity;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public String getReachedQuantity() {
                    return reachedQuantity;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public static class ProductBean {
                    private String code;
                    private String name;
                    private String specification;
                    /**
                     * images may be null or empty, so picking a thumbnail needs a check on both
                     * before the first element is read.
                     */
                    private List<ImagesBean> images;

                    public String getCode() {
                        return code;
                    }

                    public List<ImagesBean> getImages() {
                        return images;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getSpecification() {
                        return specification;
                    }

                    /**
                     * Each image carries a format tag beside its url, and the sample shows the
                     * value product, so a caller wanting one kind of image filters on getFormat.
                     */
                    public static class ImagesBean {
                        /**
                         * format : product
                         * url : string
                         */

                        private String format;
                        private String url;

                        public String getFormat() {
                            return format;
                        }

                        public String getUrl() {
                            return url;
                        }
                    }
                }
            }
        }
    }
}
