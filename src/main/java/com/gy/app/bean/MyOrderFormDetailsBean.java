/*
 * Holds the details of one order as plain mutable data: the order header with its money totals and
 * order lines, the consignments with their shipped entries, customer records,
 * consignment-to-product rows, and per-product refund and return groups. Every class here only
 * stores and returns values through getters and setters, with no validation or conversion, so
 * quantities, amounts and timestamps stay the strings they were given. Object and list fields
 * start null and are never created here, so any code walking the tree must null-check each level
 * before reading or iterating.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * Root of the tree. Its five fields are independent of each other, and no method here joins them.
 * Relating a consignment to its product rows or a product to its refunds means matching code
 * strings in the caller. An unset list is null rather than empty, so a loop over any getter needs
 * a null check first.
 */
public class MyOrderFormDetailsBean {


    /**
     * consignments : [{"code":"20181105049801-a","entries":[{"batchNo":"20201109","comQty":1,"deliverQuantity":1,"endDate":"2021-11-16","orderEntry":{"product":{"code":"202190"}},"quantity":1,"shippedQuantity":1,"startDate":"2021-10-26","targetDate":null,"unComQty":0}],"refundOrders":[],"returnOrders":[],"statusDisplay":"派送中"}]
     * customUsers : [{"name":"公司名称","name2":"公司全称","uid":"公司电话","unionNo":"公司地址"}]
     * productAndConsignmentList : [{"consignmentCode":"20181105049801-a","expiryDate":"2022-07-31","productCode":"81878"}]
     * productAndRefundVOList : [{"orderCode":"wking_bh_1","productCode":"101154","refundAndReturnVOList":[{"refundOrders":[{"code":"aftersale1","quantity":1,"return_flag":"0"}],"returnOrders":[]}]}]
     */

    private OrderDataBean orderData;
    /**
     * Each consignment carries its own entry list and its own refund and return lists, separate
     * from the order-level lines held in orderData.
     */
    private List<ConsignmentsBean> consignments;



    private List<CustomUsersBean> customUsers;
    /**
     * Rows tying a consignment code to a product code plus an expiry date. In the sample,
     * consignmentCode equals ConsignmentsBean.getCode(), so a caller joins the two lists by string
     * equality, for example through a map keyed by consignment code. Nothing here stops two rows
     * from repeating the same pair, so such a map keeps only the last one.
     */
    private List<ProductAndConsignmentListBean> productAndConsignmentList;
    /**
     * One element per order and product pair. Its nested refund and return groups are declared in
     * this file and are not the refund and return types that ConsignmentsBean uses.
     */
    private List<ProductAndRefundVOListBean> productAndRefundVOList;


    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this bean. The other list getters in this file behave the same way.
     */
    public List<ConsignmentsBean> getConsignments() {
        return consignments;
    }

