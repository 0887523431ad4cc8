/*
 * Holds the data for one floor of a page: banner code, name, image source and URL strings, a rule
 * string, two lists of ResultsBean items and several fields typed only as Object. Each field has a
 * plain getter and setter that store or return it as given, with no validation or copying. Because
 * the class implements Serializable, Java serialization of an instance also needs every object
 * reachable from it to be serializable, including the list elements and whatever the Object fields
 * hold. The nested DefineProductsDTO is a separate flat holder of product strings that no field
 * here refers to.
 */
package com.gy.app.bean;

import java.io.Serializable;
import java.util.List;

public class Floors implements Serializable {

    /**
     * The list object is stored and returned as given, so changes made through the getter's result
     * are seen by every holder of this Floors; it stays null until set.
     */
    private List<ResultsBean> defineProducts;
    private String floorBannerCode;
    private String floorBannerName;
    private String floorBannerSrc;
    private String floorBannerUrl;
    private String floorRule;
    /**
     * This and the other Object fields below have no fixed type, so a reader must check the
     * runtime type before casting, and a wrong cast fails with ClassCastException.
     */
    private Object groupProductData;
    private String pk;
    private Object productCategory;
    private Object productCategoryData;
    private Object productCodePk;
    private List<ResultsBean> productData;
    private Object promotionActivity;



    /**
     * Flat holder of seven product strings; the price is kept as text, so numeric use needs
     * parsing first, which fails on a null or non-numeric value.
     */
    public static class DefineProductsDTO {


        private String imageCode;
        private String name;
        private String pk;
        private String productName;
        private String productPrice;
        private String productUrl;
        private String src;


        public String getImageCode() {
            return imageCode;
        }

        public String getName() {
            return name;
        }

        public String getPk() {
            return pk;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getSrc() {
            return src;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }



    public List<ResultsBean> getDefineProducts() {
        return defineProducts;
    }

    public String getFloorBannerCode() {
        return floorBannerCode;
    }

    public String getFloorBannerName() {
        return floorBannerName;
    }

    public String getFloorBannerSrc() {
        return floorBannerSrc;
    }

    public String getFloorBannerUrl() {
        return floorBannerUrl;
    }

    public String getFloorRule() {
        return floorRule;
    }

    public Object getGroupProductData() {
        return groupProductData;
    }

    public String getPk() {
        return pk;
    }

    public Object getProductCategory() {
        return productCategory;
    }

    public Object getProductCategoryData() {
        return productCategoryData;
    }

    public Object getProductCodePk() {
        return productCodePk;
    }

    public List<ResultsBean> getProductData() {
        return productData;
    }

    public Object getPromotionActivity() {
        return promotionActivity;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list show through
     * getDefineProducts.
     */
    public void setDefineProducts(List<ResultsBean> defineProducts) {
        this.defineProducts = defineProducts;
    }

    public void setFloorBannerCode(String floorBannerCode) {
        this.floorBannerCode = floorBannerCode;
    }

    public void setFloorBannerName(String floorBannerName) {
        this.floorBannerName = floorBannerName;
    }

    public void setFloorBannerSrc(String floorBannerSrc) {
        this.floorBannerSrc = floorBannerSrc;
    }

    public void setFloorBannerUrl(String floorBannerUrl) {
        this.floorBannerUrl = floorBannerUrl;
    }

    public void setFloorRule(String floorRule) {
        this.floorRule = floorRule;
    }

    public void setGroupProductData(Object groupProductData) {
        this.groupProductData = groupProductData;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setProductCategory(Object productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCategoryData(Object productCategoryData) {
        this.productCategoryData = productCategoryData;
    }

    public void setProductCodePk(Object productCodePk) {
        this.productCodePk = productCodePk;
    }

    public void setProductData(List<ResultsBean> productData) {
        this.productData = productData;
    }

    public void setPromotionActivity(Object promotionActivity) {
        this.promotionActivity = promotionActivity;
    }
}
