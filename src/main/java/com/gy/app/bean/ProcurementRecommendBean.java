/*
 * Holds a procurement recommendation result as three lists, doData, doingData and doneData, each
 * of its own nested item type. The class has no logic: every getter returns the stored reference,
 * which is null until the matching setter runs, and every setter keeps the caller's list itself
 * rather than a copy. The three item types carry the same eleven string fields, so code that reads
 * one list can read the others the same way, but their Java types differ and items cannot be moved
 * between lists without copying fields.
 */
package com.gy.app.bean;

import java.util.List;

public class ProcurementRecommendBean {

    /**
     * Never defaulted to an empty list, so callers must check for null before iterating; the same
     * holds for doingData and doneData.
     */
    private List<DoDataBean> doData;
    private List<DoingDataBean> doingData;
    private List<DoneDataBean> doneData;

    /**
     * Returns the live list, so adding or removing items through it changes this bean.
     */
    public List<DoDataBean> getDoData() {
        return doData;
    }

    /**
     * Returns null, not an empty list, when setDoingData was never called or was given null.
     */
    public List<DoingDataBean> getDoingData() {
        return doingData;
    }

    public List<DoneDataBean> getDoneData() {
        return doneData;
    }

    /**
     * Stores the given list by reference; later changes the caller makes to it show through
     * getDoData.
     */
    public void setDoData(List<DoDataBean> doData) {
        this.doData = doData;
    }

    public void setDoingData(List<DoingDataBean> doingData) {
        this.doingData = doingData;
    }

    /**
     * Passing null clears the list, and getDoneData then returns null.
     */
    public void setDoneData(List<DoneDataBean> doneData) {
        this.doneData = doneData;
    }

    /**
     * Item type for the doneData list; its fields match DoingDataBean and DoDataBean one for one,
     * and a change to one of these three classes is not carried to the others.
     */
    public static class DoneDataBean {
        private String address;
        private String businessArea;
        private String businessAttr;
        private String businessScope;
        private String cellphone;
        private String firstName;
        private String name;
        /**
         * pk and uid are separate strings and nothing here ties one to the other.
         */
        private String pk;
        /**
         * status and statusCode are stored independently; no method keeps them consistent, so
         * whoever fills the bean must set both.
         */
        private String status;
        private String statusCode;
        private String uid;

        /**
         * Unlike the qualification beans, these getters return null for an unset field rather than
         * an empty string.
         */
        public String getAddress() {
            return address;
        }

        public String getBusinessArea() {
            return businessArea;
        }

        public String getBusinessAttr() {
            return businessAttr;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getName() {
            return name;
        }

        public String getPk() {
            return pk;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getUid() {
            return uid;
        }

        /**
         * setAddress and the other setters in this type accept null, which the matching getter
         * then returns unchanged.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessArea(String businessArea) {
            this.businessArea = businessArea;
        }

        public void setBusinessAttr(String businessAttr) {
            this.businessAttr = businessAttr;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        /**
         * cellphone is stored exactly as given, with no format or length check.
         */
        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Item type for the doingData list, with the same shape as DoneDataBean.
     */
    public static class DoingDataBean {
        private String address;
        private String businessArea;
        private String businessAttr;
        private String businessScope;
        private String cellphone;
        /**
         * firstName and name are kept as two fields; no getter combines them.
         */
        private String firstName;
        private String name;
        private String pk;
        private String status;
        private String statusCode;
        private String uid;

        public String getAddress() {
            return address;
        }

        public String getBusinessArea() {
            return businessArea;
        }

        public String getBusinessAttr() {
            return businessAttr;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getName() {
            return name;
        }

        public String getPk() {
            return pk;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getUid() {
            return uid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessArea(String businessArea) {
            this.businessArea = businessArea;
        }

        public void setBusinessAttr(String businessAttr) {
            this.businessAttr = businessAttr;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Item type for the doData list, with the same shape as the other two nested types; being
     * static nested classes, they can be created without an outer ProcurementRecommendBean.
     */
    public static class DoDataBean {
        private String address;
        private String businessArea;
        private String businessAttr;
        private String businessScope;
        private String cellphone;
        private String firstName;
        private String name;
        private String pk;
        private String status;
        private String statusCode;
        /**
         * All eleven fields are strings, so any numeric or coded value arrives here as text and is
         * not parsed or checked by this class.
         */
        private String uid;

        public String getAddress() {
            return address;
        }

        public String getBusinessArea() {
            return businessArea;
        }

        public String getBusinessAttr() {
            return businessAttr;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getName() {
            return name;
        }

        public String getPk() {
            return pk;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getUid() {
            return uid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessArea(String businessArea) {
            this.businessArea = businessArea;
        }

        public void setBusinessAttr(String businessAttr) {
            this.businessAttr = businessAttr;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
