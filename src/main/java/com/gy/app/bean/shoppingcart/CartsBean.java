/*
 * Models one supplier's cart: header fields, product rows, coupons, applied promotions, the
 * delivery choice and several money totals, and each row can report its own promotion price and
 * list its promotion texts. Most data is read-only; the writable parts are the delivery address
 * and mode, the shop-selected flag and, on each row, quantity, the wish-list flag, the cart code
 * and the promotion list. A row has no link to its cart, so the code that builds the list must
 * hand the cart's appliedProductPromotions to each row through setAppliedProductPromotions before
 * getDiscountPrice or isShowDiscountInfo can find anything. Money comes in two forms: most totals
 * are Strings, while totalPrice and netDeliveryCost hold a boxed Double.
 */
package com.gy.app.bean.shoppingcart;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.app.R;
import com.gy.app.bean.OtherPromotion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个店铺（货主）的购物车；随提交订单数据放入 Intent，所以本类及内部类都要 Serializable
 */
public class CartsBean implements Serializable {

    /**
     * code : string
     * supplierId : string
     * supplierName : string
     * entries : [{"entryNumber":0,"quantity":1,"isWishList":false,"product":{}}]
     * couponUsages : [{"couponCode":"string","name":"string","isMatch":true,"applied":false}]
     * appliedProductPromotions : [{"description":"string","consumedEntries":[{"orderEntryNumber":0,"adjustedUnitPrice":"9.50"}]}]
     * deliveryAddress : {"id":"string","deliveryModes":[]}
     * deliveryMode : {"code":"string","name":"string","description":"selected"}
     * subTotal : {"formattedValue":"¥10.00","value":"10.00"}
     * baseSubtotal : {"formattedValue":"¥10.00","value":"10.00"}
     * totalDiscounts : {"formattedValue":"¥0.00","value":"0"}
     * totalPrice : {"formattedValue":"¥10.00","value":10.0}
     * deliveryCost : {"formattedValue":"¥10.00","value":"10"}
     * netDeliveryCost : {"formattedValue":"¥0.00","value":0.0}
     * deliveryThreshold : 100
     * differenceThreshold : 0
     * discountDes : string
     * shopCartDiscounts : string
     * shopSelect : true
     */

    // 购物车编号
    private String code;
    private String supplierId;
    private String supplierName;
    /**
     * Rows are tied to promotions by entryNumber, not by their index in this list, so sorting or
     * filtering entries does not change which promotion price or text a row finds.
     */
    private List<entriesBean> entries;
    // 可用/已用优惠券
    private List<CouponUsagesBean> couponUsages;
    // 已生效的商品促销
    private List<AppliedProductPromotionsBean> appliedProductPromotions;
    /**
     * deliveryAddress and deliveryMode have setters, so a choice made on the device replaces the
     * received value in place and travels with this object from then on.
     */
    private DeliveryAddressesBean deliveryAddress;
    private DeliverModeBean deliveryMode;
    /**
     * The six totals are separate types even where they look alike: subTotal and deliveryCost
     * expose only value, baseSubtotal and totalDiscounts only formattedValue, and totalPrice and
     * netDeliveryCost expose both, with value as a Double.
     */
    private SubTotalBean subTotal;
    private BaseSubtotalBean baseSubtotal;
    private TotalDiscountsBean totalDiscounts;
    private TotalPriceBean totalPrice;
    private DeliveryCostBean deliveryCost;
    private NetDeliveryCostBean netDeliveryCost;
    // 包邮门槛
    private String deliveryThreshold;
    // 距包邮还差的金额，<= 0 表示已包邮
    private double differenceThreshold;
    // 店铺优惠说明
    private String discountDes;
    // 店铺满减说明
    private String shopCartDiscounts;
    // 该店铺商品是否全部选中
    private boolean shopSelect;

    public List<AppliedProductPromotionsBean> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public BaseSubtotalBean getBaseSubtotal() {
        return baseSubtotal;
    }

    public String getCode() {
        return code;
    }

    public List<CouponUsagesBean> getCouponUsages() {
        return couponUsages;
    }

