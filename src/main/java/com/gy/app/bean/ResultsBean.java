/*
 * Holds one product search result, as a product with its variants in the child list, and turns a
 * variant's data into on-screen labels, prices and images. The outer class mostly carries fields
 * with getters and setters, while ChildBean holds the same fields plus the display logic. The show
 * methods on ChildBean each clear or reset the view they are given, then fill it in from flags
 * such as gpcBusiness, isBuildingPurchasing, waitPullPrice and isNo04, the stock data and the
 * promotion lists. They build label views through the static buildLabel and cold-storage label
 * factories on the outer class. Images are loaded with Glide from ApiUrls addresses, so the views
 * only show correct data after the setters, or a deserializer, have filled the bean.
 */
package com.gy.app.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import com.bumptech.glide.request.target.Target;
import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.BigDecimalUtil;
import com.gy.app.util.DensityUtils;
import com.gy.app.util.SpanUtils;
import com.gy.app.widget.FlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/**
 * Product-level record whose field set largely mirrors ChildBean, so the same attributes exist
 * both for the product and for each entry in child.
 */
public class ResultsBean {
    /**
     * Per-variant entries; only ChildBean has the display helpers, so views are filled from these
     * entries, not from this outer object.
     */
    private List<ChildBean> child;
    private String code;
    private String name;
    private List<ChildBean.potentialPromotionsBean> potentialPromotions;
    private Boolean waitPullPrice;
    private List<ChildBean.couponPromotionsBean> couponPromotions;
    private List<ChildBean.ImagesBean> images;
    private List<OtherPromotion> otherPromotions;
    private String medicineType;
    private ChildBean.priceBean price;
    private Boolean gpcBusiness;
    private Boolean isBuildingPurchasing;
    private Boolean multidimensional;
    private String activeType;
    /**
     * Maps the exact medicine-type strings to a tag drawable, returning -1 when neither matches,
     * including null; callers must test for -1 before using the result as a resource id.
     */
    public int getShowTag(){
        if ("非处方药".equals(medicineType)){
            return R.drawable.fcfy;
        }
        if ("处方药".equals(medicineType)){
            return R.drawable.cfy;
        }
        return -1;
    }

    public String getJyfwmsg() {
        return jyfwmsg;
    }

    private String jyfwmsg;

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public void setMultidimensional(Boolean multidimensional) {
        this.multidimensional = multidimensional;
    }

    public void setJyfwmsg(String jyfwmsg) {
        this.jyfwmsg = jyfwmsg;
    }

    private Object preSaleActivity;
    private Boolean isNo04;
    public String getActivityFrameUrl() {
        return activityFrameUrl;
    }

    public void setActivityFrameUrl(String activityFrameUrl) {
        this.activityFrameUrl = activityFrameUrl;
    }

    private String activityFrameUrl;
    private List<Object> mjPromotions;
    private String manufacturer;
    private ChildBean.stockBean stock;
    private String storeCondition;
    private String specificNum;
    private String specification;

    public String getSpecificNum() {
        return specificNum;
    }


    private String stmemo;
    private ChildBean.PriceRangeBean priceRange;
    private String gpcProductType;

    public void setSpecificNum(String specificNum) {
        this.specificNum = specificNum;
    }

    public void setStoreCondition(String storeCondition) {
        this.storeCondition = storeCondition;
    }

    public String getStoreCondition() {
        return storeCondition;
    }
    public String getStmemo() {
        return stmemo;
    }


    public Object getPreSaleActivity() {
        return preSaleActivity;
    }

    public void setPreSaleActivity(Object preSaleActivity) {
        this.preSaleActivity = preSaleActivity;
    }

    /**
     * Writes the isNo04 field; the getter is getNo04 here, while ChildBean exposes the same flag
     * as isNo04().
     */
    public void setNo04(Boolean no04) {
        isNo04 = no04;
    }

    public void setStmemo(String stmemo) {
        this.stmemo = stmemo;
    }

    public Boolean getNo04() {
        return isNo04;
    }

    public Boolean getMultidimensional() {
        return multidimensional;
    }

    public List<Object> getMjPromotions() {
        return mjPromotions;
    }

