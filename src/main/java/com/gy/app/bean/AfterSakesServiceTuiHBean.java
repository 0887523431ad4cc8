/*
 * Holds the data for a return-and-refund after-sales request: the order code, the consignment
 * being returned with its entries, and the refund amounts. The consignment carries a return flag,
 * a status code and one entry per returned item, where each entry wraps an order line with its
 * product, quantity and several prices. Every amount is a pair of a formatted display string and a
 * raw value string, each in its own nested class of the same shape. All types are plain mutable
 * holders and all implement Serializable, so the whole tree can go through Java serialization
 * together.
 */
package com.gy.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后服务退货退款
 */

public class AfterSakesServiceTuiHBean implements Serializable {

    /**
     * Null until set; callers walking down to entries and products must check each level for null.
     */
    private ConsignmentBean consignment;
    /**
     * Top-level order code; the refund data carries its own order code, and nothing here keeps the
     * two equal.
     */
    private String orderCode;
    private RefundAndReturnWithMoneyDataBean refundAndReturnWithMoneyData;

    public ConsignmentBean getConsignment() {
        return consignment;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public RefundAndReturnWithMoneyDataBean getRefundAndReturnWithMoneyData() {
        return refundAndReturnWithMoneyData;
    }

    public void setConsignment(ConsignmentBean consignment) {
        this.consignment = consignment;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setRefundAndReturnWithMoneyData(RefundAndReturnWithMoneyDataBean refundAndReturnWithMoneyData) {
        this.refundAndReturnWithMoneyData = refundAndReturnWithMoneyData;
    }

    /**
     * Implements Serializable like its parent, since Java serialization fails with
     * NotSerializableException on any reachable field whose object does not implement it.
     */
    public static class ConsignmentBean implements Serializable {

        /**
         * Primitive, so it reads false when never set.
         */
        private boolean canReturn;
        private String code;
        /**
         * The list's runtime implementation must itself be serializable for the parent to
         * serialize.
         */
        private List<EntriesBean> entries;
        /**
         * Status is wrapped in its own object holding a single code string, so reading it takes a
         * null check on the wrapper first.
         */
        private OrderStatusBean orderStatus;

        public String getCode() {
            return code;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        /**
         * Boolean getter uses the is prefix, giving the bean property name canReturn.
         */
        public boolean isCanReturn() {
            return canReturn;
        }

        public void setCanReturn(boolean canReturn) {
            this.canReturn = canReturn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public static class EntriesBean implements Serializable {

            /**
             * Kept as text; no date parsing happens here.
             */
            private String endDate;
            /**
             * Each entry wraps exactly one order line; the entry itself adds only the end date.
             */
            private OrderEntryBean orderEntry;

            public String getEndDate() {
                return endDate;
            }

            public OrderEntryBean getOrderEntry() {
                return orderEntry;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setOrderEntry(OrderEntryBean orderEntry) {
                this.orderEntry = orderEntry;
            }

            public static class OrderEntryBean implements Serializable {

                /**
                 * Four price holders belong to each order line, each a separate class with the
                 * same formattedValue and value pair, so one cannot be assigned to a field of
                 * another type even though their data matches.
                 */
                private BasePriceBean basePrice;
                private DiscountedPriceBean discountedPrice;
                /**
                 * Entry number and quantity are stored as strings, so any arithmetic on them needs
                 * parsing by the caller.
                 */
                private String entryNumber;
                private ProductBean product;
                private String quantity;
                private SharedTotalPriceBean sharedTotalPrice;
                private TotalPriceBean totalPrice;

                public BasePriceBean getBasePrice() {
                    return basePrice;
                }

                public DiscountedPriceBean getDiscountedPrice() {
                    return discountedPrice;
                }

                public String getEntryNumber() {
                    return entryNumber;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public String getQuantity() {
                    return quantity;
                }

                public SharedTotalPriceBean getSharedTotalPrice() {
                    return sharedTotalPrice;
                }

                public TotalPriceBean getTotalPrice() {
                    return totalPrice;
                }

                public void setBasePrice(BasePriceBean basePrice) {
                    this.basePrice = basePrice;
                }

                public void setDiscountedPrice(DiscountedPriceBean discountedPrice) {
                    this.discountedPrice = discountedPrice;
                }

                public void setEntryNumber(String entryNumber) {
                    this.entryNumber = entryNumber;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public void setSharedTotalPrice(SharedTotalPriceBean sharedTotalPrice) {
                    this.sharedTotalPrice = sharedTotalPrice;
                }

                public void setTotalPrice(TotalPriceBean totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public static class BasePriceBean implements Serializable {

                    /**
                     * Display text and raw amount are held separately and are never checked
                     * against each other.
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

                public static class DiscountedPriceBean implements Serializable {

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

                /**
                 * Product details for one order line, reached through the entry's order entry.
                 */
                public static class ProductBean implements Serializable {

                    private String code;
                    /**
                     * Expiry date is plain text, like the entry end date.
                     */
                    private String expiryDate;
                    /**
                     * This image list uses the ImagesBean nested right here, which holds only a
                     * format and a URL.
                     */
                    private List<ImagesBean> images;
                    private String manufacturer;
                    private String name;
                    private String specification;

                    public String getCode() {
                        return code;
                    }

                    public String getExpiryDate() {
                        return expiryDate;
                    }

                    public List<ImagesBean> getImages() {
                        return images;
                    }

                    public String getManufacturer() {
                        return manufacturer;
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

                    public void setExpiryDate(String expiryDate) {
                        this.expiryDate = expiryDate;
                    }

                    public void setImages(List<ImagesBean> images) {
                        this.images = images;
                    }

                    public void setManufacturer(String manufacturer) {
                        this.manufacturer = manufacturer;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setSpecification(String specification) {
                        this.specification = specification;
                    }

                    /**
                     * Implements Serializable because it sits inside the product's image list,
                     * which is part of the serialized tree.
                     */
                    public static class ImagesBean implements Serializable {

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

                /**
                 * Same shape as the base and discounted price holders; which total it carries is
                 * known only from the field that holds it.
                 */
                public static class SharedTotalPriceBean implements Serializable {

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

                public static class TotalPriceBean implements Serializable {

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
        }

        /**
         * Wraps a single status code string, giving the consignment status an object of its own.
         */
        public static class OrderStatusBean implements Serializable {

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
     * Refund part of the request; its consignment code and order code are separate copies of
     * values also found in ConsignmentBean and at the top level.
     */
    public static class RefundAndReturnWithMoneyDataBean implements Serializable {

        /**
         * The X suffix keeps this type apart from the BasePriceBean nested in OrderEntryBean; the
         * two have the same fields but are different types.
         */
        private BasePriceBeanX basePrice;
        private String consignmentCode;
        /**
         * Maximum refund amount held as a display and raw string pair; no code here compares any
         * other amount with it.
         */
        private MaxRefundAmountBean maxRefundAmount;
        private String orderCode;
        /**
         * Refund number is kept as text, so it is not parsed or range-checked here.
         */
        private String refundNumber;
        private SharedPriceBean sharedPrice;

        public BasePriceBeanX getBasePrice() {
            return basePrice;
        }

        public String getConsignmentCode() {
            return consignmentCode;
        }

        public MaxRefundAmountBean getMaxRefundAmount() {
            return maxRefundAmount;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getRefundNumber() {
            return refundNumber;
        }

        public SharedPriceBean getSharedPrice() {
            return sharedPrice;
        }

        public void setBasePrice(BasePriceBeanX basePrice) {
            this.basePrice = basePrice;
        }

        public void setConsignmentCode(String consignmentCode) {
            this.consignmentCode = consignmentCode;
        }

        public void setMaxRefundAmount(MaxRefundAmountBean maxRefundAmount) {
            this.maxRefundAmount = maxRefundAmount;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setRefundNumber(String refundNumber) {
            this.refundNumber = refundNumber;
        }

        public void setSharedPrice(SharedPriceBean sharedPrice) {
            this.sharedPrice = sharedPrice;
        }

        /**
         * Separate class from the order line's base price, so values must be copied field by field
         * between them.
         */
        public static class BasePriceBeanX implements Serializable {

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

        public static class MaxRefundAmountBean implements Serializable {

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

        /**
         * Same formattedValue and value shape as every other price holder in this file, with no
         * extra rules.
         */
        public static class SharedPriceBean implements Serializable {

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
}
