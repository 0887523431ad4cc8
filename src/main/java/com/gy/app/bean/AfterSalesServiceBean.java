/*
 * Holds the after-sales data for one order as a tree of plain mutable holders. The top object
 * carries an order code, one consignment and one refund-and-return record. The consignment nests a
 * list of entries, each with an order entry that holds product details and four price holders.
 * Each class here implements Serializable, so the whole tree can pass through Java serialization
 * as long as the lists assigned to it are serializable instances too. No method validates, copies
 * or derives anything: getters return exactly what the setters stored, and any reference never set
 * stays null.
 */
package com.gy.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; it has no constructor beyond the default, so all three fields start as null.
 */
public class AfterSalesServiceBean implements Serializable {
    private ConsignmentBean consignment;
    /**
     * This order code is separate from the one inside RefundAndReturnWithMoneyDataBean, and
     * nothing here keeps the two equal.
     */
    private String orderCode;
    private RefundAndReturnWithMoneyDataBean refundAndReturnWithMoneyData;

    /**
     * Returns the stored reference itself, so changes made through the returned object also show
     * up in this bean.
     */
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
     * Refund record for the order; all of its money amounts are kept as string pairs rather than
     * numbers.
     */
    public static class RefundAndReturnWithMoneyDataBean implements Serializable {
        /**
         * BasePriceBeanX has the same two fields as BasePriceBean under OrderEntryBean but is a
         * distinct type with no common supertype, so an instance of one cannot be assigned where
         * the other is expected.
         */
        private BasePriceBeanX basePrice;
        /**
         * Plain string with no link to ConsignmentBean.code; matching the two, if needed, is left
         * to the caller.
         */
        private String consignmentCode;
        /**
         * Stored as given; nothing compares it with basePrice or sharedPrice.
         */
        private MaxRefundAmountBean maxRefundAmount;
        private String orderCode;
        private String refundNumber;
        /**
         * Set independently of basePrice; nothing derives one from the other.
         */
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
         * Each price holder keeps the raw value and a display form as two separate strings that
         * are never computed from each other, so arithmetic needs value parsed first and display
         * code should read formattedValue.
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

        /**
         * Same layout as SharedPriceBean and MaxRefundAmountBean; the three are separate classes,
         * so code that treats prices generically has to handle each type on its own.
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

        /**
         * Another value/formattedValue pair; being a String, value can hold text that does not
         * parse as a number, and nothing here checks it.
         */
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
    }

    /**
     * Shipment part of the after-sales data: whether it can be returned, its code, its status and
     * its line entries.
     */
    public static class ConsignmentBean implements Serializable {
        /**
         * A primitive boolean, so an instance whose setter was never called reports false from
         * isCanReturn rather than null.
         */
        private boolean canReturn;
        private String code;
        /**
         * Null until setEntries is called, so callers that loop over getEntries must check for
         * null first.
         */
        private List<EntriesBean> entries;
        /**
         * Status is wrapped in its own holder, so reading the status code takes
         * getOrderStatus().getCode(), and the first call returns null if no status was set.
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

        public boolean isCanReturn() {
            return canReturn;
        }

        public void setCanReturn(boolean canReturn) {
            this.canReturn = canReturn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Keeps the caller's list instance; later additions to or removals from that list are
         * visible through getEntries.
         */
        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Wraps a single status code string with no validation or fixed set of values.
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

        /**
         * One line of the consignment, pairing an end date with the order entry it belongs to.
         */
        public static class EntriesBean implements Serializable {
            /**
             * The end date is kept as an unparsed string; comparing dates requires parsing it
             * first.
             */
            private String endDate;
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

            /**
             * Order line with product details, quantity and four separate price holders: base,
             * discounted, shared total and total.
             */
            public static class OrderEntryBean implements Serializable {
                private BasePriceBean basePrice;
                private DiscountedPriceBean discountedPrice;
                /**
                 * Entry number is a string, so sorting on it orders lexically: "10" comes before
                 * "2".
                 */
                private String entryNumber;
                private ProductBean product;
                /**
                 * Quantity is a string; Integer.parseInt on it throws NumberFormatException for
                 * null or non-numeric text, so callers that do arithmetic must guard the parse.
                 */
                private String quantity;
                private SharedTotalPriceBean sharedTotalPrice;
                /**
                 * Nothing checks that totalPrice matches basePrice times quantity; each price
                 * holder is set on its own.
                 */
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

                /**
                 * Product shown on the order line; every scalar field is a string, including
                 * expiryDate.
                 */
                public static class ProductBean implements Serializable {
                    private String code;
                    private String expiryDate;
                    /**
                     * Null until set, like every list in this tree; an empty list and a null list
                     * are different states to any caller.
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
                     * Image reference as a format string plus a url string, both stored unchecked.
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
                 * Shared total for the line, stored apart from totalPrice; which one a caller
                 * reads decides the amount it shows.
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

                /**
                 * Line total as a value/formattedValue string pair.
                 */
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

                /**
                 * Discounted price pair; it may be left unset, in which case getDiscountedPrice
                 * returns null.
                 */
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
                 * Base price for the order line; a different class from BasePriceBeanX in the
                 * refund record.
                 */
                public static class BasePriceBean implements Serializable {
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
    }
}
