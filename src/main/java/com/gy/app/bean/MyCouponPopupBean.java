/*
 * Wraps a list of coupon entries and a type string, with each entry held by an inner class of the
 * wrapper. Accessors only store and return fields; no dates are parsed and no counts are checked,
 * and the list is shared by reference with whoever set it.
 */
package com.gy.app.bean;

import java.util.List;

    public class MyCouponPopupBean  {

        /**
         * Null until setData runs; getData returns this same list, so changes made through it
         * alter the wrapper.
         */
        private List<MyCouponPopupChildBean> data;
        /**
         * Declared without private, so other classes in com.gy.app.bean can read and write it
         * directly, bypassing the setter; couponId in the child class is the same.
         */
        String type;

        public List<MyCouponPopupChildBean> getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<MyCouponPopupChildBean> data) {
            this.data = data;
        }


        public void setType(String type) {
            this.type = type;
        }

        /**
         * Declared without static, so each instance is tied to an enclosing MyCouponPopupBean and
         * must be created through one, as in outer.new MyCouponPopupChildBean(); it cannot be
         * instantiated from a static context on its own.
         */
        public class MyCouponPopupChildBean{
            String couponId;
            private String description;
            /**
             * Dates are held both as raw strings and as separate display strings; setting one form
             * leaves the other unchanged.
             */
            private String endDate;
            private String endDateStr;
            private boolean isDiscount;
            private String name;
            /**
             * A primitive int that reads 0 until set; negative values are accepted.
             */
            private int numberOfReceived;
            private String receiveUrl;
            private String startDate;
            private String startDateStr;
            private String status;
            private String url;
            /**
             * Stored as a float, unlike the double used by the other coupon beans, so copying a
             * value in from those classes needs an explicit narrowing cast and may lose precision.
             */
            private float value;

            public String getCouponId() {
                return couponId;
            }

            public String getDescription() {
                return description;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getEndDateStr() {
                return endDateStr;
            }


            public String getName() {
                return name;
            }

            public int getNumberOfReceived() {
                return numberOfReceived;
            }

            public String getReceiveUrl() {
                return receiveUrl;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getStartDateStr() {
                return startDateStr;
            }

            public String getStatus() {
                return status;
            }


            public String getUrl() {
                return url;
            }

            public float getValue() {
                return value;
            }


            /**
             * The getter isDiscount and the setter setDiscount make the JavaBeans property name
             * discount, not isDiscount as the field is called.
             */
            public boolean isDiscount() {
                return isDiscount;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setDescription(String description) {
                this.description = description;
            }


            /**
             * Assigns the field without a this prefix, which works because the parameter is named
             * discount and does not shadow it.
             */
            public void setDiscount(boolean discount) {
                isDiscount = discount;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setEndDateStr(String endDateStr) {
                this.endDateStr = endDateStr;
            }


            public void setName(String name) {
                this.name = name;
            }

            public void setNumberOfReceived(int numberOfReceived) {
                this.numberOfReceived = numberOfReceived;
            }

            public void setReceiveUrl(String receiveUrl) {
                this.receiveUrl = receiveUrl;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setStartDateStr(String startDateStr) {
                this.startDateStr = startDateStr;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
}
