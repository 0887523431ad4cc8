/*
 * Holds the data for adding a review, split into an order-level part and a product-level part,
 * each a nested holder reached through the outer getters and setters. Every type is a plain
 * mutable holder with no checks, so any field may be null until a caller sets it.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * 添加评价数据
 */

public class AddEvaluateDataBean {

    /**
     * Order-level part of the review; stays null until setOrderReviewData is called.
     */
    private OrderReviewDataDTO orderReviewData;
    /**
     * Product-level part of the review, set and read on its own, independent of the order-level
     * part.
     */
    private ProductReviewDataDTO productReviewData;

    public OrderReviewDataDTO getOrderReviewData() {
        return orderReviewData;
    }

    public ProductReviewDataDTO getProductReviewData() {
        return productReviewData;
    }

    public void setOrderReviewData(OrderReviewDataDTO orderReviewData) {
        this.orderReviewData = orderReviewData;
    }

    public void setProductReviewData(ProductReviewDataDTO productReviewData) {
        this.productReviewData = productReviewData;
    }

    public static class ProductReviewDataDTO {

        private String comment;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean isHideName;
        /**
         * Each media entry carries only a code string; no URL or type is kept here.
         */
        private List<MediaListDTO> mediaList;
        /**
         * Kept apart from the order code in OrderReviewDataDTO; nothing here keeps the two equal.
         */
        private String orderCode;
        private String productCode;
        /**
         * The star rating is kept as text, so callers parse it themselves if they need a number.
         */
        private String star;

        public String getComment() {
            return comment;
        }

        public List<MediaListDTO> getMediaList() {
            return mediaList;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getStar() {
            return star;
        }

        /**
         * Named isIsHideName and paired with setIsHideName so the bean property derived from these
         * accessors comes out as isHideName, matching the field.
         */
        public boolean isIsHideName() {
            return isHideName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setIsHideName(boolean IsHideName) {
            this.isHideName = IsHideName;
        }

        public void setMediaList(List<MediaListDTO> mediaList) {
            this.mediaList = mediaList;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public static class MediaListDTO {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }

    public static class OrderReviewDataDTO {

        private String orderCode;
        /**
         * One entry per rated item type, each with its own code, name, star text and labels.
         */
        private List<TypesDTO> types;

        public String getOrderCode() {
            return orderCode;
        }

        public List<TypesDTO> getTypes() {
            return types;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setTypes(List<TypesDTO> types) {
            this.types = types;
        }

        public static class TypesDTO {

            private String code;
            /**
             * Element type is left open as a wildcard, so readers must cast each label to the type
             * they expect.
             */
            private List<?> labels;
            private String name;
            private String star;

            public String getCode() {
                return code;
            }

            public List<?> getLabels() {
                return labels;
            }

            public String getName() {
                return name;
            }

            public String getStar() {
                return star;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setLabels(List<?> labels) {
                this.labels = labels;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
