/*
 * Groups customer group details, a list of B2B units, a region list, three numbered qualification
 * entries and a further list of entries. Java serialization of this class needs every held type to
 * be serializable, which is why each nested type and QualificationDataBean implement Serializable.
 * The unit and region types also implement the picker library's IPickerViewData, whose
 * getPickerViewText supplies the text shown for each item, so these lists can feed a picker
 * directly. Top-level getters may return null, while the nested types' getters return empty
 * strings for unset fields.
 */
package com.gy.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class QualificationInfoBean implements Serializable {


    /**
     * May be null; its own getters return empty strings, but this reference itself is not
     * defaulted.
     */
    private GpcCustomerGroupDetailDataBean gpcCustomerGroupDetailData;
    private List<GroupB2BunitDataBean> groupB2BunitData;
    /**
     * The three numbered entries are separate from qualificationDatas; nothing here copies between
     * them or keeps them in step.
     */
    private QualificationDataBean qualificationData1;
    private QualificationDataBean qualificationData2;
    private QualificationDataBean qualificationData3;
    /**
     * Each entry in this list carries its own isSubmitRequire check; nothing here runs it across
     * the list.
     */
    private List<QualificationDataBean> qualificationDatas;
    private List<RegionsBean> regions;

    public GpcCustomerGroupDetailDataBean getGpcCustomerGroupDetailData() {
        return gpcCustomerGroupDetailData;
    }

    public List<GroupB2BunitDataBean> getGroupB2BunitData() {
        return groupB2BunitData;
    }

    public QualificationDataBean getQualificationData1() {
        return qualificationData1;
    }

    public QualificationDataBean getQualificationData2() {
        return qualificationData2;
    }

    public QualificationDataBean getQualificationData3() {
        return qualificationData3;
    }

    public List<QualificationDataBean> getQualificationDatas() {
        return qualificationDatas;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setGpcCustomerGroupDetailData(GpcCustomerGroupDetailDataBean gpcCustomerGroupDetailData) {
        this.gpcCustomerGroupDetailData = gpcCustomerGroupDetailData;
    }

    public void setGroupB2BunitData(List<GroupB2BunitDataBean> groupB2BunitData) {
        this.groupB2BunitData = groupB2BunitData;
    }

    public void setQualificationData1(QualificationDataBean qualificationData1) {
        this.qualificationData1 = qualificationData1;
    }

    public void setQualificationData2(QualificationDataBean qualificationData2) {
        this.qualificationData2 = qualificationData2;
    }

    public void setQualificationData3(QualificationDataBean qualificationData3) {
        this.qualificationData3 = qualificationData3;
    }

    public void setQualificationDatas(List<QualificationDataBean> qualificationDatas) {
        this.qualificationDatas = qualificationDatas;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    /**
     * Every getter maps a null field to an empty string, so callers can concatenate or compare
     * without null checks.
     */
    public static class GpcCustomerGroupDetailDataBean implements Serializable {
        private String address;
        private String businessTyp;
        /**
         * businessTyp and businessTypCode are held separately and are not kept consistent here.
         */
        private String businessTypCode;
        private String cellphone;
        /**
         * regioncode, citycode and cityDistrictcode are stored as independent strings; nothing
         * here checks that they belong together.
         */
        private String cityDistrictcode;
        private String citycode;
        private String firstName;
        private String name;
        private String pk;
        private String regioncode;
        private String streetName;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getBusinessTyp() {
            return businessTyp == null ? "" : businessTyp;
        }

        public String getBusinessTypCode() {
            return businessTypCode == null ? "" : businessTypCode;
        }

        public String getCellphone() {
            return cellphone == null ? "" : cellphone;
        }

        public String getCityDistrictcode() {
            return cityDistrictcode == null ? "" : cityDistrictcode;
        }

        public String getCitycode() {
            return citycode == null ? "" : citycode;
        }

        public String getFirstName() {
            return firstName == null ? "" : firstName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPk() {
            return pk == null ? "" : pk;
        }

        public String getRegioncode() {
            return regioncode == null ? "" : regioncode;
        }

        public String getStreetName() {
            return streetName == null ? "" : streetName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessTyp(String businessTyp) {
            this.businessTyp = businessTyp;
        }

        public void setBusinessTypCode(String businessTypCode) {
            this.businessTypCode = businessTypCode;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCityDistrictcode(String cityDistrictcode) {
            this.cityDistrictcode = cityDistrictcode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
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

        public void setRegioncode(String regioncode) {
            this.regioncode = regioncode;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }
    }

    /**
     * Picker entry that shows its name; pk travels with it but is not displayed.
     */
    public static class GroupB2BunitDataBean implements IPickerViewData, Serializable {
        private String name;
        private String pk;

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Returns "" for an unset pk, so an empty string, not null, marks a unit without one.
         */
        public String getPk() {
            return pk == null ? "" : pk;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        @Override
        public String getPickerViewText() {
            return name == null ? "" : name;
        }
    }

    /**
     * Picker entry for a region: the picker displays name, and isocode is read separately through
     * getIsocode.
     */
    public static class RegionsBean implements IPickerViewData, Serializable {
        private String isocode;
        private String name;

        public String getIsocode() {
            return isocode == null ? "" : isocode;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setIsocode(String isocode) {
            this.isocode = isocode;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name == null ? "" : name;
        }
    }
}