    public void setMjPromotions(List<Object> mjPromotions) {
        this.mjPromotions = mjPromotions;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public ChildBean.stockBean getStock() {
        return stock;
    }

    public void setStock(ChildBean.stockBean stock) {
        this.stock = stock;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public ChildBean.PriceRangeBean getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(ChildBean.PriceRangeBean priceRange) {
        this.priceRange = priceRange;
    }


    public String getGpcProductType() {
        return gpcProductType;
    }

    public void setGpcProductType(String gpcProductType) {
        this.gpcProductType = gpcProductType;
    }




    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public Boolean getGpcBusiness() {
        return gpcBusiness;
    }

    public void setGpcBusiness(Boolean gpcBusiness) {
        this.gpcBusiness = gpcBusiness;
    }

    public Boolean getBuildingPurchasing() {
        return isBuildingPurchasing;
    }

    public void setBuildingPurchasing(Boolean buildingPurchasing) {
        isBuildingPurchasing = buildingPurchasing;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean.potentialPromotionsBean> getPotentialPromotions() {
        return potentialPromotions;
    }

    public void setPotentialPromotions(List<ChildBean.potentialPromotionsBean> potentialPromotions) {
        this.potentialPromotions = potentialPromotions;
    }

    public Boolean getWaitPullPrice() {
        return waitPullPrice;
    }

    public void setWaitPullPrice(Boolean waitPullPrice) {
        this.waitPullPrice = waitPullPrice;
    }

    public ChildBean.priceBean getPrice() {
        return price;
    }

    public void setPrice(ChildBean.priceBean price) {
        this.price = price;
    }

    public List<ChildBean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ChildBean.ImagesBean> images) {
        this.images = images;
    }


    public List<ChildBean.couponPromotionsBean> getCouponPromotions() {
        return couponPromotions;
    }

    public void setCouponPromotions(List<ChildBean.couponPromotionsBean> couponPromotions) {
        this.couponPromotions = couponPromotions;
    }

    /**
     * Prints only a subset of the fields, among them images, child, name, code, prices and flags.
     */
    @NonNull
    @Override
    public String toString() {
        return "ResultsBean{" +
                "images=" + images +
                ", child=" + child +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", potentialPromotions=" + potentialPromotions +
                ", waitPullPrice=" + waitPullPrice +
                ", medicineType='" + medicineType + '\'' +
                ", price=" + price +
                ", gpcBusiness=" + gpcBusiness +
                ", isBuildingPurchasing=" + isBuildingPurchasing +
                ", jyfwmsg='" + jyfwmsg + '\'' +
                ", priceRange=" + priceRange +
                ", gpcProductType='" + gpcProductType + '\'' +
                '}';
    }

    public List<OtherPromotion> getOtherPromotions() {
        return otherPromotions;
    }

    public void setOtherPromotions(List<OtherPromotion> otherPromotions) {
        this.otherPromotions = otherPromotions;
    }

    /**
     * One variant of the product; besides its data it decides which tags, price text and stock
     * overlays to show and writes them into the views passed to its show methods.
     */
    public static class ChildBean {


        private String code;
        private String name;
        private List<potentialPromotionsBean> potentialPromotions;
        private Boolean waitPullPrice;
        private List<couponPromotionsBean> couponPromotions;

        public String getActiveType() {
            return activeType;
        }

        public void setActiveType(String activeType) {
            this.activeType = activeType;
        }

        private String activeType;
        public String getActivityFrameUrl() {
            return activityFrameUrl;
        }

        public void setActivityFrameUrl(String activityFrameUrl) {
            this.activityFrameUrl = activityFrameUrl;
        }

        private String activityFrameUrl;

        private List<OtherPromotion> otherPromotions;


        public List<OtherPromotion> getOtherPromotions() {
            return otherPromotions;
        }

        public void setOtherPromotions(List<OtherPromotion> otherPromotions) {
            this.otherPromotions = otherPromotions;
        }

        public String getStmemo() {
            return stmemo;
        }

        public void setStmemo(String stmemo) {
            this.stmemo = stmemo;
        }

        private String stmemo;

        public String getGpcProductType() {
            return gpcProductType;
        }

        public void setGpcProductType(String gpcProductType) {
            this.gpcProductType = gpcProductType;
        }

        private String gpcProductType;


        private String medicineType;
        private priceBean price;
        private Boolean gpcBusiness;

        public Boolean getMultidimensional() {
            return multidimensional;
        }

        public void setMultidimensional(Boolean multidimensional) {
            this.multidimensional = multidimensional;
        }

        private Boolean isBuildingPurchasing;
        private Boolean multidimensional;

        public String getJyfwmsg() {
            return jyfwmsg;
        }

        public void setJyfwmsg(String jyfwmsg) {
            this.jyfwmsg = jyfwmsg;
        }

        /**
         * Returns an empty string instead of null, so callers can concatenate or measure the
         * specification without a null check.
         */
        public String getSpecification() {
            if (this.specification == null)
                return "";
            return this.specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        private String jyfwmsg;
        private String specification;

        public Object getPreSaleActivity() {
            return this.preSaleActivity;
        }

        public void setPreSaleActivity(Object preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        private Object preSaleActivity;


        public String getStoreCondition() {
            return storeCondition;
        }

        public void setStoreCondition(String storeCondition) {
            this.storeCondition = storeCondition;
        }

        private String storeCondition;

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        private String manufacturer;



        /**
         * Set only when a variant has several prices; showPrice reads it only when
         * multidimensional is true.
         */
        private ChildBean.PriceRangeBean priceRange;

        public String getSpecificNum() {
            return specificNum;
        }

        public void setSpecificNum(String specificNum) {
            this.specificNum = specificNum;
        }

        /**
         * Purchase-limit quantity kept as text; isLimitPurchase parses it as an int.
         */
        private String specificNum;

        private stockBean stock;

        public void setNo04(Boolean no04) {
            isNo04 = no04;
        }

        /**
         * Backs both the 含特 label in showLabel and in showOtherLabel; null counts as false in
         * both.
         */
        private Boolean isNo04;
        private List<Object> mjPromotions;


        public stockBean getStock() {
            return stock;
        }

        public void setStock(stockBean stock) {
            this.stock = stock;
        }

        public List<Object> getMjPromotions() {
            return mjPromotions;
        }

        public void setMjPromotions(List<Object> mjPromotions) {
            this.mjPromotions = mjPromotions;
        }



        public PriceRangeBean getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(PriceRangeBean priceRange) {
            this.priceRange = priceRange;
        }

        /**
         * Lowest and highest price of a multi-price variant; showPrice compares their numeric
         * values and shows their formatted strings.
         */
        public static class PriceRangeBean {

            private PriceBean maxPrice;
            private PriceBean minPrice;

            public PriceBean getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(PriceBean maxPrice) {
                this.maxPrice = maxPrice;
            }

            public PriceBean getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(PriceBean minPrice) {
                this.minPrice = minPrice;
            }

            public static class PriceBean {

                private String formattedValue;
                private Double value;

                public String getFormattedValue() {
                    return formattedValue;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }

                public Double getValue() {
                    return value;
                }

                public void setValue(Double value) {
                    this.value = value;
                }
            }
        }

        public static class ImagesBean {
            private String format;
            private String imageType;
            private String url;

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getImageType() {
                return imageType;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * True only for an image whose type is PRIMARY and whose format is product, with both
             * compared exactly; showPic loads the first image that passes this test.
             */
            public Boolean isImageUrl() {
                return TextUtils.equals(imageType, "PRIMARY") && TextUtils.equals(format, "product");
            }
        }

        /**
         * One promotion that may apply to the variant; the code reads only the first entry of the
         * list.
         */
        public static class potentialPromotionsBean {

            private String label;
            private String targetPrice;
            private String description;
            private String memo;
            private String title;
            private Boolean mcpAction;
            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Boolean getMcpAction() {
                return mcpAction;
            }

            public void setMcpAction(Boolean mcpAction) {
                this.mcpAction = mcpAction;
            }

            /**
             * The four label values that count as a price-changing promotion; showPrice needs this
             * to be true, plus a non-empty target price, before it strikes through the normal
             * price.
             */
            public Boolean hasDiscount() {
                if ("fixedPrice".equals(label)||"fixedDiscount".equals(label)||"percentageDiscount".equals(label)||"seckillPrice".equals(label)){
                    return true;
                }
                return false;
            }
            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Each call passes the stored raw string through BigDecimalUtil.roundToTwoDecimals;
             * the raw value itself is not changed, and toString prints it unrounded.
             */
            public String getTargetPrice() {
                String value = BigDecimalUtil.roundToTwoDecimals(targetPrice);
                return value;
            }

            public void setTargetPrice(String targetPrice) {
                this.targetPrice = targetPrice;
            }


            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @NonNull
            @Override
            public String toString() {
                return "potentialPromotionsBean{" +
                        "label='" + label + '\'' +
                        ", targetPrice='" + targetPrice + '\'' +
                        ", description='" + description + '\'' +
                        ", memo='" + memo + '\'' +
                        ", title='" + title + '\'' +
                        ", mcpAction=" + mcpAction +
                        '}';
            }
        }

        public static class couponPromotionsBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * Price of a variant; formattedValue is what showPrice parses and displays, while value
         * drives the zero-price check and the DecimalFormat path.
         */
        public static class priceBean {
            private String formattedValue;

            public Double getValue() {
                return value;
            }

            public void setValue(Double value) {
                this.value = value;
            }

            private Double value;

            public String getFormattedValue() {
                return formattedValue;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            @NonNull
            @Override
            public String toString() {
                return "priceBean{" +
                        "formattedValue='" + formattedValue + '\'' +
                        ", value=" + value +
                        '}';
            }
        }

        /**
         * Stock data used by the display checks: stockLevel in isShowCart (above 0) and
         * showImageBg (exactly 0), constqty in isLimitPurchase and effectiveFlag in
         * isUsefulProduct.
         */
        public static class stockBean{
            /**
             * A primitive, so it is 0 when the source data leaves it unset, and showImageBg then
             * treats the variant as out of stock.
             */
            private long stockLevel;
            private String useful;
            private String constqty;
            private Boolean effectiveFlag;

            /**
             * Returns an empty string instead of null.
             */
            public String getUseful() {
                if (this.useful == null)
                    return "";
                return this.useful;
            }

            public void setUseful(String useful) {
                this.useful = useful;
            }

            public String getConstqty() {
                return constqty;
            }

            public void setConstqty(String constqty) {
                this.constqty = constqty;
            }

            public Boolean getEffectiveFlag() {
                return effectiveFlag;
            }

            public void setEffectiveFlag(Boolean effectiveFlag) {
                this.effectiveFlag = effectiveFlag;
            }

            public long getStockLevel() {
                return stockLevel;
            }

            public void setStockLevel(long stockLevel) {
                this.stockLevel = stockLevel;
            }

            @NonNull
            @Override
            public String toString() {
                return "stockBean{" +
                        "stockLevel=" + stockLevel +
                        ", useful='" + useful + '\'' +
                        ", constqty='" + constqty + '\'' +
                        ", effectiveFlag=" + effectiveFlag +
                        '}';
            }
        }

        /**
         * Only the first potential promotion is read, and only when gpcBusiness is true. A first
         * label of fixedPrice gives 特价, seckillPrice gives 秒杀, and any other label, an empty list
         * or a non-true gpcBusiness falls back to 必抢.
         */
        public String getPromotionLabelStr(){
            if (getGpcBusiness() != null && getGpcBusiness()) {

                if (potentialPromotions != null && potentialPromotions.size()>0 && potentialPromotions.get(0) != null){
                    String label = potentialPromotions.get(0).getLabel();
                    if ("fixedPrice".equals(label)){
                        return "特价";
                    }else if ("seckillPrice".equals(label)){
                        return "秒杀";
                    }
                    return "必抢";
                }
            }
            return "必抢";
        }

        /**
         * Returns the purchase-relation text, or an empty string when nothing should be shown.
         * gpcBusiness false with buildingPurchasing null or true gives jyfwmsg, or 无经营范围 if that
         * is empty. gpcBusiness false with buildingPurchasing false keeps 无采购关系. gpcBusiness null,
         * or buildingPurchasing null or true, gives an empty string. gpcBusiness true with
         * buildingPurchasing false keeps 无采购关系.
         */
        public String getBuyRelation(){
            String buyRelation="无采购关系";
            if (getGpcBusiness() != null && !getGpcBusiness()){
                if (getBuildingPurchasing()==null || getBuildingPurchasing()) {
                    if (TextUtils.isEmpty(getJyfwmsg())){
                        buyRelation = "无经营范围";
                    }else{
                        buyRelation = getJyfwmsg();
                    }
                }
            }else if (getGpcBusiness() == null || getBuildingPurchasing()==null || getBuildingPurchasing()){
                buyRelation="";
            }
            return buyRelation;
        }

        public Boolean getBuildingPurchasing() {
            return isBuildingPurchasing;
        }

        public void setBuildingPurchasing(Boolean buildingPurchasing) {
            isBuildingPurchasing = buildingPurchasing;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<couponPromotionsBean> getCouponPromotions() {
            return couponPromotions;
        }

        public void setCouponPromotions(List<couponPromotionsBean> couponPromotions) {
            this.couponPromotions = couponPromotions;
        }

        public Boolean getGpcBusiness() {
            return gpcBusiness;
        }

        public void setGpcBusiness(Boolean gpcBusiness) {
            this.gpcBusiness = gpcBusiness;
        }

        public Boolean getWaitPullPrice() {
            return waitPullPrice;
        }

        public void setWaitPullPrice(Boolean waitPullPrice) {
            this.waitPullPrice = waitPullPrice;
        }

        /**
         * Limited when constqty is exactly "1", or when specificNum parses to an int of 0 or more.
         * For example specificNum "3" gives true, "-1" gives false, and "abc" makes parseInt throw
         * and returns false. The constqty test runs first, so a "1" there wins even if specificNum
         * cannot be parsed.
         */
        public Boolean isLimitPurchase(){
            boolean isLimit = false;
            if (getStock()!=null && TextUtils.equals(getStock().getConstqty(),"1")){
                isLimit=true;
                return isLimit;
            }
            if (!TextUtils.isEmpty(getSpecificNum())){
                try{
                    if (Integer.parseInt(getSpecificNum())>=0){
                        isLimit=true;
                        return isLimit;
                    }
                }catch (Exception e){
                    return false;
                }
            }
            return isLimit;
        }

        public Boolean isNo04() {
            return isNo04;
        }

        public String getMedicineType() {
            return medicineType;
        }

        public void setMedicineType(String medicineType) {
            this.medicineType = medicineType;
        }

        public priceBean getPrice() {
            return price;
        }

        public void setPrice(priceBean price) {
            this.price = price;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        private List<ImagesBean> images;



        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<potentialPromotionsBean> getPotentialPromotions() {
            return potentialPromotions;
        }

        public void setPotentialPromotions(List<potentialPromotionsBean> potentialPromotions) {
            this.potentialPromotions = potentialPromotions;
        }

        /**
         * Same mapping as the outer getShowTag, applied to this variant's own medicineType, with
         * -1 when neither string matches.
         */
        public int getShowTag(){
            if ("非处方药".equals(medicineType)){
                return R.drawable.fcfy;
            }
            if ("处方药".equals(medicineType)){
                return R.drawable.cfy;
            }
            return -1;
        }

        /**
         * Shows the cart only when buildingPurchasing and gpcBusiness are both non-null and true
         * and the stock level is above zero; the null checks come first so unboxing cannot fail.
         */
        public Boolean isShowCart(){
            if (getBuildingPurchasing()!=null && getGpcBusiness()!=null && getBuildingPurchasing() && getGpcBusiness() && getStock()!=null && getStock().getStockLevel()>0){
                return true;
            }else{
                return false;
            }
        }
        /**
         * True only when a stock object exists and its effectiveFlag is non-null and true.
         */
        public Boolean isUsefulProduct(){
            if (getStock()!=null && getStock().getEffectiveFlag()!= null && getStock().getEffectiveFlag()){
                return true;
            }else{
                return false;
            }
        }

        /**
         * Unlike hasDiscount, seckillPrice alone does not count here; a first promotion with any
         * other label still shows when its mcpAction is true.
         */
        public Boolean isShowPromotion(){
            Boolean isShow = false;
            if (getGpcBusiness()!=null && getGpcBusiness()) {
                if (potentialPromotions != null && potentialPromotions.size() > 0 && potentialPromotions.get(0) != null) {
                    final String label = potentialPromotions.get(0).getLabel();
                    if ("fixedPrice".equals(label) || "fixedDiscount".equals(label) || "percentageDiscount".equals(label)) {
                        isShow = true;
                    } else if (potentialPromotions.get(0).getMcpAction() != null && potentialPromotions.get(0).getMcpAction()) {
                        isShow = true;
                    }
                }
            }
            return isShow;
        }

        /**
         * Rebuilds the tag row from scratch on each call. The order of addView calls is the order
         * on screen: 含特, then 限购, then at most one promotion tag taken from the first potential
         * promotion.
         */
        public void showLabel(Context context, FlowLayout flowLayout){
            flowLayout.removeAllViews();
            List<potentialPromotionsBean> potentialPromotions = getPotentialPromotions();
            if (isNo04()!=null && isNo04()) {
                flowLayout.addView(buildLabel(context,"含特",R.drawable.label_red,ContextCompat.getColor(context,R.color.white)));
            }
            if (isLimitPurchase()){
                flowLayout.addView(buildLabel(context,"限购",R.drawable.label_limit,ContextCompat.getColor(context,R.color.white)));
            }
            // The promotion tag needs gpcBusiness and buildingPurchasing both true and a non-empty
            // list; the local list read at the top of the method is the same one that
            // getPotentialPromotions returns.
            if (getGpcBusiness()!=null && getGpcBusiness() && potentialPromotions!=null && potentialPromotions.size()>0 && getBuildingPurchasing()!=null && getBuildingPurchasing()) {

                // A null first entry adds no promotion tag, and no later entry is checked.
                if (potentialPromotions.get(0)==null){
                }else if ("fixedPrice".equals(potentialPromotions.get(0).getLabel())) {//特价优先显示
                    if (TextUtils.isEmpty(potentialPromotions.get(0).getMemo())) {
                        flowLayout.addView(buildLabel(context, "特价", R.drawable.bg_red, ContextCompat.getColor(context, R.color.white)));
                    } else {
                        // With a memo, the two-part layout from the three-argument buildLabel is
                        // used, which cuts the memo to five characters.
                        flowLayout.addView(buildLabel(context, "特价", potentialPromotions.get(0).getMemo()));
                    }
                }else if (!TextUtils.isEmpty(potentialPromotions.get(0).getTitle())) {
                    flowLayout.addView(buildLabel(context, potentialPromotions.get(0).getTitle(), R.drawable.bg_6395fe, ContextCompat.getColor(context, R.color.color_6395fe)));
                }

            }


        }

        /**
         * Writes the current price into textViewNewPrice and, for a discount, the struck-through
         * normal price into textViewOldPrice. Both views start cleared and hidden, so nothing from
         * an earlier call remains. With waitPullPrice null, neither branch runs and both views
         * stay empty.
         */
        public void showPrice(TextView textViewOldPrice, TextView textViewNewPrice) {
            textViewNewPrice.setText("");
            textViewOldPrice.setText("");
            textViewOldPrice.setVisibility(View.GONE);
            // setFlags(0) replaces every paint flag, which removes any strike-through and
            // anti-alias left from an earlier call.
            textViewOldPrice.getPaint().setFlags(0);

            // Debug logging only; it does not affect what is displayed.
            Log.e("lvyq-1", getWaitPullPrice()+" xx "+getGpcBusiness()+" ## "+(getPrice() != null ? getPrice().getValue() : null));
            // Waiting for a price shows "--"; the next block needs waitPullPrice false, so the two
            // branches never both run.
            if (getWaitPullPrice() != null && getWaitPullPrice()) {
                textViewNewPrice.setText("--");
            }
            if (getWaitPullPrice() != null && !getWaitPullPrice() && getPrice()!=null) {

                // Zero or a negative value shows 暂无报价; a null value falls through to the
                // formatted-price path.
                if (getPrice().getValue() != null && getPrice().getValue()<=0){
                    textViewNewPrice.setText("暂无报价");
                    textViewOldPrice.setVisibility(View.GONE);
                    textViewOldPrice.getPaint().setFlags(0);
                } else {


                    // A range is shown only when multidimensional is true, both ends exist and
                    // their numeric values differ. For example 10.0 and 25.5 give "min-max" built
                    // from the two formatted strings, while equal ends fall back to the single
                    // price.
                    if (getMultidimensional()!=null && getMultidimensional() && getPriceRange()!=null && getPriceRange().getMinPrice()!=null && getPriceRange().getMaxPrice()!=null && !Objects.equals(getPriceRange().getMinPrice().getValue(), getPriceRange().getMaxPrice().getValue())){
                        textViewNewPrice.setText(String.format("%s-%s", getPriceRange().getMinPrice().getFormattedValue(),getPriceRange().getMaxPrice().getFormattedValue()));
                    }else{
                        // Removes the currency sign so BigDecimal can parse the number. An empty
                        // result shows "--" instead of being parsed.
                        String price = getPrice().getFormattedValue().replace("¥", "");
                        if (!price.isEmpty()){

                            BigDecimal data=new BigDecimal(price);
                            // RoundingMode.DOWN truncates instead of rounding, so "¥12.345"
                            // becomes "12.34", and "12" becomes "12.00".
                            price = data.setScale(2, RoundingMode.DOWN).toString();
                            // The ¥ wrapped in # markers, together with the 0.6f factor and
                            // Typeface.NORMAL, is handed to SpanUtils.applySizeAndStyle, which
                            // returns the styled text that is displayed.
                            textViewNewPrice.setText(SpanUtils.applySizeAndStyle("#¥#" + price, 0.6f, Typeface.NORMAL));
                        }else{
                            textViewNewPrice.setText("--");
                        }
                    }


                        // The promotion override needs a non-empty promotion list and
                        // buildingPurchasing true, and it runs after the base price is written, so
                        // it can replace that text.
                        if (potentialPromotions != null && potentialPromotions.size()>0 && getBuildingPurchasing() != null && getBuildingPurchasing()) { //展示特价
                            Log.e("lvyq0", getPrice().getValue()+" 111 "+getBuyRelation()+" 222 "+getWaitPullPrice()) ;
                            Boolean waitPullPrice = getWaitPullPrice();
                            // targetPrice is read raw here for the emptiness test, while the
                            // displayed value goes through getTargetPrice's rounding.
                            if (potentialPromotions.get(0).hasDiscount()&&!TextUtils.isEmpty(potentialPromotions.get(0).targetPrice)) {
                                textViewOldPrice.setVisibility(View.VISIBLE);
                                // Strike-through is set first because setFlags replaces all flags;
                                // setAntiAlias after it then adds anti-aliasing on top instead of
                                // being wiped out.
                                textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                textViewOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                                // Copies the price already written into the new-price view;
                                // toString keeps only the characters, so the old price loses the
                                // span styling.
                                textViewOldPrice.setText(textViewNewPrice.getText().toString());
                                textViewNewPrice.setText(SpanUtils.applySizeAndStyle("#¥#" + potentialPromotions.get(0).getTargetPrice(),0.6f, Typeface.NORMAL));
                                Log.e("lvyq1", potentialPromotions.get(0).toString());
                            } else if (waitPullPrice != null && waitPullPrice) {
                                textViewNewPrice.setText("--");
                            } else if (getPrice().getValue() != null) {
                                double value = getPrice().value;
                                DecimalFormat df = new DecimalFormat("#.00");
                                String format = df.format(value);
                                textViewNewPrice.setText(SpanUtils.applySizeAndStyle("#¥#" + format,0.6f, Typeface.NORMAL));
                                Log.e("lvyq2", getPrice().toString()+" 222 "+format);
                                Log.e("lvyq3", potentialPromotions.get(0).toString()+" ## "+textViewNewPrice.getText().toString());
                            }
                        }

                }
            }


        }

        /**
         * Rebuilds the tag row in a fixed order: one tag for each recognised promotion label, in
         * list order, then a single 优惠券 tag if any coupon exists (whatever the count), then 限购,
         * 含特, the product-type tag and the cold-storage tag. Each promotion label matches at most
         * one branch, so each promotion adds at most one tag.
         */
        public void showOtherLabel(Context context, FlowLayout flowLayout) {
            flowLayout.removeAllViews();
            List<OtherPromotion> otherPromotions = getOtherPromotions();
            if (otherPromotions!=null && otherPromotions.size()>0){
                for (OtherPromotion otherPromotion:otherPromotions) {
                    // With a memo, 特价 and 满减 use the two-part layout from the three-argument
                    // buildLabel, which cuts the memo to five characters; without one they use a
                    // plain coloured tag.
                    if ("fixedPrice".equals(otherPromotion.getLabel())){//特价
                        if (TextUtils.isEmpty(otherPromotion.getMemo())){
                            flowLayout.addView(buildLabel(context,"特价",R.drawable.bg_label_promotion,Color.parseColor("#FE0036")));
                        }else{
                            flowLayout.addView(buildLabel(context,"特价",otherPromotion.getMemo()));
                        }
                    }
                    if ("seckillPrice".equals(otherPromotion.getLabel())){//秒杀
                        flowLayout.addView(buildLabel(context,"秒杀",R.drawable.bg_label_seckill,Color.parseColor("#E2251B")));
                    }
                    if ("fixedDiscount".equals(otherPromotion.getLabel())){//满减
                        if (TextUtils.isEmpty(otherPromotion.getMemo())){
                            flowLayout.addView(buildLabel(context,"满减",R.drawable.bg_label_promotion,Color.parseColor("#FE0036")));
                        }else{
                            flowLayout.addView(buildLabel(context,"满减",otherPromotion.getMemo()));
                        }
                    }
                    if ("y_given_coupon".equals(otherPromotion.getLabel())){//赠券
                        flowLayout.addView(buildLabel(context,"赠券",R.drawable.bg_label_promotion,Color.parseColor("#FE0036")));
                    }
                    if ("percentageDiscount".equals(otherPromotion.getLabel())){//折扣
                        flowLayout.addView(buildLabel(context,"折扣",R.drawable.bg_label_promotion,Color.parseColor("#FE0036")));
                    }
                }
            }

            List<couponPromotionsBean> couponPromotions = getCouponPromotions();
            if (couponPromotions!=null && couponPromotions.size()>0){
                flowLayout.addView(buildLabel(context,"优惠券",R.drawable.bg_label_promotion,Color.parseColor("#FE0036")));
            }
            if (isLimitPurchase()){
                flowLayout.addView(buildLabel(context,"限购",R.drawable.bg_label_limit,Color.parseColor("#1154F4")));
            }
            if (isNo04()!=null && isNo04()) {
                flowLayout.addView(buildLabel(context,"含特",R.drawable.bg_label_special,Color.parseColor("#FF7A00")));
            }
            // GROUP_PURCHASE and PRESALE are compared exactly, so a differently cased value adds
            // no tag.
            if (this.gpcProductType !=null && this.gpcProductType.equals("GROUP_PURCHASE")){
                flowLayout.addView(buildLabel(context,"套餐",R.drawable.bg_label_group,Color.parseColor("#900BFF")));
            }
            if (this.gpcProductType !=null && this.gpcProductType.equals("PRESALE")){
                flowLayout.addView(buildLabel(context,"预售",R.drawable.bg_label_presale,Color.parseColor("#F75E3B")));
            }
            // Compares the storage condition string exactly; only these two values add a
            // temperature tag.
            if (this.storeCondition !=null && this.storeCondition.equals("冷藏")){
                flowLayout.addView(buildLengcangLable(context));
            }
            if (this.storeCondition !=null && this.storeCondition.equals("冷冻")){
                flowLayout.addView(buildLengdongLable(context));
            }

        }

        /**
         * Takes the first image that passes isImageUrl. With no images, no match, or a matching
         * image with an empty url, it loads the missing-product URL with a placeholder_no_data
         * error drawable. Otherwise it loads siteUrl plus the relative url, with no error drawable
         * set for that request.
         */
        public void showPic(Context context, ImageView imageView) {
            if (getImages() != null && getImages().size() > 0) {
                // The Stream and Optional used here come from the annimon stream library, not
                // java.util.
                Optional<ImagesBean> imagesBeanStreamResult = Stream.of(getImages())
                        .filter(bean -> bean.isImageUrl())
                        .findFirst();
                if (imagesBeanStreamResult.isPresent() && imagesBeanStreamResult.get() != null) {
                    if (TextUtils.isEmpty(((ImagesBean) imagesBeanStreamResult.get()).getUrl())) {
                        Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.drawable.placeholder_no_data).into(imageView);
                    } else {
                        Glide.with(context).load(ApiUrls.siteUrl + ((ImagesBean) imagesBeanStreamResult.get()).getUrl()).into(imageView);
                    }

                } else {
                    Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.drawable.placeholder_no_data).into(imageView);
                }
            } else {
                Glide.with(context).load(ApiUrls.missingProductImageUrl).error(R.drawable.placeholder_no_data).into(imageView);
            }
        }

        /**
         * Shows the stock overlay only when gpcBusiness is true, no price is pending, stock is
         * missing or exactly 0, and there is no presale activity; in every other case the overlay
         * is hidden. Without potential promotions, the picture depends on whether stmemo is empty;
         * with promotions, img_nostock_other is always used.
         */
        public void showImageBg(ImageView imageView){
            if (getGpcBusiness() != null && getGpcBusiness()) {
                Log.e("lvyq8", getWaitPullPrice()+" xx "+getStock()+" xx "+(getStock() != null ? getStock().getStockLevel() : null)+" xx "+getPreSaleActivity()+" xx "+getStmemo());
                if ((getWaitPullPrice() == null || !getWaitPullPrice()) && (getStock() == null || getStock().getStockLevel()==0) && getPreSaleActivity() == null) {
                    imageView.setVisibility(View.VISIBLE);
                    if (getPotentialPromotions()== null || getPotentialPromotions().size()<=0) {
                        Log.e("lvyq8", Boolean.toString(TextUtils.isEmpty(getStmemo())));
                        if (TextUtils.isEmpty(getStmemo())) {
                            imageView.setImageResource(R.mipmap.img_nostock);
                        }else{
                            imageView.setImageResource(R.mipmap.img_nostock_staff_purchasing);
                        }
                    }else {
                        imageView.setImageResource(R.mipmap.img_nostock_other);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

        }

        /**
         * Shows the activity frame only when a frame path is set, loading it from siteUrl plus
         * that path. A failed load hides the view again.
         */
        public void showPicBg(Context context, ImageView imageBg){
            if (!TextUtils.isEmpty(getActivityFrameUrl())) {
                imageBg.setVisibility(View.VISIBLE);
                Glide.with(context).load(ApiUrls.siteUrl+getActivityFrameUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageBg.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal error handling after
                        // the view has been hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into imageBg itself.
                        return false;
                    }
                }).into(imageBg);
            } else {
                imageBg.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Builds a small single-line tag: 9sp text, 12dp height, 2dp padding on the left and right,
     * text centred, and long text ellipsized at the end. The caller supplies the background and
     * the text colour.
     */
    public static TextView buildLabel(Context context,String labelText,int backgroundId,int color) {
        TextView textView = new TextView(context);
        textView.setText(labelText);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
        textView.setTextColor(color);
        textView.setHeight(DensityUtils.dpToPx(context, 12f));
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 2f);
        textView.setPadding(padding, 0, padding, 0);
        textView.setBackgroundResource(backgroundId);
        return textView;
    }

    /**
     * Builds the two-part tag from the layout_label_price layout, with labelText in tv_label and
     * at most the first five characters of packageText in tv_package. For example "满100减20"
     * becomes "满100减". packageText must be non-null; the shown callers only pass a memo after
     * checking it is not empty.
     */
    public static View buildLabel(Context context, String labelText, String packageText) {
        String subString = packageText;
        if (packageText.length() > 5) {
            subString = packageText.substring(0, 5);
        }
        View contentView = View.inflate(context, R.layout.layout_label_price, null);
        TextView labelTv = contentView.findViewById(R.id.tv_label);
        TextView packageTV = contentView.findViewById(R.id.tv_package);
        labelTv.setText(labelText);
        packageTV.setText(subString);
        return contentView;
    }
    /**
     * Builds the 冷藏 tag: blue text inside a 1dp blue outline with 4px corners, and the bingxiang
     * icon in the left drawable slot at its intrinsic size. The spaces around the text keep it off
     * the outline.
     */
    public static View buildLengcangLable(Context context) {
        TextView textView = new TextView(context);
        textView.setText(" 冷藏 ");
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
        textView.setTextColor(Color.parseColor("#358AFE"));
        textView.setHeight(DensityUtils.dpToPx(context, 12f));
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 1f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(padding, Color.parseColor("#498AF6"));
        drawable.setCornerRadius(4f);
        textView.setBackground(drawable);
        Drawable rightDrawable = context.getDrawable(R.mipmap.bingxiang);
        textView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        return textView;
    }
    /**
     * Same build as buildLengcangLable except for the 冷冻 text and the bingdong icon; a style
     * change must be made in both methods.
     */
    public static View buildLengdongLable(Context context) {
        TextView textView = new TextView(context);
        textView.setText(" 冷冻 ");
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
        textView.setTextColor(Color.parseColor("#358AFE"));
        textView.setHeight(DensityUtils.dpToPx(context, 12f));
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 1f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(padding, Color.parseColor("#498AF6"));
        drawable.setCornerRadius(4f);
        textView.setBackground(drawable);
        Drawable rightDrawable = context.getDrawable(R.mipmap.bingdong);
        textView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        return textView;
    }

    /**
     * Holds only a formatted string; the outer price field is typed as ChildBean.priceBean, which
     * also carries the numeric value.
     */
    public static class priceBean {
        private String formattedValue;

        public String getFormattedValue() {
            return formattedValue;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }
    }
}
