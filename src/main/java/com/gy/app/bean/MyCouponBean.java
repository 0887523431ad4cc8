/*
 * Groups coupon records into four lists (coupon center, created, expired, used), each typed by its
 * own nested class. The four nested classes declare the same sixteen fields with the same getters
 * and setters, yet are distinct types, so a record from one list cannot be placed in another
 * without copying its fields one by one. Every accessor reads or writes a single field with no
 * validation or conversion; unset lists read as null, unset flags as false and an unset value as
 * 0.0.
 */
package com.gy.app.bean;

import java.util.List;

public class MyCouponBean {

    /**
     * Each list stays null until its setter runs; the getters return the stored list itself, so
     * mutating what they return changes this bean.
     */
    private List<CouponcenterBean> couponcenter;
    private List<CreatedBean> created;
    private List<ExpiredBean> expired;
    private List<UsedBean> used;

    public List<CouponcenterBean> getCouponcenter() {
        return couponcenter;
    }

    public List<CreatedBean> getCreated() {
        return created;
    }

    public List<ExpiredBean> getExpired() {
        return expired;
    }

    public List<UsedBean> getUsed() {
        return used;
    }

    /**
     * This and the other three setters store the reference passed in, so the caller and the bean
     * share one list afterwards; passing null clears it.
     */
    public void setCouponcenter(List<CouponcenterBean> couponcenter) {
        this.couponcenter = couponcenter;
    }

    public void setCreated(List<CreatedBean> created) {
        this.created = created;
    }

    public void setExpired(List<ExpiredBean> expired) {
        this.expired = expired;
    }

    public void setUsed(List<UsedBean> used) {
        this.used = used;
    }

    /**
     * Static nested, so it can be created without a MyCouponBean instance.
     */
    public static class ExpiredBean {

        /**
         * applied, isDiscount and isMatch are primitive booleans, so they read false until set and
         * cannot express an unknown state.
         */
        private boolean applied;
        private String couponCode;
        private String couponId;
        /**
         * delta and imageUrl are typed Object and accept any value; callers must check the runtime
         * type before casting.
         */
        private Object delta;
        private String description;
        /**
         * Start and end dates are kept as plain strings and are never parsed or compared here, so
         * nothing ensures endDate falls after startDate or that either is a valid date.
         */
        private String endDate;
        private Object imageUrl;
        /**
         * A field named isDiscount yields the accessors isIsDiscount and setIsDiscount, so under
         * JavaBeans naming the property keeps the name isDiscount; isMatch works the same way.
         */
        private boolean isDiscount;
        private boolean isMatch;
        private String name;
        private String startDate;
        /**
         * status and type are free strings; no set of allowed values is enforced by this class.
         */
        private String status;
        private String supplier;
        private String type;
        private String url;
        /**
         * A primitive double, so it reads 0.0 when never set and cannot show that a value is
         * absent the way a null could.
         */
        private double value;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public Object getDelta() {
            return delta;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public double getValue() {
            return value;
        }

        public boolean isApplied() {
            return applied;
        }

        /**
         * The doubled is prefix follows from the field name; renaming either the field or this
         * accessor changes the property name seen by anything that maps bean properties by name.
         */
        public boolean isIsDiscount() {
            return isDiscount;
        }

        public boolean isIsMatch() {
            return isMatch;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDelta(Object delta) {
            this.delta = delta;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsMatch(boolean isMatch) {
            this.isMatch = isMatch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Any double is accepted, including negative values, NaN and infinities.
         */
        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Same sixteen fields and accessors as ExpiredBean, but a separate type; a field added or
     * renamed in one of the four classes is not reflected in the other three, so they drift apart
     * unless edited together.
     */
    public static class UsedBean {

        private boolean applied;
        private String couponCode;
        private String couponId;
        /**
         * Typed Object like its counterparts in the other three classes, so it accepts any value
         * with no conversion.
         */
        private Object delta;
        private String description;
        private String endDate;
        private Object imageUrl;
        private boolean isDiscount;
        private boolean isMatch;
        private String name;
        private String startDate;
        private String status;
        private String supplier;
        private String type;
        private String url;
        /**
         * Reads 0.0 until setValue is called, the same default as in the other coupon classes.
         */
        private double value;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public Object getDelta() {
            return delta;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public double getValue() {
            return value;
        }

        public boolean isApplied() {
            return applied;
        }

        public boolean isIsDiscount() {
            return isDiscount;
        }

        /**
         * Returns the isMatch field; its property name keeps the is prefix, as isIsDiscount does.
         */
        public boolean isIsMatch() {
            return isMatch;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDelta(Object delta) {
            this.delta = delta;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsMatch(boolean isMatch) {
            this.isMatch = isMatch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Static nested type for entries of the couponcenter list, with the same fields as the other
     * three classes; an instance of this class cannot be added to the created, expired or used
     * lists.
     */
    public static class CouponcenterBean {

        private boolean applied;
        private String couponCode;
        private String couponId;
        private Object delta;
        private String description;
        private String endDate;
        private Object imageUrl;
        private boolean isDiscount;
        private boolean isMatch;
        private String name;
        private String startDate;
        /**
         * A free string with no validation; this class does not compare it with the list the
         * record sits in, so a record's status and its list can disagree.
         */
        private String status;
        private String supplier;
        private String type;
        private String url;
        private double value;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public Object getDelta() {
            return delta;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public double getValue() {
            return value;
        }

        public boolean isApplied() {
            return applied;
        }

        public boolean isIsDiscount() {
            return isDiscount;
        }

        public boolean isIsMatch() {
            return isMatch;
        }

        /**
         * Only flips this one flag; no other field depends on it here.
         */
        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDelta(Object delta) {
            this.delta = delta;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsMatch(boolean isMatch) {
            this.isMatch = isMatch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Static nested type for entries of the created list, declaring the same fields and accessors
     * as the other three coupon classes.
     */
    public static class CreatedBean {

        private boolean applied;
        private String couponCode;
        private String couponId;
        private Object delta;
        private String description;
        /**
         * As in the sibling classes, the date is a raw string that is stored and returned
         * unchanged.
         */
        private String endDate;
        private Object imageUrl;
        private boolean isDiscount;
        private boolean isMatch;
        private String name;
        private String startDate;
        private String status;
        private String supplier;
        private String type;
        private String url;
        private double value;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public Object getDelta() {
            return delta;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public double getValue() {
            return value;
        }

        public boolean isApplied() {
            return applied;
        }

        public boolean isIsDiscount() {
            return isDiscount;
        }

        public boolean isIsMatch() {
            return isMatch;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setDelta(Object delta) {
            this.delta = delta;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setIsMatch(boolean isMatch) {
            this.isMatch = isMatch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Stores the value as given with no rounding or range check.
         */
        public void setValue(double value) {
            this.value = value;
        }
    }
}
