/*
 * Holds one coupon record as flat fields, each stored by a setter and returned unchanged by its
 * getter. Start and end dates appear twice, as a long and as a string, and the two forms are set
 * separately with no conversion between them.
 */
package com.gy.app.bean;

public class MyCouponCenterBean {

    private String couponId;
    private String description;
    /**
     * A primitive long, so it reads 0 until set; setEndDate does not touch endDateStr, so the pair
     * can disagree if only one of them is updated.
     */
    private long endDate;
    private String endDateStr;
    /**
     * Typed Object, so it accepts any value and a reader must check its type before casting.
     */
    private Object imageUrl;
    private boolean isDiscount;
    /**
     * Fields named isShow and isDiscount yield the accessors isIsShow/setIsShow and
     * isIsDiscount/setIsDiscount, so their bean property names keep the is prefix.
     */
    private boolean isShow;
    private String name;
    private long startDate;
    private String startDateStr;
    private String status;
    private String supplier;
    private String url;
    /**
     * Reads 0.0 when never set; no range check is applied.
     */
    private double value;

    public String getCouponId() {
        return couponId;
    }

    public String getDescription() {
        return description;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getUrl() {
        return url;
    }

    public double getValue() {
        return value;
    }

    public boolean isIsDiscount() {
        return isDiscount;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDiscount(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like setEndDate, updates only the long form; startDateStr keeps its earlier value.
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