    public List<CustomUsersBean> getCustomUsers() {
        return customUsers;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public List<ProductAndConsignmentListBean> getProductAndConsignmentList() {
        return productAndConsignmentList;
    }

    public List<ProductAndRefundVOListBean> getProductAndRefundVOList() {
        return productAndRefundVOList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here. Passing null puts the field back to its unset state.
     */
    public void setConsignments(List<ConsignmentsBean> consignments) {
        this.consignments = consignments;
    }

    public void setCustomUsers(List<CustomUsersBean> customUsers) {
        this.customUsers = customUsers;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public void setProductAndConsignmentList(List<ProductAndConsignmentListBean> productAndConsignmentList) {
        this.productAndConsignmentList = productAndConsignmentList;
    }

    public void setProductAndRefundVOList(List<ProductAndRefundVOListBean> productAndRefundVOList) {
        this.productAndRefundVOList = productAndRefundVOList;
    }

    /**
     * One shipment of the order, identified by code. The refund and return lists use
     * OrderDetailsDistributionListBean's nested types, so they cannot take the types nested under
     * ProductAndRefundVOListBean in this file without converting.
     */
    public static class ConsignmentsBean {
        /**
         * code : 20181105049801-a
         * entries : [{"batchNo":"20201109","comQty":1,"deliverQuantity":1,"endDate":"2021-11-16","orderEntry":{"product":{"code":"202190"}},"quantity":1,"shippedQuantity":1,"startDate":"2021-10-26","targetDate":null,"unComQty":0}]
         * refundOrders : []
         * returnOrders : []
         * statusDisplay : 派送中
         */

        private String code;
        /**
         * Holds only display text for the consignment status. The class has no separate status
         * code, so any branching on consignment status would have to compare this text.
         */
        private String statusDisplay;
        /**
         * Not part of the sample payload. Because it is a primitive boolean it reads false until
         * setCanReturn(true) is called, so "never set" and "not returnable" look the same to a
         * reader.
         */
        private boolean canReturn;
        private List<EntriesBean> entries;
        private List<OrderDetailsDistributionListBean.RefundOrdersBean> refundOrders;
        private List<OrderDetailsDistributionListBean.ReturnOrdersBean> returnOrders;


        public String getCode() {
            return code;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public List<OrderDetailsDistributionListBean.RefundOrdersBean> getRefundOrders() {
            return refundOrders;
        }

        public List<OrderDetailsDistributionListBean.ReturnOrdersBean> getReturnOrders() {
            return returnOrders;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        /**
         * The "is" prefix is followed by the whole field name, which gives isCanReturn and not
         * canReturn.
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

        public void setRefundOrders(List<OrderDetailsDistributionListBean.RefundOrdersBean> refundOrders) {
            this.refundOrders = refundOrders;
        }

        public void setReturnOrders(List<OrderDetailsDistributionListBean.ReturnOrdersBean> returnOrders) {
            this.returnOrders = returnOrders;
        }

        public void setStatusDisplay(String statusDisplay) {
            this.statusDisplay = statusDisplay;
        }

        /**
         * One shipped line inside a consignment. Every quantity is kept as a String, even though
         * the sample shows numbers. Arithmetic needs Integer.parseInt or a similar call, which
         * throws on null or non-numeric text, so an unset field must be checked first.
         */
        public static class EntriesBean {
            /**
             * batchNo : 20201109
             * comQty : 1
             * deliverQuantity : 1
             * endDate : 2021-11-16
             * orderEntry : {"product":{"code":"202190"}}
             * quantity : 1
             * shippedQuantity : 1
             * startDate : 2021-10-26
             * targetDate : null
             * unComQty : 0
             */

            private String batchNo;
            /**
             * In the sample, comQty 1 and unComQty 0 add up to quantity 1. Nothing in this class
             * computes or enforces that sum, so a caller cannot derive one of the three from the
             * other two and rely on the result.
             */
            private String comQty;
            private String deliverQuantity;
            /**
             * startDate and endDate are stored as yyyy-MM-dd text and can be read with
             * LocalDate.parse. Because that form is fixed-width and zero-padded, comparing two
             * such strings with compareTo gives the same order as comparing the dates.
             */
            private String endDate;
            /**
             * The product code of this entry is reached only through
             * getOrderEntry().getProduct().getCode(). Either link in that chain may be null.
             */
            private OrderEntryBean orderEntry;
            private String quantity;
            private String shippedQuantity;
            private String startDate;
            /**
             * Null in the sample, so getTargetDate returns null there and a display must handle
             * that case.
             */
            private String targetDate;
            private String unComQty;

            public String getBatchNo() {
                return batchNo;
            }

            public String getComQty() {
                return comQty;
            }

            public String getDeliverQuantity() {
                return deliverQuantity;
            }

            public String getEndDate() {
                return endDate;
            }

            public OrderEntryBean getOrderEntry() {
                return orderEntry;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getShippedQuantity() {
                return shippedQuantity;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getTargetDate() {
                return targetDate;
            }

            public String getUnComQty() {
                return unComQty;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public void setComQty(String comQty) {
                this.comQty = comQty;
            }

            public void setDeliverQuantity(String deliverQuantity) {
                this.deliverQuantity = deliverQuantity;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setOrderEntry(OrderEntryBean orderEntry) {
                this.orderEntry = orderEntry;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setShippedQuantity(String shippedQuantity) {
                this.shippedQuantity = shippedQuantity;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTargetDate(String targetDate) {
                this.targetDate = targetDate;
            }

            public void setUnComQty(String unComQty) {
                this.unComQty = unComQty;
            }

            /**
             * A wrapper that only holds the product reference. It has no quantity or price of its
             * own; those sit on the enclosing EntriesBean.
             */
            public static class OrderEntryBean {
                /**
                 * product : {"code":"202190"}
                 */

                private ProductBean product;

                public ProductBean getProduct() {
                    return product;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                /**
                 * Holds only a product code. This is a different type from
                 * OrderDataBean.EntriesBean.ProductBean, which also carries name, expiry and
                 * images, so the two cannot be assigned to each other.
                 */
                public static class ProductBean {
                    /**
                     * code : 202190
                     */

                    private String code;

                    /**
                     * The code is a String, so leading zeros survive. Compare codes with equals,
                     * because == tests object identity.
                     */
                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }
                }
            }
        }
    }

    /**
     * Order header plus its lines and money totals. Inside this class the simple names
     * EntriesBean, StatusBean and PreSaleActivityBean resolve to the nested classes declared here.
     * They do not resolve to the same-named classes under ConsignmentsBean or ProductBean, so an
     * import or a moved field can silently change which type a name means.
     */
    public static class OrderDataBean {


        private B2bCustomerDataBean b2bCustomerData;
        private BaseSubtotalBean baseSubtotal;
        /**
         * Primitive, so it reads false both when the payload says false and when nothing was set.
         */
        private boolean canPreRefund;
        private String code;
        /**
         * created and paymentTime are kept as text in the sample form yyyy-MM-dd'T'HH:mm:ss with a
         * +0000 offset and no colon in the offset. A DateTimeFormatter or SimpleDateFormat pattern
         * ending in Z matches that offset form.
         */
        private String created;
        private DeliveryAddressBean deliveryAddress;
        /**
         * In the sample this is "OR" followed by the order code. Nothing here derives one from the
         * other; both are set separately.
         */
        private String orderReviewCode;
        private PaymentModeBean paymentMode;
        private String paymentTime;
        /**
         * Typed as OrderDataBean.PreSaleActivityBean, the version with delivery dates,
         * refundability and status. It is null in the sample, so each access needs a null check.
         */
        private PreSaleActivityBean preSaleActivity;
        private String remarks;
        private StatusBean status;
        /**
         * Not part of the sample payload, so it stays null unless set.
         */
        private String supplierName;
        /**
         * Each of the four money fields below has its own class of the same shape (formattedValue
         * plus value). The classes are distinct types, so a TotalPriceBean cannot be passed where
         * a BaseSubtotalBean is expected.
         */
        private TotalDiscountsBean totalDiscounts;
        private TotalPriceBean totalPrice;

        /**
         * The order-level lines, typed as OrderDataBean.EntriesBean. These are not the
         * per-consignment entries under ConsignmentsBean.
         */
        private List<EntriesBean> entries;
        private NetDeliveryCostBean netDeliveryCost;
        /**
         * appliedProductPromotions : []
         * baseSubtotal : {"formattedValue":"￥202,598.00","value":"202598.00"}
         * canPreRefund : false
         * code : 20211109003552
         * created : 2021-11-09T08:50:10+0000
         * netDeliveryCost : {"formattedValue":"￥0.00","value":"0.00"}
         * orderReviewCode : OR20211109003552
         * paymentMode : {"code":"millpayn","name":"账期支付"}
         * paymentTime : 2021-11-09T08:50:43+0000
         * preSaleActivity : null
         * remarks :
         * status : {"code":"ORDER_CREATE"}
         * totalDiscounts : {"formattedValue":"￥0.00","value":"0.00"}
         * totalPrice : {"formattedValue":"￥202,598.00","value":"202598.00"}
         */

        private UserBean user;
        /**
         * Each promotion points back at order lines by entry number rather than holding the lines.
         * Finding a line means searching getEntries() in the caller.
         */
        private List<AppliedProductPromotionsBean> appliedProductPromotions;

        public List<AppliedProductPromotionsBean> getAppliedProductPromotions() {
            return appliedProductPromotions;
        }

        public B2bCustomerDataBean getB2bCustomerData() {
            return b2bCustomerData;
        }

        public BaseSubtotalBean getBaseSubtotal() {
            return baseSubtotal;
        }

        public String getCode() {
            return code;
        }

        public String getCreated() {
            return created;
        }

        public DeliveryAddressBean getDeliveryAddress() {
            return deliveryAddress;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public NetDeliveryCostBean getNetDeliveryCost() {
            return netDeliveryCost;
        }

        public String getOrderReviewCode() {
            return orderReviewCode;
        }

        public PaymentModeBean getPaymentMode() {
            return paymentMode;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public String getRemarks() {
            return remarks;
        }

        public StatusBean getStatus() {
            return status;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public TotalDiscountsBean getTotalDiscounts() {
            return totalDiscounts;
        }

        public TotalPriceBean getTotalPrice() {
            return totalPrice;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Same naming as isCanReturn: the "is" prefix is followed by the whole field name.
         */
        public boolean isCanPreRefund() {
            return canPreRefund;
        }

        public void setAppliedProductPromotions(List<AppliedProductPromotionsBean> appliedProductPromotions) {
            this.appliedProductPromotions = appliedProductPromotions;
        }

        public void setB2bCustomerData(B2bCustomerDataBean b2bCustomerData) {
            this.b2bCustomerData = b2bCustomerData;
        }

        public void setBaseSubtotal(BaseSubtotalBean baseSubtotal) {
            this.baseSubtotal = baseSubtotal;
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

        public void setDeliveryAddress(DeliveryAddressBean deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setNetDeliveryCost(NetDeliveryCostBean netDeliveryCost) {
            this.netDeliveryCost = netDeliveryCost;
        }

        public void setOrderReviewCode(String orderReviewCode) {
            this.orderReviewCode = orderReviewCode;
        }

        public void setPaymentMode(PaymentModeBean paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTotalDiscounts(TotalDiscountsBean totalDiscounts) {
            this.totalDiscounts = totalDiscounts;
        }

        public void setTotalPrice(TotalPriceBean totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Same shape as UserBean (name and uid), but a separate type, so neither can stand in for
         * the other.
         */
        public static class B2bCustomerDataBean {

            private String name;
            private String uid;

            public String getName() {
                return name;
            }

            public String getUid() {
                return uid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * value is plain decimal text that new BigDecimal(value) can read, for example 202598.00.
         * formattedValue adds a currency sign and grouping commas, so parsing it directly throws
         * NumberFormatException. Calculations should therefore use value.
         */
        public static class BaseSubtotalBean {
            /**
             * formattedValue : ￥202,598.00
             * value : 202598.00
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

        /**
         * Carries only a phone number, a first name and a street name. No other address parts are
         * stored.
         */
        public static class DeliveryAddressBean {

            private String cellphone;
            private String firstName;
            private String streetname;

            public String getCellphone() {
                return cellphone;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getStreetname() {
                return streetname;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setStreetname(String streetname) {
                this.streetname = streetname;
            }
        }

        /**
         * code is the identifier to compare in logic, and name is the text to show the user. The
         * two are set independently.
         */
        public static class PaymentModeBean {
            /**
             * code : millpayn
             * name : 账期支付
             */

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
         * The order status. type is not part of the sample, so it may stay null. This class is
         * distinct from PreSaleActivityBean.StatusBean, which has only a code.
         */
        public static class StatusBean {
            /**
             * code : ORDER_CREATE
             */

            private String code;
            private String type;

            public String getCode() {
                return code;
            }
            public String getType() {
                return type;
            }
            public void setCode(String code) {
                this.code = code;
            }

            public void setType(String type) {
                this.type = type;
            }
        }




        /**
         * One order line with price, quantities and product. As with the consignment entries, the
         * quantities are Strings and must be parsed before doing arithmetic.
         */
        public static class EntriesBean {
            /**
             * basePrice : {"formattedValue":"￥16,866.00"}
             * comQty : 0
             * discontinue : 0
             * discountedPrice : {"formattedValue":"￥202,598.00"}
             * effectiveFlag : true
             * entryNumber : 0
             * isWishList : false
             * quantity : 12
             * shipQty : 0
             * unComQty : 0
             * unShipQty : 12
             * updateable : true
             */

            private BasePriceBean basePrice;
            /**
             * In the sample, shipQty 0 plus unShipQty 12 equals quantity 12. Nothing here keeps
             * those three consistent, so each should be read as given rather than computed from
             * the others.
             */
            private String comQty;
            /**
             * Kept as a String, so compare it as text. It is not a boolean.
             */
            private String disContinue;
            private DiscountedPriceBean discountedPrice;
            /**
             * effectiveFlag and updateable are primitives that default to false when unset.
             */
            private boolean effectiveFlag;
            /**
             * Defaults to 0, which is also the number of the first line in the sample. An unset
             * value therefore cannot be told apart from entry 0.
             */
            private int entryNumber;
            /**
             * The field itself is named isWishList. The generated accessors are isWishList() and
             * setWishList(boolean).
             */
            private boolean isWishList;
            /**
             * Typed as EntriesBean.ProductBean below, the richer product with name, expiry, images
             * and its own pre-sale type.
             */
            private ProductBean product;
            private String quantity;
            private String shipQty;
            private String unComQty;
            private String unShipQty;
            private boolean updateable;

            public BasePriceBean getBasePrice() {
                return basePrice;
            }

            public String getComQty() {
                return comQty;
            }

            public String getDisContinue() {
                return disContinue;
            }

            public DiscountedPriceBean getDiscountedPrice() {
                return discountedPrice;
            }

            public int getEntryNumber() {
                return entryNumber;
            }

            public ProductBean getProduct() {
                return product;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getShipQty() {
                return shipQty;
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

            public boolean isUpdateable() {
                return updateable;
            }

            public boolean isWishList() {
                return isWishList;
            }

            public void setBasePrice(BasePriceBean basePrice) {
                this.basePrice = basePrice;
            }

            public void setComQty(String comQty) {
                this.comQty = comQty;
            }

            public void setDisContinue(String disContinue) {
                this.disContinue = disContinue;
            }

            public void setDiscountedPrice(DiscountedPriceBean discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public void setEffectiveFlag(boolean effectiveFlag) {
                this.effectiveFlag = effectiveFlag;
            }

            public void setEntryNumber(int entryNumber) {
                this.entryNumber = entryNumber;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setShipQty(String shipQty) {
                this.shipQty = shipQty;
            }

            public void setUnComQty(String unComQty) {
                this.unComQty = unComQty;
            }

            public void setUnShipQty(String unShipQty) {
                this.unShipQty = unShipQty;
            }

            public void setUpdateable(boolean updateable) {
                this.updateable = updateable;
            }

            public void setWishList(boolean isWishList) {
                this.isWishList = isWishList;
            }

            /**
             * Holds only the display string. Getting a number means stripping the currency sign
             * and commas first: "￥16,866.00" becomes 16866.00.
             */
            public static class BasePriceBean {
                /**
                 * formattedValue : ￥16,866.00
                 */

                private String formattedValue;

                public String getFormattedValue() {
                    return formattedValue;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }
            }

            /**
             * Same single-field shape as BasePriceBean, but a separate type. It also has no plain
             * numeric value.
             */
            public static class DiscountedPriceBean {
                /**
                 * formattedValue : ￥202,598.00
                 */

                private String formattedValue;

                public String getFormattedValue() {
                    return formattedValue;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }
            }

            /**
             * Product data for an order line. Inside this class, PreSaleActivityBean resolves to
             * the small nested class below, not to OrderDataBean.PreSaleActivityBean.
             */
            public static class ProductBean {
                /**
                 * code : 202190
                 * expiryDate : 2022-10-31
                 * images : [{"format":"PREVIEW","url":"360Wx360H_75Q/wking/product/20113/7af4bc5d"}]
                 * preSaleActivity : null
                 * specification : 1件/盒
                 */

                private String code;
                /**
                 * Kept as yyyy-MM-dd text. An expiry also appears per consignment in
                 * ProductAndConsignmentListBean, and the two are stored separately.
                 */
                private String expiryDate;
                /**
                 * Each image carries a format tag next to its url. Choosing one image means
                 * comparing the format text with equals. The list may be null or empty.
                 */
                private List<ImagesBean> images;
                private String manufacturer;
                private String name;
                /**
                 * Holds only an activity type code. The delivery and refund details live on the
                 * order-level PreSaleActivityBean.
                 */
                private PreSaleActivityBean preSaleActivity;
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

                public PreSaleActivityBean getPreSaleActivity() {
                    return preSaleActivity;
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

                public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
                    this.preSaleActivity = preSaleActivity;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                /**
                 * One picture of the product. In the sample the url is a path with no scheme or
                 * host.
                 */
                public static class ImagesBean {
                    /**
                     * format : PREVIEW
                     * url : 360Wx360H_75Q/wking/product/20113/7af4bc5d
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

                /**
                 * Keeps only the activity type code. It has the same simple name as the
                 * order-level class with more fields, and the two are separate types.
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

        /**
         * The user on the order, with the same fields as B2bCustomerDataBean but a different type.
         */
        public static class UserBean {

            private String name;
            private String uid;

            public String getName() {
                return name;
            }

            public String getUid() {
                return uid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }



        /**
         * Pre-sale details at order level. All fields are null, 0 or false in the sample, and the
         * primitives give the same values when nothing was set.
         */
        public static class PreSaleActivityBean {
            /**
             * activityTypeCode : null
             * actualDeliveryDate : 0
             * agreement : null
             * deliveryEndDate : 0
             * isRefundable : false
             * status : null
             */

            private String activityTypeCode;
            /**
             * actualDeliveryDate and deliveryEndDate are primitive longs, so an unset value reads
             * 0. A reader cannot tell 0 from missing without other data.
             */
            private long actualDeliveryDate;
            private String agreement;
            private long deliveryEndDate;
            /**
             * The field is named isRefundable, and the accessors are isRefundable() and
             * setRefundable(boolean).
             */
            private boolean isRefundable;
            /**
             * Resolves to the nested PreSaleActivityBean.StatusBean below, which has only a code.
             * It is not OrderDataBean.StatusBean with its extra type field.
             */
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

            /**
             * The parameter name differs from the field name, so the assignment needs no this
             * qualifier.
             */
            public void setRefundable(boolean refundable) {
                isRefundable = refundable;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            /**
             * Status of the pre-sale activity, holding only a code string.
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
         * A promotion applied to the order, with a free-text description and the order lines it
         * used.
         */
        public static class AppliedProductPromotionsBean {
            /**
             * consumedEntries : [{"orderEntryNumber":0}]
             * description : Price promotion
             */

            private String description;
            private List<ConsumedEntriesBean> consumedEntries;

            public List<ConsumedEntriesBean> getConsumedEntries() {
                return consumedEntries;
            }

            public String getDescription() {
                return description;
            }

            public void setConsumedEntries(List<ConsumedEntriesBean> consumedEntries) {
                this.consumedEntries = consumedEntries;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Refers to an order line by its int entry number. It defaults to 0 when unset, which
             * is the same value as the first entry in the sample.
             */
            public static class ConsumedEntriesBean {
                /**
                 * orderEntryNumber : 0
                 */

                private int orderEntryNumber;

                public int getOrderEntryNumber() {
                    return orderEntryNumber;
                }

                public void setOrderEntryNumber(int orderEntryNumber) {
                    this.orderEntryNumber = orderEntryNumber;
                }
            }
        }

        /**
         * Delivery cost with the same value and formattedValue split as the other money classes.
         * value is the field to parse for arithmetic.
         */
        public static class NetDeliveryCostBean {
            /**
             * formattedValue : ￥0.00
             * value : 0.00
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

        /**
         * Discount total in the same two-field form. value is numeric text and formattedValue is
         * for display.
         */
        public static class TotalDiscountsBean {
            /**
             * formattedValue : ￥0.00
             * value : 0.00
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

        /**
         * Order total in the same two-field form. In the sample its value matches the base
         * subtotal because the discounts and delivery cost are zero.
         */
        public static class TotalPriceBean {
            /**
             * formattedValue : ￥202,598.00
             * value : 202598.00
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


    }


    /**
     * Four free-text strings per customer record, with no type or validation on any of them.
     */
    public static class CustomUsersBean {
        /**
         * name : 公司名称
         * name2 : 公司全称
         * uid : 公司电话
         * unionNo : 公司地址
         */

        private String name;
        private String name2;
        private String uid;
        private String unionNo;

        public String getName() {
            return name;
        }

        public String getName2() {
            return name2;
        }

        public String getUid() {
            return uid;
        }

        public String getUnionNo() {
            return unionNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnionNo(String unionNo) {
            this.unionNo = unionNo;
        }
    }


    /**
     * Ties one product to one consignment by code and carries that product's expiry within the
     * consignment.
     */
    public static class ProductAndConsignmentListBean {
        /**
         * consignmentCode : 20181105049801-a
         * expiryDate : 2022-07-31
         * productCode : 81878
         */

        private String consignmentCode;
        private String expiryDate;
        private String productCode;

        public String getConsignmentCode() {
            return consignmentCode;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setConsignmentCode(String consignmentCode) {
            this.consignmentCode = consignmentCode;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }

    /**
     * Groups refund and return records by order code and product code. Finding the group for a
     * line means matching both strings in the caller.
     */
    public static class ProductAndRefundVOListBean {

        private String orderCode;
        private String productCode;
        private List<RefundAndReturnVOListBean> refundAndReturnVOList;

        public String getOrderCode() {
            return orderCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public List<RefundAndReturnVOListBean> getRefundAndReturnVOList() {
            return refundAndReturnVOList;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setRefundAndReturnVOList(List<RefundAndReturnVOListBean> refundAndReturnVOList) {
            this.refundAndReturnVOList = refundAndReturnVOList;
        }

        /**
         * The two list fields have no access modifier, so any class in com.gy.app.bean can read or
         * replace them directly without going through the getters.
         */
        public static class RefundAndReturnVOListBean {
            List<RefundOrdersBean> refundOrders;
            List<ReturnOrdersBean> returnOrders;

            public List<RefundOrdersBean> getRefundOrders() {
                return refundOrders;
            }

            public List<ReturnOrdersBean> getReturnOrders() {
                return returnOrders;
            }

            public void setRefundOrders(List<RefundOrdersBean> refundOrders) {
                this.refundOrders = refundOrders;
            }

            public void setReturnOrders(List<ReturnOrdersBean> returnOrders) {
                this.returnOrders = returnOrders;
            }

            /**
             * Declares no members. It is a distinct type from
             * OrderDetailsDistributionListBean.RefundOrdersBean, which the consignment lists use.
             */
            public static class RefundOrdersBean {

            }

            /**
             * Declares no members, and it is a separate type from
             * OrderDetailsDistributionListBean.ReturnOrdersBean.
             */
            public static class ReturnOrdersBean {

            }
        }


    }





}
