/*
 * Models one delivery address to choose from in the cart: contact name and phone, region, city and
 * district objects that each carry a name, a street name, a selection flag and the delivery modes
 * offered for that address. The name and phone getters return "-" for null, and the nested name
 * getters return an empty string for null. That lets getAddressDetail and getAddressName build
 * display text without checking those parts for null.
 */
package com.gy.app.bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车（集合）选择收货地址实体
 */
public class DeliveryAddressesBean implements Serializable {

    /**
     * id : b0ee25ba-642b-47d0-808d-1a24fd2fb80c_adfdba69-1d9c-4de0-b17b-4a06a98af3bd
     * city : {"code":"c9002347-e7b1-4b78-97d8-28c1127386c2","name":"塘沽区"}
     * district : {"code":"33bc0e8c-62fe-4341-bfda-33af4ff4b711","name":"河北"}
     * region : {"isocode":"CN","name":"天津"}
     */

    private String id;
    private String cellphone;
    private cityBean city;
    private districtBean district;
    private String firstName;
    private regionBean region;
    private String streetname;
    /**
     * Starts false, so a new instance counts as unselected until setSelect(true) is called.
     */
    private boolean isSelect = false;
    private List<DeliverModeBean> deliveryModes;

    /**
     * Returns "-" in place of a null phone, so getAddressName prints a dash rather than the word
     * null for this part.
     */
    public String getCellphone() {
        return cellphone == null ? "-" : cellphone;
    }

    public cityBean getCity() {
        return city;
    }

    public List<DeliverModeBean> getDeliveryModes() {
        return deliveryModes;
    }

    public districtBean getDistrict() {
        return district;
    }

    public String getFirstName() {
        return firstName == null ? "-" : firstName;
    }

    public String getId() {
        return id;
    }

    public regionBean getRegion() {
        return region;
    }

    public String getStreetname() {
        return streetname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCity(cityBean cityBean) {
        this.city = cityBean;
    }

    public void setDeliveryModes(List<DeliverModeBean> deliveryModes) {
        this.deliveryModes = deliveryModes;
    }

    public void setDistrict(districtBean district) {
        this.district = district;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegion(regionBean regionBean) {
        this.region = regionBean;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing DeliveryAddressesBean;
     * getName returns "" for a null name.
     */
    public class districtBean implements Serializable {
        /**
         * code : 33bc0e8c-62fe-4341-bfda-33af4ff4b711
         * name : 河北
         */

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Region carries an ISO code where city and district carry a code; like them, its getName
     * turns a null name into "".
     */
    public class regionBean implements Serializable {
        /**
         * isocode : CN
         * name : 天津市
         */

        private String isocode;
        private String name;


        public String getIsocode() {
            return isocode;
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
    }

    public class cityBean implements Serializable {
        /**
         * code : c9002347-e7b1-4b78-97d8-28c1127386c2
         * name : 塘沽区
         */

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Joins the region, city and district names, then the street name, with no separator. A
     * missing object is skipped and a null name adds nothing. Example: region name A, no city,
     * district name C and street D give "ACD".
     */
    public String getAddressDetail() {
        String addressDetail = "";
        if (getRegion() != null)
            addressDetail = addressDetail + getRegion().getName();
        if (getCity() != null)
            addressDetail = addressDetail + getCity().getName();
        if (getDistrict() != null)
            addressDetail = addressDetail + getDistrict().getName();
        return addressDetail + getStreetname();
    }

    /**
     * Joins the first name and the phone with two spaces, each shown as "-" when null; a null name
     * with phone 123 gives "-  123".
     */
    public String getAddressName() {
        return getFirstName() + "  " + getCellphone();
    }

}
