/*
 * Holds one product entry for a list: trade name, specification, manufacturer, validity time,
 * product code, unit price name and image address. Every field is a String, so implementing
 * Serializable lets the whole object be written to an object stream or passed wherever a
 * Serializable is required. Getters return fields as stored, or null if never set.
 */
package com.gy.app.bean;

import java.io.Serializable;

/*商品列表*/
public class CommodityBean implements Serializable {

    /**
     * 商品商标名称
     */
    private String tradeName;
    /**
     * 规格
     */
    private String specification;
    /**
     * 生产商名称
     */
    private String manufacturersName;
    /**
     * 效期
     */
    private String validityTime;
    /**
     * 商品编码
     */
    private String productCode;
    /**
     * 单位价名称
     */
    private String unitPriceName;

    /**
     * 图片地址
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getManufacturersName() {
        return manufacturersName;
    }

    public void setManufacturersName(String manufacturersName) {
        this.manufacturersName = manufacturersName;
    }

    /**
     * Returned as stored text with no date parsing, so its format is whatever the setter received.
     */
    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * No link to a numeric price exists here; only the name text is held.
     */
    public String getUnitPriceName() {
        return unitPriceName;
    }

    public void setUnitPriceName(String unitPriceName) {
        this.unitPriceName = unitPriceName;
    }
}
