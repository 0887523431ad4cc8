/*
 * Holds two lists of pre-sale products, each product carrying display data, images and a pre-sale
 * activity, and adds small derived views of that data for the UI. Getters for sale unit and
 * specification turn null into an empty string, getShowTag picks a drawable from the medicine
 * type, and showPicBg loads the activity frame image into a view through Glide. The activity part
 * rounds some price strings through BigDecimalUtil on read and answers status checks by comparing
 * status and type codes with fixed strings. Setters store values as given, with no checks.
 */
package com.gy.app.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.BigDecimalUtil;

import java.util.List;

/**
 *  预售
 */

public class AdvanceSaleBean {

    /**
     * Package-private, so code in the same package may read or replace these lists without going
     * through the getters.
     */
    List<ProductDatas> b1ProductDatas;
    List<ProductDatas> b2ProductDatas;

    public List<ProductDatas> getB1ProductDatas() {
        return b1ProductDatas;
    }

    public List<ProductDatas> getB2ProductDatas() {
        return b2ProductDatas;
    }

    public void setB1ProductDatas(List<ProductDatas> b1ProductDatas) {
        this.b1ProductDatas = b1ProductDatas;
    }

    public void setB2ProductDatas(List<ProductDatas> b2ProductDatas) {
        this.b2ProductDatas = b2ProductDatas;
    }

    public static class ProductDatas {

        private String activityFrameUrl;
        private String activityTypeCode;
        private String code;
        private List<ImagesBean> images;
        private String medicineType; //处方药    非处方药
        private String name;
        private PreSaleActivityBean preSaleActivity;
        private String saleUnit;
        private String specification;

        public String getActivityFrameUrl() {
            return activityFrameUrl;
        }

        public String getActivityTypeCode() {
            return activityTypeCode;
        }

        public String getCode() {
            return code;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getMedicineType() {
            return medicineType;
        }

        public String getName() {
            return name;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public String getSaleUnit() {
            // Returns "" for null so the value can be shown or concatenated without a null check.
            return (saleUnit != null ? saleUnit : "");
        }

        /**
         * Maps the medicine type text to a box icon resource id: the non-prescription text gives
         * the yellow box, the prescription text gives the red box, and any other value, null
         * included, gives -1, which callers must check before using it as a resource.
         */
        public int getShowTag() {
            if ("非处方药".equals(medicineType)) {
                return R.drawable.ic_yellow_box;
            } else if ("处方药".equals(medicineType)) {
                return R.drawable.ic_red_box;
            }
            return -1;
        }

        public String getSpecification() {
            // Same null-to-empty rule as the sale unit.
            return (specification != null ? specification : "");
        }

        public void setActivityFrameUrl(String activityFrameUrl) {
            this.activityFrameUrl = activityFrameUrl;
        }

        public void setActivityTypeCode(String activityTypeCode) {
            this.activityTypeCode = activityTypeCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setMedicineType(String medicineType) {
            this.medicineType = medicineType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * 初始化背景
         */
        public void showPicBg(Context context, ImageView iv_prod_bg) {
            // An empty or null frame path hides the view at once and starts no load.
            if (!TextUtils.isEmpty(getActivityFrameUrl())) {
                // The view is made visible before the load finishes, so it shows whatever it
                // already holds until Glide replaces it.
                iv_prod_bg.setVisibility(View.VISIBLE);
                // The frame path is relative and is appended to ApiUrls.siteUrl to form the full
                // address.
                Glide.with(context)
                        .load(ApiUrls.siteUrl + getActivityFrameUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A failed load hides the view again; returning false lets Glide
                                // go on with its usual failure handling on the target.
                                iv_prod_bg.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false leaves Glide to put the loaded drawable into the
                                // view itself.
                                return false;
                            }
                        })
                        .into(iv_prod_bg);

            } else {
                iv_prod_bg.setVisibility(View.GONE);
            }

        }

        public static class PreSaleActivityBean {

            private long bookEndTime;
            private long bookStartTime;
            private long deliveryEndDate;
            private String firstPayAmount;//预付价格
            private String maxPrice;//原价
            private long minOrderQuantity;
            private String price;//现价
            private String progress;
            private StatusBean status;
            private TypeBean type;

            public long getBookEndTime() {
                return bookEndTime;
            }

            public long getBookStartTime() {
                return bookStartTime;
            }

            public long getDeliveryEndDate() {
                return deliveryEndDate;
            }

            public String getFirstPayAmount() {
                // The stored text goes through BigDecimalUtil.roundToTwoDecimals on every read;
                // the field itself keeps the raw value.
                return BigDecimalUtil.roundToTwoDecimals(firstPayAmount);
            }

            public String getMaxPrice() {
                return BigDecimalUtil.roundToTwoDecimals(maxPrice);
            }

            public long getMinOrderQuantity() {
                return minOrderQuantity;
            }

            public String getPrice() {
                // Returned as stored, without the rounding applied to the first pay amount and the
                // max price.
                return price;
            }

            public String getProgress() {
                return progress;
            }

            public StatusBean getStatus() {
                return status;
            }

            public TypeBean getType() {
                return type;
            }

            /**
             * True only when a status is present and its code is exactly ONLINE; a null status or
             * code gives false.
             */
            public Boolean isOnline() {
                if (getStatus() != null && ("ONLINE".equals(getStatus().getCode()))) {
                    return true;
                }
                return false;
            }
            public Boolean isOriginalPriceShow() {
                // Only types with code B1 or S1 can show an original price; any other type, or a
                // null type, returns false at once.
                if(getType() !=null && ("B1".equals(getType().code) || "S1".equals(getType().code))){
                    try {
                        // Shows the original price only when it parses higher than the current
                        // price, e.g. max "12.50" against price "9.90" gives true, while equal
                        // values give false.
                        if(!TextUtils.isEmpty(getMaxPrice()) && Double.parseDouble(getMaxPrice()) > Double.parseDouble(getPrice())){
                            return true;
                        }
                    } catch (Exception ignored) {}
                }
                return false;
            }

            public Boolean isStart() {
                // Same check as isOnline, but for the STARTED code.
                if (getStatus() != null && ("STARTED".equals(getStatus().getCode()))) {
                    return true;
                }
                return false;
            }

            public void setBookEndTime(long bookEndTime) {
                this.bookEndTime = bookEndTime;
            }

            public void setBookStartTime(long bookStartTime) {
                this.bookStartTime = bookStartTime;
            }

            public void setDeliveryEndDate(long deliveryEndDate) {
                this.deliveryEndDate = deliveryEndDate;
            }

            public void setFirstPayAmount(String firstPayAmount) {
                this.firstPayAmount = firstPayAmount;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setMinOrderQuantity(long minOrderQuantity) {
                this.minOrderQuantity = minOrderQuantity;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            public void setType(TypeBean type) {
                this.type = type;
            }

            public static class StatusBean {

                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }

            public static class TypeBean {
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
         * Images are matched against fixed type and format values through isImageUrl rather than
         * by position in the list.
         */
        public static class ImagesBean {

            private String format;
            private String imageType;
            private String url;

            public String getFormat() {
                return format;
            }

            public String getImageType() {
                return imageType;
            }

            public String getUrl() {
                return url;
            }

            /**
             * True only for an image whose type is PRIMARY and whose format is product;
             * TextUtils.equals handles nulls without throwing, so a missing field just gives
             * false.
             */
            public Boolean isImageUrl() {
                if (TextUtils.equals(imageType, "PRIMARY") && TextUtils.equals(format, "product")) {
                    return true;
                }
                return false;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setImageType(String imageType) {
                this.imageType = imageType;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
