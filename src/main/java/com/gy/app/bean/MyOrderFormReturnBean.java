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

    public void setSearchPageData(SearchPageDataBean searchPageData) {
        this.searchPageData = searchPageData;
    }

    public static class SearchPageDataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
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

            public void setCode(String code) {
                this.code = code;
            }

            public void setEntries(List<EntriesBean> entries) {
                this.entries = entries;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class EntriesBean {
                /**
                 * exceptedQuantity : 申请退货数
                 * reachedQuantity : 收到退货数
                 * basePrice : 商品单价
                 * totalPrice : 退货总价
                 */

                private String exceptedQuantity;
                private String reachedQuantity;
                private String basePrice;
                private String totalPrice;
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

                public void setBasePrice(String basePrice) {
                    this.basePrice = basePrice;
                }

                public void setExceptedQuantity(String exceptedQuantity) {
                    this.exceptedQuantity = exceptedQuantity;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public void setReachedQuantity(String reachedQuantity) {
                    this.reachedQuantity = reachedQuantity;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public static class ProductBean {
                    private String code;
                    private String name;
                    private String specification;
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

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setImages(List<ImagesBean> images) {
                        this.images = images;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setSpecification(String specification) {
                        this.specification = specification;
                    }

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

                        public void setFormat(String format) {
                            this.format = format;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }
                    }
                }
            }
        }
    }
}
