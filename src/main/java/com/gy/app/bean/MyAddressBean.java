/*
 * Holds a list of address records plus nested value types for city, district, region and delivery
 * options, with no behaviour beyond storing and returning fields. Each getter returns its field as
 * stored and each setter overwrites it with no checks, copies or cross-field updates, so a caller
 * sees exactly the references it passed in. Related values, such as a nested city object and a
 * separate city code, live in independent fields and are never reconciled here. Unset references
 * read as null and unset booleans as false.
 */
package com.gy.app.bean;

import java.util.List;

public class MyAddressBean {
    /**
     * Null until setAddressData is called; the getter hands back this same list object, so adding
     * or removing entries through it changes the bean's contents.
     */
    private List<AddressDataBean> addressData;

    public List<AddressDataBean> getAddressData() {
        return addressData;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getAddressData, and passing null makes the getter return null.
     */
    public void setAddressData(List<AddressDataBean> addressData) {
        this.addressData = addressData;
    }

    /**
     * Static nested, so instances can be created without an enclosing MyAddressBean and placed in
     * the list freely.
     */
    public static class AddressDataBean {

        /**
         * addressId, id and uid are three separate strings; nothing here derives one from another
         * or keeps them equal, so code that looks up an address must know which of the three it is
         * matching on.
         */
        private String addressId;
        /**
         * This and the other primitive boolean fields below start false and stay false unless
         * their setter runs, so a record whose flags were never set reads as neither billing,
         * default, shipping, editable nor visible.
         */
        private boolean billingAddress;
        private String cellphone;
        /**
         * The city object carries its own code and name, while cityCode below is a separate field;
         * setting one leaves the other untouched, so the two can disagree.
         */
        private CityBean city;
        /**
         * Fields typed Object accept a value of any type, so a reader must check the runtime type
         * before casting; a wrong cast fails with ClassCastException in the caller, not in this
         * class.
         */
        private Object cityCode;
        private Object companyName;
        private Object country;
        private boolean defaultAddress;
        private Object deliveryModeCode;
        /**
         * One list of delivery options per address; null when unset and returned by reference,
         * just like addressData.
         */
        private List<DeliveryModesBean> deliveryModes;
        /**
         * As with city, the district object and districtCode are stored apart and never
         * synchronised.
         */
        private DistrictBean district;
        private Object districtCode;
        private boolean editable;
        private Object email;
        private String firstName;
        private Object formattedAddress;
        private Object fullname;
        private String fullnameWithTitle;
        private String id;
        /**
         * A String held alongside the boolean defaultAddress; the two are stored independently, so
         * a caller reading only one of them may get a different answer from one reading the other.
         */
        private String isDefault;
        private Object lastName;
        private Object line1;
        private Object line2;
        private Object phone;
        private Object phone1;
        private Object postalCode;
        /**
         * The region object and regionCode are independent fields, in the same way as city and
         * district.
         */
        private RegionBean region;
        private Object regionCode;
        private boolean shippingAddress;
        private String streetname;
        private String supplierId;
        private Object title;
        private Object titleCode;
        private Object town;
        private String uid;
        private Object useStatus;
        private boolean visibleInAddressBook;

        public String getAddressId() {
            return addressId;
        }

        public String getCellphone() {
            return cellphone;
        }

        public CityBean getCity() {
            return city;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public Object getCountry() {
            return country;
        }

        public Object getDeliveryModeCode() {
            return deliveryModeCode;
        }

        public List<DeliveryModesBean> getDeliveryModes() {
            return deliveryModes;
        }

        public DistrictBean getDistrict() {
            return district;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public Object getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public Object getFormattedAddress() {
            return formattedAddress;
        }

        public Object getFullname() {
            return fullname;
        }

        public String getFullnameWithTitle() {
            return fullnameWithTitle;
        }

        public String getId() {
            return id;
        }

        /**
         * The getter name comes straight from the field name, so this bean property is called
         * isDefault and is a String, distinct from the boolean property defaultAddress read
         * through isDefaultAddress.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public Object getLastName() {
            return lastName;
        }

        public Object getLine1() {
            return line1;
        }

        public Object getLine2() {
            return line2;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getPhone1() {
            return phone1;
        }

        public Object getPostalCode() {
            return postalCode;
        }

        public RegionBean getRegion() {
            return region;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public String getStreetname() {
            return streetname;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public Object getTitle() {
            return title;
        }

        public Object getTitleCode() {
            return titleCode;
        }

        public Object getTown() {
            return town;
        }

        public String getUid() {
            return uid;
        }

        public Object getUseStatus() {
            return useStatus;
        }

        /**
         * Boolean getters use the is prefix, so under JavaBeans naming their properties are
         * billingAddress, defaultAddress, editable, shippingAddress and visibleInAddressBook.
         */
        public boolean isBillingAddress() {
            return billingAddress;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isShippingAddress() {
            return shippingAddress;
        }

        public boolean isVisibleInAddressBook() {
            return visibleInAddressBook;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setBillingAddress(boolean billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        /**
         * Changes only defaultAddress; the isDefault string keeps whatever value it had before.
         */
        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setDeliveryModeCode(Object deliveryModeCode) {
            this.deliveryModeCode = deliveryModeCode;
        }

        /**
         * Stores the given reference, including null, without copying, so the caller and this
         * record share one list.
         */
        public void setDeliveryModes(List<DeliveryModesBean> deliveryModes) {
            this.deliveryModes = deliveryModes;
        }

        public void setDistrict(DistrictBean district) {
            this.district = district;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setFormattedAddress(Object formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public void setFullname(Object fullname) {
            this.fullname = fullname;
        }

        public void setFullnameWithTitle(String fullnameWithTitle) {
            this.fullnameWithTitle = fullnameWithTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accepts any string, including null or empty; no link to the boolean default flag is
         * made.
         */
        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public void setLine1(Object line1) {
            this.line1 = line1;
        }

        public void setLine2(Object line2) {
            this.line2 = line2;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setPhone1(Object phone1) {
            this.phone1 = phone1;
        }

        public void setPostalCode(Object postalCode) {
            this.postalCode = postalCode;
        }

        public void setRegion(RegionBean region) {
            this.region = region;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setShippingAddress(boolean shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setStreetname(String streetname) {
            this.streetname = streetname;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setTitleCode(Object titleCode) {
            this.titleCode = titleCode;
        }

        public void setTown(Object town) {
            this.town = town;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUseStatus(Object useStatus) {
            this.useStatus = useStatus;
        }

        public void setVisibleInAddressBook(boolean visibleInAddressBook) {
            this.visibleInAddressBook = visibleInAddressBook;
        }

        /**
         * One delivery option; code and name are typed String, while deliveryCost and description
         * accept any object and need a type check before use.
         */
        public static class DeliveryModesBean {

            private String code;
            private Object deliveryCost;
            private Object description;
            private String name;

            public String getCode() {
                return code;
            }

            public Object getDeliveryCost() {
                return deliveryCost;
            }

            public Object getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDeliveryCost(Object deliveryCost) {
                this.deliveryCost = deliveryCost;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * DistrictBean and CityBean declare the same two String fields but are separate types, so
         * one cannot be passed where the other is expected without copying code and name across.
         */
        public static class DistrictBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CityBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * isocode and name are Strings while countryIso and isocodeShort accept any object;
         * nothing here ties isocode to isocodeShort or checks their format.
         */
        public static class RegionBean {

            private Object countryIso;
            private String isocode;
            private Object isocodeShort;
            private String name;

            public Object getCountryIso() {
                return countryIso;
            }

            public String getIsocode() {
                return isocode;
            }

            public Object getIsocodeShort() {
                return isocodeShort;
            }

            public String getName() {
                return name;
            }

            public void setCountryIso(Object countryIso) {
                this.countryIso = countryIso;
            }

            public void setIsocode(String isocode) {
                this.isocode = isocode;
            }

            public void setIsocodeShort(Object isocodeShort) {
                this.isocodeShort = isocodeShort;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