    public DeliveryAddressesBean getDeliveryAddress() {
        return deliveryAddress;
    }

    public DeliveryCostBean getDeliveryCost() {
        return deliveryCost;
    }

    public DeliverModeBean getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * deliveryThreshold is a String while differenceThreshold is a double, so showing or comparing
     * them together needs the threshold parsed first and a null threshold handled.
     */
    public String getDeliveryThreshold() {
        return deliveryThreshold;
    }

    public double getDifferenceThreshold() {
        return differenceThreshold;
    }

    public String getDiscountDes() {
        return discountDes;
    }

    public List<entriesBean> getEntries() {
        return entries;
    }

    public NetDeliveryCostBean getNetDeliveryCost() {
        return netDeliveryCost;
    }

    public String getShopCartDiscounts() {
        return shopCartDiscounts;
    }

    public boolean getShopSelect() {
        return shopSelect;
    }

    public SubTotalBean getSubTotal() {
        return subTotal;
    }

    public String getSupplierId() {
        return supplierId;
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

    public void setDeliveryAddress(DeliveryAddressesBean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryMode(DeliverModeBean deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Only assigns the flag; the rows' isWishList flags are untouched, so code that ticks or
     * unticks a whole shop must also call setWishList on each entry, and changing a row does not
     * update this flag either.
     */
    public void setShopSelect(boolean shopSelect) {
        this.shopSelect = shopSelect;
    }

    /**
     * 商品促销及其作用的购物车行
     */
    public static class AppliedProductPromotionsBean implements Serializable {
        private String description;
        /**
         * One promotion can cover several rows: each consumed entry names a row by
         * orderEntryNumber and gives that row's adjusted unit price, so one description can apply
         * to many rows and one row can appear under several promotions.
         */
        private List<ConsumedEntriesBean> consumedEntries;

        public List<ConsumedEntriesBean> getConsumedEntries() {
            return consumedEntries;
        }

        public String getDescription() {
            return description;
        }

        public static class ConsumedEntriesBean implements Serializable {
            /**
             * orderEntryNumber : 0
             * adjustedUnitPrice : 9.50
             */

            private int orderEntryNumber;
            // 促销后单价
            private String adjustedUnitPrice;

            /**
             * Returned unparsed as a String such as "9.50"; an empty value makes getDiscountPrice
             * skip the entry as if it had no promotion price.
             */
            public String getAdjustedUnitPrice() {
                return adjustedUnitPrice;
            }

            public int getOrderEntryNumber() {
                return orderEntryNumber;
            }
        }
    }

    /**
     * 优惠券
     */
    public static class CouponUsagesBean implements Serializable {
        /**
         * couponCode : string
         * name : string
         * description : string
         * startDate : 2024.01.01
         * endDate : 2024.02.01
         * value : 10
         * supplier : string
         * applied : false
         * isMatch : true
         * isDiscount : false
         */

        private String couponCode;
        private String name;
        private String description;
        /**
         * startDate and endDate are kept as received Strings, and nothing in this class parses or
         * compares them.
         */
        private String startDate;
        private String endDate;
        // 面额
        private String value;
        // 为空表示平台券
        private String supplier;
        // 是否已使用
        private boolean applied;
        // 是否满足使用条件
        private boolean isMatch;
        // 折扣券
        private boolean isDiscount;

        public boolean getApplied() {
            return applied;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The accessors for isDiscount and isMatch are named getDiscount and getMatch while the
         * fields keep the is prefix, so search by field name when tracing their use.
         */
        public boolean getDiscount() {
            return isDiscount;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean getMatch() {
            return isMatch;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 图片（cartEntryImage、mealEntryImage、product.images）
     */
    public static class ImageBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class BaseSubtotalBean implements Serializable {
        /**
         * formattedValue : ¥10.00
         * value : string
         */

        private String formattedValue;

        public String getFormattedValue() {
            return formattedValue;
        }
    }

    public static class DeliveryCostBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * value 为数字
     */
    public static class NetDeliveryCostBean implements Serializable {
        /**
         * formattedValue : ¥10.00
         * value : 0
         */

        private String formattedValue;
        /**
         * Boxed, so it is null when unset, and unboxing a null into a double throws
         * NullPointerException, so test for null before arithmetic; formattedValue is the text for
         * display, e.g. ¥0.00 beside a value of 0.0.
         */
        private Double value;

        public String getFormattedValue() {
            return formattedValue;
        }

        public Double getValue() {
            return value;
        }
    }

    public static class SubTotalBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class TotalDiscountsBean implements Serializable {
        /**
         * formattedValue : ¥10.00
         * value : string
         */

        private String formattedValue;

        public String getFormattedValue() {
            return formattedValue;
        }
    }

    /**
     * value 为数字
     */
    public static class TotalPriceBean implements Serializable {
        /**
         * formattedValue : ¥10.00
         * value : 0
         */

        private String formattedValue;
        /**
         * The same boxed Double rule as netDeliveryCost applies; the sample pairs formattedValue
         * ¥10.00 with value 10.0.
         */
        private Double value;

        public String getFormattedValue() {
            return formattedValue;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * 购物车中的一行商品
     */
    public static class entriesBean implements Serializable {
        /**
         * entryNumber : 0
         * quantity : 1
         * isWishList : false
         * updateable : true
         * gift : false
         * mealProduct : false
         * cartEntryImage : {"url":"string"}
         * basePrice : {"formattedValue":"¥10.00","value":"10.00"}
         * product : {}
         * mealName / mealEndDate / mealNewPrice / mealSavePriceUnit : 套餐信息
         * mealProductEntries : []
         */

        private int entryNumber;
        private long quantity;
        // true 表示未勾选（移入心愿单）
        private boolean isWishList;
        private boolean updateable;
        // 赠品
        private boolean gift;
        // 套餐
        private boolean mealProduct;
        private String mealName;
        private String mealEndDate;
        /**
         * The meal fields are display Strings kept as received, and nothing here derives
         * mealNewPrice or mealSavePriceUnit from basePrice or from the meal's own entries.
         */
        private String mealNewPrice;
        private String mealSavePriceUnit;
        private List<MealProductEntriesBean> mealProductEntries;
        private ImageBean cartEntryImage;
        private basePriceBean basePrice;
        private productBean product;
        // 所属购物车编号（本地设置）
        private String cartsCode;
        // 所属购物车的促销（本地设置）
        private List<AppliedProductPromotionsBean> appliedProductPromotions;

        public basePriceBean getBasePrice() {
            return basePrice;
        }

        public ImageBean getCartEntryImage() {
            return cartEntryImage;
        }

        public String getCartsCode() {
            return cartsCode;
        }

        public int getEntryNumber() {
            return entryNumber;
        }

        public String getMealEndDate() {
            return mealEndDate;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealNewPrice() {
            return mealNewPrice;
        }

        public boolean getMealProduct() {
            return mealProduct;
        }

        public List<MealProductEntriesBean> getMealProductEntries() {
            return mealProductEntries;
        }

        public String getMealSavePriceUnit() {
            return mealSavePriceUnit;
        }

        public productBean getProduct() {
            return product;
        }

        public long getQuantity() {
            return quantity;
        }

        public boolean getUpdateable() {
            return updateable;
        }

        public boolean isGift() {
            return gift;
        }

        public boolean isWishList() {
            return isWishList;
        }

        public void setAppliedProductPromotions(List<AppliedProductPromotionsBean> appliedProductPromotions) {
            this.appliedProductPromotions = appliedProductPromotions;
        }

        /**
         * getCartsCode returns null until this setter runs on the row, and nothing in this class
         * fills it from the owning cart.
         */
        public void setCartsCode(String cartsCode) {
            this.cartsCode = cartsCode;
        }

        /**
         * Changes only this row; the cart's totals have no setters and nothing here recomputes
         * them, so they keep their received values.
         */
        public void setQuantity(long quantity) {
            this.quantity = quantity;
        }

        /**
         * Stores the unticked state, so ticking a row means setWishList(false), and isWishList()
         * reads it back.
         */
        public void setWishList(boolean wishList) {
            this.isWishList = wishList;
        }

        /**
         * 优惠价：从所属购物车的促销中找到本行（entryNumber）的促销后单价。
         * first 为是否有优惠价，second 为优惠价（无则为空串）
         */
        public Pair<Boolean, String> getDiscountPrice() {
            // A row whose promotions were never set, or were set to an empty list, falls straight
            // through to (false, ""), so a missing list never throws.
            if (appliedProductPromotions != null) {
                for (AppliedProductPromotionsBean promotion : appliedProductPromotions) {
                    // Null promotions and promotions without consumed entries are skipped, so a
                    // partly filled list still yields a result.
                    if (promotion == null || promotion.getConsumedEntries() == null) {
                        continue;
                    }
                    for (AppliedProductPromotionsBean.ConsumedEntriesBean consumed : promotion.getConsumedEntries()) {
                        // The first consumed entry in list order whose orderEntryNumber equals
                        // this row's entryNumber and whose price is non-empty wins, and later
                        // promotions are not checked. Example: entryNumber 2 with consumed entries
                        // (0, "9.50") and (2, "8.00") returns (true, "8.00"); an entry (2, "")
                        // ahead of them would be passed over and the search would go on.
                        if (consumed != null && consumed.getOrderEntryNumber() == entryNumber
                                && !TextUtils.isEmpty(consumed.getAdjustedUnitPrice())) {
                            return new Pair<>(true, consumed.getAdjustedUnitPrice());
                        }
                    }
                }
            }
            // second is never null, so it can be shown directly, but first must be tested to tell
            // a promotion price from no price.
            return new Pair<>(false, "");
        }

        /**
         * 在 layout 中列出作用于本行的促销说明；没有说明或 show 为 false 时隐藏 layout。
         * 返回是否显示
         */
        public boolean isShowDiscountInfo(LinearLayout layout, Activity activity, boolean show) {
            // Clearing first lets the same layout be passed in again without stacking old lines,
            // and the layout is cleared even when it ends up hidden.
            layout.removeAllViews();
            List<String> descriptions = new ArrayList<>();
            if (appliedProductPromotions != null) {
                for (AppliedProductPromotionsBean promotion : appliedProductPromotions) {
                    if (promotion == null || promotion.getConsumedEntries() == null) {
                        continue;
                    }
                    for (AppliedProductPromotionsBean.ConsumedEntriesBean consumed : promotion.getConsumedEntries()) {
                        // Matches on entryNumber as getDiscountPrice does but needs a non-empty
                        // description instead of a price, so a row can show text without a price
                        // or a price without text.
                        if (consumed != null && consumed.getOrderEntryNumber() == entryNumber
                                && !TextUtils.isEmpty(promotion.getDescription())) {
                            descriptions.add(promotion.getDescription());
                            // Stops after the first matching entry, so a promotion that names this
                            // row twice adds its text once, while two separate promotions with the
                            // same text still add two lines.
                            break;
                        }
                    }
                }
            }
            // show is checked after collecting, so with show false the layout is emptied and
            // hidden and false is returned even when matching texts exist; show true with no texts
            // gives the same result.
            if (!show || descriptions.isEmpty()) {
                layout.setVisibility(View.GONE);
                return false;
            }
            for (String description : descriptions) {
                // Builds one TextView per text, in promotion list order, with the given activity
                // as context, at 11sp and a fixed color; the true returned below tells the caller
                // the layout is now visible.
                TextView textView = new TextView(activity);
                textView.setText(description);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setTextColor(Color.parseColor("#FE0036"));
                layout.addView(textView);
            }
            layout.setVisibility(View.VISIBLE);
            return true;
        }

        public static class basePriceBean implements Serializable {
            /**
             * formattedValue : ¥10.00
             * value : 10.00
             */

            private String formattedValue;

            public String getFormattedValue() {
                return formattedValue;
            }
        }

        public static class productBean implements Serializable {
            /**
             * code : string
             * name : string
             * specification : string
             * manufacturer : string
             * medicineType : 非处方药
             * images : [{"url":"string"}]
             * stock : {"stockLevel":100,"useful":"string","constqty":"0","effectiveFlag":false,"stockLevelStatus":{"code":"inStock"}}
             * otherPromotions : [{"label":"fixedPrice","memo":"string"}]
             * couponPromotions : [{"title":"string"}]
             * no04 : false
             * gpcProductType : string
             * storeCondition : string
             * activityFrameUrl : string
             * activeType : string
             */

            private String code;
            private String name;
            private String specification;
            private String manufacturer;
            // 处方药 / 非处方药
            private String medicineType;
            /**
             * images may be null or empty, so taking a thumbnail needs a check on both before the
             * first element is read.
             */
            private List<ImageBean> images;
            private stockBean stock;
            private List<OtherPromotion> otherPromotions;
            private List<couponPromotionsBean> couponPromotions;
            // 含特殊药品
            private Boolean no04;
            // GROUP_PURCHASE / PRESALE
            private String gpcProductType;
            // 冷藏 / 冷冻
            private String storeCondition;
            private String activityFrameUrl;
            // PACKBROKEN 拆零
            private String activeType;

            public String getActiveType() {
                return activeType;
            }

            public String getActivityFrameUrl() {
                return activityFrameUrl;
            }

            public String getCode() {
                return code;
            }

            public List<couponPromotionsBean> getCouponPromotions() {
                return couponPromotions;
            }

            public String getGpcProductType() {
                return gpcProductType;
            }

            public List<ImageBean> getImages() {
                return images;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getName() {
                return name;
            }

            /**
             * Boxed Boolean, so it is null when unset, and using it directly in a condition
             * unboxes it and throws on null; compare with Boolean.TRUE.equals(getNo04()) instead,
             * and the same holds for effectiveFlag in stockBean.
             */
            public Boolean getNo04() {
                return no04;
            }

            public List<OtherPromotion> getOtherPromotions() {
                return otherPromotions;
            }

            public String getSpecification() {
                return specification;
            }

            public stockBean getStock() {
                return stock;
            }

            public String getStoreCondition() {
                return storeCondition;
            }

            /**
             * 处方药/非处方药标签的图片，其他返回 -1
             */
            public int getShowTag() {
                // Exact text match on medicineType, and putting the literal first treats null as
                // no match; any other value returns -1, so callers must test for -1 before loading
                // the result as a drawable.
                if ("非处方药".equals(medicineType)) {
                    return R.drawable.fcfy;
                }
                if ("处方药".equals(medicineType)) {
                    return R.drawable.cfy;
                }
                return -1;
            }

            public static class couponPromotionsBean implements Serializable {
                private String title;

                public String getTitle() {
                    return title;
                }
            }

            public static class stockBean implements Serializable {
                /**
                 * stockLevel : 100
                 * useful : 2025-12-31
                 * constqty : 0
                 * effectiveFlag : false
                 * stockLevelStatus : {"code":"inStock"}
                 */

                private long stockLevel;
                // 有效期至
                private String useful;
                // "1" 表示限购
                private String constqty;
                private Boolean effectiveFlag;
                private stockLevelStatusBean stockLevelStatus;

                public String getConstqty() {
                    return constqty;
                }

                public Boolean getEffectiveFlag() {
                    return effectiveFlag;
                }

                /**
                 * stockLevel and a row's quantity are both longs, so comparing stock with the
                 * amount in the cart needs no conversion.
                 */
                public long getStockLevel() {
                    return stockLevel;
                }

                public stockLevelStatusBean getStockLevelStatus() {
                    return stockLevelStatus;
                }

                public String getUseful() {
                    return useful;
                }

                /**
                 * The status code, one of inStock, lowStock or outOfStock in the sample, comes
                 * separately from stockLevel, and nothing in this class keeps the two consistent.
                 */
                public static class stockLevelStatusBean implements Serializable {
                    /**
                     * code : inStock / lowStock / outOfStock
                     */

                    private String code;

                    public String getCode() {
                        return code;
                    }
                }
            }
        }
    }
}
