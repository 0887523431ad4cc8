/*
 * Holds one user's profile as a tree of plain data objects. UserInfoBean is the root: one
 * CustomerDataBean, a superCustomrer flag, and a list of SuppliersBeanX. Inside the customer data,
 * a DefaultGroupBean carries a second supplier list of SuppliersBean, and each supplier kind has
 * its own list of qualification entries. Every class only stores what its setters receive and
 * returns it from its getters. No method validates, converts, copies or defaults anything, so
 * callers must fill in the whole tree before anything reads it.
 */
package com.gy.app.bean;

import java.util.List;

/**
 * Root of the tree, with three independent properties. Nothing ties the top-level suppliers list
 * to the list under customerData's defaultGroup, so the two can hold different entries.
 */
public class UserInfoBean {

    /**
     * Stays null until setCustomerData is called, because no constructor or initializer assigns
     * it.
     */
    private CustomerDataBean customerData;
    /**
     * A primitive boolean, so it reads false on a new instance until setSuperCustomrer(true) is
     * called; there is no "unset" state.
     */
    private boolean superCustomrer;
    /**
     * Element type is SuppliersBeanX, not the SuppliersBean used under DefaultGroupBean, so a list
     * of one kind cannot be assigned to the other.
     */
    private List<SuppliersBeanX> suppliers;

    /**
     * Returns the stored CustomerDataBean itself, so setters called on the result change this
     * bean's customer data.
     */
    public CustomerDataBean getCustomerData() {
        return customerData;
    }

    /**
     * May be null, or an empty list, depending on what was set. Check for null before iterating.
     */
    public List<SuppliersBeanX> getSuppliers() {
        return suppliers;
    }

    /**
     * Reads the primitive field directly; false both when never set and when explicitly set to
     * false.
     */
    public boolean isSuperCustomrer() {
        return superCustomrer;
    }

    /**
     * Stores the reference as given, null included, and replaces any previous customer data in
     * full.
     */
    public void setCustomerData(CustomerDataBean customerData) {
        this.customerData = customerData;
    }

    public void setSuperCustomrer(boolean superCustomrer) {
        this.superCustomrer = superCustomrer;
    }

    /**
     * Keeps the caller's list object itself. Elements added or removed through that list later
     * appear here as well, and the same holds for the list returned by getSuppliers.
     */
    public void setSuppliers(List<SuppliersBeanX> suppliers) {
        this.suppliers = suppliers;
    }

    /**
     * Customer record with mostly Object-typed fields, so any value type can be stored in them.
     * Only email, name, name2, phone, pk, uid, useStatus and wxopenid are typed as String.
     * firstLogin and the two orders-permission flags are primitive booleans, and defaultGroup is
     * the only nested structured field.
     */
    public static class CustomerDataBean {

        /**
         * Object-typed fields like this one keep whatever instance the setter receives, whether
         * String, Number, Map or null. Readers must test the runtime type with instanceof before
         * casting, or risk a ClassCastException.
         */
        private Object agreeTermTime;
        private Object agreeTerms;
        private Object annualRev;
        private Object approver;
        private Object city;
        private Object class01;
        private Object class02;
        private Object class03;
        private Object creationtime;
        private Object customerClassTags;
        private Object customerType;
        private Object customid;
        /**
         * Holds the nested group that carries its own supplier list; null until setDefaultGroup is
         * called.
         */
        private DefaultGroupBean defaultGroup;
        private Object department;
        private Object district;
        /**
         * Any string is accepted as given; no format or emptiness check is applied.
         */
        private String email;
        private Object firstChannel;
        /**
         * Defaults to false on a new instance because the field is a primitive boolean.
         */
        private boolean firstLogin;
        private Object gpcCustomerGroup;
        private Object gpcCustomerGroupNum;
        /**
         * Typed Object here, while the supplier classes declare isControl as a primitive boolean.
         * Copying this value into a supplier therefore needs an explicit conversion; a null or a
         * non-Boolean value cannot be passed to their setIsControl directly.
         */
        private Object isControl;
        private Object isStoreAlliance;
        private Object modifiedtime;
        private String name;
        private String name2;
        private Object operationCode;
        private Object password;
        private Object paymentModeCode;
        private Object paymentModes;
        private String phone;
        /**
         * pk and uid are separate strings; nothing here checks that they match or that either is
         * set.
         */
        private String pk;
        private Object preRegisterPhone;
        private Object qualifications;
        private Object region;
        private Object resetPassword;
        private Object salesArea;
        private Object seconedChannel;
        /**
         * Primitive boolean: a bean never given this value reports false, the same as an explicit
         * denial.
         */
        private boolean submitOrdersPermissions;
        private Object supplierId;
        private Object supplierLevel;
        private Object tagCode;
        private String uid;
        private Object unionNo;
        private Object unitPropertyA;
        private Object unitPropertyB;
        private Object unitPropertyC;
        /**
         * Free-form string; no set of allowed values is enforced, so comparisons must allow for
         * null and unexpected text.
         */
        private String useStatus;
        /**
         * Like submitOrdersPermissions, this starts as false and only changes through its setter.
         */
        private boolean viewOrdersPermissions;
        private String wxopenid;
        private Object ywyPhone;
        private Object ywyname;

        public Object getAgreeTermTime() {
            return agreeTermTime;
        }

        public Object getAgreeTerms() {
            return agreeTerms;
        }

        public Object getAnnualRev() {
            return annualRev;
        }

        public Object getApprover() {
            return approver;
        }

        public Object getCity() {
            return city;
        }

        public Object getClass01() {
            return class01;
        }

        public Object getClass02() {
            return class02;
        }

        public Object getClass03() {
            return class03;
        }

        public Object getCreationtime() {
            return creationtime;
        }

        public Object getCustomerClassTags() {
            return customerClassTags;
        }

        public Object getCustomerType() {
            return customerType;
        }

        public Object getCustomid() {
            return customid;
        }

        /**
         * Returns null unless setDefaultGroup was called, so reaching the nested supplier list
         * needs two null checks: this result and its getSuppliers().
         */
        public DefaultGroupBean getDefaultGroup() {
            return defaultGroup;
        }

        public Object getDepartment() {
            return department;
        }

        public Object getDistrict() {
            return district;
        }

        public String getEmail() {
            return email;
        }

        public Object getFirstChannel() {
            return firstChannel;
        }

        public Object getGpcCustomerGroup() {
            return gpcCustomerGroup;
        }

        public Object getGpcCustomerGroupNum() {
            return gpcCustomerGroupNum;
        }

        /**
         * Returns the stored Object unchanged; callers must check for null and for a Boolean
         * before treating it as a flag.
         */
        public Object getIsControl() {
            return isControl;
        }

        /**
         * Untyped, like the same-named field in the supplier classes, so the same type check is
         * needed when reading it.
         */
        public Object getIsStoreAlliance() {
            return isStoreAlliance;
        }

        public Object getModifiedtime() {
            return modifiedtime;
        }

        public String getName() {
            return name;
        }

        public String getName2() {
            return name2;
        }

        public Object getOperationCode() {
            return operationCode;
        }

        public Object getPassword() {
            return password;
        }

        public Object getPaymentModeCode() {
            return paymentModeCode;
        }

        public Object getPaymentModes() {
            return paymentModes;
        }

        public String getPhone() {
            return phone;
        }

        public String getPk() {
            return pk;
        }

        public Object getPreRegisterPhone() {
            return preRegisterPhone;
        }

        public Object getQualifications() {
            return qualifications;
        }

        public Object getRegion() {
            return region;
        }

        public Object getResetPassword() {
            return resetPassword;
        }

        public Object getSalesArea() {
            return salesArea;
        }

        public Object getSeconedChannel() {
            return seconedChannel;
        }

        public Object getSupplierId() {
            return supplierId;
        }

        public Object getSupplierLevel() {
            return supplierLevel;
        }

        public Object getTagCode() {
            return tagCode;
        }

        public String getUid() {
            return uid;
        }

        public Object getUnionNo() {
            return unionNo;
        }

        public Object getUnitPropertyA() {
            return unitPropertyA;
        }

        public Object getUnitPropertyB() {
            return unitPropertyB;
        }

        public Object getUnitPropertyC() {
            return unitPropertyC;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getWxopenid() {
            return wxopenid;
        }

        public Object getYwyPhone() {
            return ywyPhone;
        }

        public Object getYwyname() {
            return ywyname;
        }

        /**
         * Returns the primitive field; false both for "never set" and for an explicit false.
         */
        public boolean isFirstLogin() {
            return firstLogin;
        }

        /**
         * Reads the same primitive field that setSubmitOrdersPermissions writes; no other method
         * changes it.
         */
        public boolean isSubmitOrdersPermissions() {
            return submitOrdersPermissions;
        }

        /**
         * Returns false on any bean whose setter was never called.
         */
        public boolean isViewOrdersPermissions() {
            return viewOrdersPermissions;
        }

        public void setAgreeTermTime(Object agreeTermTime) {
            this.agreeTermTime = agreeTermTime;
        }

        public void setAgreeTerms(Object agreeTerms) {
            this.agreeTerms = agreeTerms;
        }

        public void setAnnualRev(Object annualRev) {
            this.annualRev = annualRev;
        }

        public void setApprover(Object approver) {
            this.approver = approver;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setClass01(Object class01) {
            this.class01 = class01;
        }

        public void setClass02(Object class02) {
            this.class02 = class02;
        }

        public void setClass03(Object class03) {
            this.class03 = class03;
        }

        public void setCreationtime(Object creationtime) {
            this.creationtime = creationtime;
        }

        public void setCustomerClassTags(Object customerClassTags) {
            this.customerClassTags = customerClassTags;
        }

        public void setCustomerType(Object customerType) {
            this.customerType = customerType;
        }

        public void setCustomid(Object customid) {
            this.customid = customid;
        }

        /**
         * Stores the group reference as given, so later changes made through that group object are
         * visible from this bean.
         */
        public void setDefaultGroup(DefaultGroupBean defaultGroup) {
            this.defaultGroup = defaultGroup;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstChannel(Object firstChannel) {
            this.firstChannel = firstChannel;
        }

        public void setFirstLogin(boolean firstLogin) {
            this.firstLogin = firstLogin;
        }

        public void setGpcCustomerGroup(Object gpcCustomerGroup) {
            this.gpcCustomerGroup = gpcCustomerGroup;
        }

        public void setGpcCustomerGroupNum(Object gpcCustomerGroupNum) {
            this.gpcCustomerGroupNum = gpcCustomerGroupNum;
        }

        /**
         * Takes any Object, so a String, Boolean or null is kept as is; nothing normalises it to a
         * boolean.
         */
        public void setIsControl(Object isControl) {
            this.isControl = isControl;
        }

        public void setIsStoreAlliance(Object isStoreAlliance) {
            this.isStoreAlliance = isStoreAlliance;
        }

        public void setModifiedtime(Object modifiedtime) {
            this.modifiedtime = modifiedtime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setOperationCode(Object operationCode) {
            this.operationCode = operationCode;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPaymentModeCode(Object paymentModeCode) {
            this.paymentModeCode = paymentModeCode;
        }

        public void setPaymentModes(Object paymentModes) {
            this.paymentModes = paymentModes;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setPreRegisterPhone(Object preRegisterPhone) {
            this.preRegisterPhone = preRegisterPhone;
        }

        public void setQualifications(Object qualifications) {
            this.qualifications = qualifications;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setResetPassword(Object resetPassword) {
            this.resetPassword = resetPassword;
        }

        public void setSalesArea(Object salesArea) {
            this.salesArea = salesArea;
        }

        public void setSeconedChannel(Object seconedChannel) {
            this.seconedChannel = seconedChannel;
        }

        /**
         * Overwrites the flag directly. Nothing else in the bean is adjusted when it changes, for
         * example viewOrdersPermissions.
         */
        public void setSubmitOrdersPermissions(boolean submitOrdersPermissions) {
            this.submitOrdersPermissions = submitOrdersPermissions;
        }

        public void setSupplierId(Object supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierLevel(Object supplierLevel) {
            this.supplierLevel = supplierLevel;
        }

        public void setTagCode(Object tagCode) {
            this.tagCode = tagCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnionNo(Object unionNo) {
            this.unionNo = unionNo;
        }

        public void setUnitPropertyA(Object unitPropertyA) {
            this.unitPropertyA = unitPropertyA;
        }

        public void setUnitPropertyB(Object unitPropertyB) {
            this.unitPropertyB = unitPropertyB;
        }

        public void setUnitPropertyC(Object unitPropertyC) {
            this.unitPropertyC = unitPropertyC;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        /**
         * Independent of the submit flag; the two can be set in any combination.
         */
        public void setViewOrdersPermissions(boolean viewOrdersPermissions) {
            this.viewOrdersPermissions = viewOrdersPermissions;
        }

        public void setWxopenid(String wxopenid) {
            this.wxopenid = wxopenid;
        }

        public void setYwyPhone(Object ywyPhone) {
            this.ywyPhone = ywyPhone;
        }

        public void setYwyname(Object ywyname) {
            this.ywyname = ywyname;
        }

        /**
         * Group entry nested in the customer data. It pairs uid and rootUid strings with its own
         * SuppliersBean list.
         */
        public static class DefaultGroupBean {

            private String rootUid;
            /**
             * Typed Object here, while SuppliersBean and SuppliersBeanX declare rootUnionNo as
             * String, so copying it downward needs a type check or conversion.
             */
            private Object rootUnionNo;
            /**
             * Null until setSuppliers is called; the list reference is kept, not copied.
             */
            private List<SuppliersBean> suppliers;
            private String uid;

            public String getRootUid() {
                return rootUid;
            }

            public Object getRootUnionNo() {
                return rootUnionNo;
            }

            /**
             * Returns the stored list itself, so adding to or removing from the result changes
             * this group's suppliers.
             */
            public List<SuppliersBean> getSuppliers() {
                return suppliers;
            }

            public String getUid() {
                return uid;
            }

            public void setRootUid(String rootUid) {
                this.rootUid = rootUid;
            }

            public void setRootUnionNo(Object rootUnionNo) {
                this.rootUnionNo = rootUnionNo;
            }

            /**
             * Replaces the whole list reference; entries of the previous list are not merged in.
             */
            public void setSuppliers(List<SuppliersBean> suppliers) {
                this.suppliers = suppliers;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Same field names and types as SuppliersBeanX, but a separate class. Converting
             * between the two kinds means copying field by field, including each qualification
             * into the other qualification class.
             */
            public static class SuppliersBean {

                private String city;
                private String cityName;
                private String department;
                private String district;
                private String districtName;
                private String firstChannel;
                private String gpcCustomerGroupName;
                private String gpcCustomerGroupUid;
                /**
                 * Primitive boolean, so it defaults to false. It is read through isIsControl, the
                 * name the JavaBeans rule gives a boolean property called isControl.
                 */
                private boolean isControl;
                /**
                 * Left as Object, unlike the String-typed fields around it, so any value type may
                 * arrive here.
                 */
                private Object isStoreAlliance;
                /**
                 * Held as a String here, while UserInfoQSFBean keeps its level as an int; moving
                 * between them requires parsing.
                 */
                private String level;
                private String operationCode;
                private String pk;
                private Object preRegisterPhone;
                /**
                 * Null until set; entries are QualificationsBean, the class nested here, not
                 * QualificationsBeanX.
                 */
                private List<QualificationsBean> qualifications;
                private String region;
                private String regionName;
                private String rootUid;
                private String rootUnionNo;
                private Object seconedChannel;
                private String supplierId;
                private String supplierName;
                private String ywyName;
                private String ywyPhone;

                public String getCity() {
                    return city;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getDepartment() {
                    return department;
                }

                public String getDistrict() {
                    return district;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public String getFirstChannel() {
                    return firstChannel;
                }

                public String getGpcCustomerGroupName() {
                    return gpcCustomerGroupName;
                }

                public String getGpcCustomerGroupUid() {
                    return gpcCustomerGroupUid;
                }

                public Object getIsStoreAlliance() {
                    return isStoreAlliance;
                }

                public String getLevel() {
                    return level;
                }

                public String getOperationCode() {
                    return operationCode;
                }

                public String getPk() {
                    return pk;
                }

                public Object getPreRegisterPhone() {
                    return preRegisterPhone;
                }

                /**
                 * Returns the stored list or null; no empty list is created on demand.
                 */
                public List<QualificationsBean> getQualifications() {
                    return qualifications;
                }

                public String getRegion() {
                    return region;
                }

                public String getRegionName() {
                    return regionName;
                }

                public String getRootUid() {
                    return rootUid;
                }

                public String getRootUnionNo() {
                    return rootUnionNo;
                }

                public Object getSeconedChannel() {
                    return seconedChannel;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public String getYwyName() {
                    return ywyName;
                }

                public String getYwyPhone() {
                    return ywyPhone;
                }

                /**
                 * The doubled "is" follows from is + the capitalised property name isControl.
                 * Renaming the field or this method changes the property name that
                 * bean-introspection tools derive.
                 */
                public boolean isIsControl() {
                    return isControl;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public void setFirstChannel(String firstChannel) {
                    this.firstChannel = firstChannel;
                }

                public void setGpcCustomerGroupName(String gpcCustomerGroupName) {
                    this.gpcCustomerGroupName = gpcCustomerGroupName;
                }

                public void setGpcCustomerGroupUid(String gpcCustomerGroupUid) {
                    this.gpcCustomerGroupUid = gpcCustomerGroupUid;
                }

                /**
                 * Accepts only a primitive boolean, so a null cannot be stored, and the field can
                 * never be in an "unknown" state.
                 */
                public void setIsControl(boolean isControl) {
                    this.isControl = isControl;
                }

                public void setIsStoreAlliance(Object isStoreAlliance) {
                    this.isStoreAlliance = isStoreAlliance;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setOperationCode(String operationCode) {
                    this.operationCode = operationCode;
                }

                public void setPk(String pk) {
                    this.pk = pk;
                }

                public void setPreRegisterPhone(Object preRegisterPhone) {
                    this.preRegisterPhone = preRegisterPhone;
                }

                /**
                 * Keeps the caller's list reference, so entries added to it later are also seen
                 * through getQualifications.
                 */
                public void setQualifications(List<QualificationsBean> qualifications) {
                    this.qualifications = qualifications;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public void setRootUid(String rootUid) {
                    this.rootUid = rootUid;
                }

                public void setRootUnionNo(String rootUnionNo) {
                    this.rootUnionNo = rootUnionNo;
                }

                public void setSeconedChannel(Object seconedChannel) {
                    this.seconedChannel = seconedChannel;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public void setYwyName(String ywyName) {
                    this.ywyName = ywyName;
                }

                public void setYwyPhone(String ywyPhone) {
                    this.ywyPhone = ywyPhone;
                }

                /**
                 * One qualification entry: name, status, start and end dates as strings, plus an
                 * untyped licensedtl value.
                 */
                public static class QualificationsBean {

                    /**
                     * The dates are plain strings: nothing here parses them or checks that
                     * startDate comes before endDate, so any ordering or expiry logic must parse
                     * them first.
                     */
                    private String endDate;
                    /**
                     * Untyped; readers need an instanceof check before using it.
                     */
                    private Object licensedtl;
                    private String name;
                    private String startDate;
                    /**
                     * Any string is accepted; there is no list of allowed statuses.
                     */
                    private String status;

                    public String getEndDate() {
                        return endDate;
                    }

                    public Object getLicensedtl() {
                        return licensedtl;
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

                    public void setEndDate(String endDate) {
                        this.endDate = endDate;
                    }

                    public void setLicensedtl(Object licensedtl) {
                        this.licensedtl = licensedtl;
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
                }
            }
        }
    }

    /**
     * Supplier entry used by the top-level suppliers list of UserInfoBean. Its fields match
     * SuppliersBean, apart from the qualifications element type QualificationsBeanX.
     */
    public static class SuppliersBeanX {

        private String city;
        private String cityName;
        private String department;
        private String district;
        private String districtName;
        private String firstChannel;
        private String gpcCustomerGroupName;
        private String gpcCustomerGroupUid;
        /**
         * Primitive boolean defaulting to false, read through isIsControl and written through
         * setIsControl(boolean).
         */
        private boolean isControl;
        /**
         * Untyped, unlike the neighbouring String fields; check the runtime type before casting.
         */
        private Object isStoreAlliance;
        private String level;
        private String operationCode;
        private String pk;
        /**
         * Also untyped, while the phone-like fields ywyPhone here and phone in CustomerDataBean
         * are Strings.
         */
        private Object preRegisterPhone;
        private String region;
        private String regionName;
        private String rootUid;
        private String rootUnionNo;
        private Object seconedChannel;
        private String supplierId;
        private String supplierName;
        private String ywyName;
        private String ywyPhone;

        /**
         * Element type is QualificationsBeanX, so lists taken from a SuppliersBean cannot be
         * assigned here without copying each entry.
         */
        private List<QualificationsBeanX> qualifications;


        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDepartment() {
            return department;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getFirstChannel() {
            return firstChannel;
        }

        public String getGpcCustomerGroupName() {
            return gpcCustomerGroupName;
        }

        public String getGpcCustomerGroupUid() {
            return gpcCustomerGroupUid;
        }

        public Object getIsStoreAlliance() {
            return isStoreAlliance;
        }

        public String getLevel() {
            return level;
        }

        public String getOperationCode() {
            return operationCode;
        }

        public String getPk() {
            return pk;
        }

        public Object getPreRegisterPhone() {
            return preRegisterPhone;
        }

        /**
         * Returns the stored list or null; callers should not assume an empty list.
         */
        public List<QualificationsBeanX> getQualifications() {
            return qualifications;
        }

        public String getRegion() {
            return region;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRootUid() {
            return rootUid;
        }

        public String getRootUnionNo() {
            return rootUnionNo;
        }

        public Object getSeconedChannel() {
            return seconedChannel;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getYwyName() {
            return ywyName;
        }

        public String getYwyPhone() {
            return ywyPhone;
        }

        /**
         * Same doubled-prefix getter as in SuppliersBean, so both supplier kinds expose the
         * boolean under the same property name.
         */
        public boolean isIsControl() {
            return isControl;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setFirstChannel(String firstChannel) {
            this.firstChannel = firstChannel;
        }

        public void setGpcCustomerGroupName(String gpcCustomerGroupName) {
            this.gpcCustomerGroupName = gpcCustomerGroupName;
        }

        public void setGpcCustomerGroupUid(String gpcCustomerGroupUid) {
            this.gpcCustomerGroupUid = gpcCustomerGroupUid;
        }

        /**
         * Takes a primitive boolean; a Boolean argument is unboxed, and a null one throws a
         * NullPointerException at the call site.
         */
        public void setIsControl(boolean isControl) {
            this.isControl = isControl;
        }

        public void setIsStoreAlliance(Object isStoreAlliance) {
            this.isStoreAlliance = isStoreAlliance;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setOperationCode(String operationCode) {
            this.operationCode = operationCode;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setPreRegisterPhone(Object preRegisterPhone) {
            this.preRegisterPhone = preRegisterPhone;
        }

        /**
         * Stores the reference without copying, so the list the caller passes in stays shared with
         * this bean.
         */
        public void setQualifications(List<QualificationsBeanX> qualifications) {
            this.qualifications = qualifications;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRootUid(String rootUid) {
            this.rootUid = rootUid;
        }

        public void setRootUnionNo(String rootUnionNo) {
            this.rootUnionNo = rootUnionNo;
        }

        public void setSeconedChannel(Object seconedChannel) {
            this.seconedChannel = seconedChannel;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setYwyName(String ywyName) {
            this.ywyName = ywyName;
        }

        public void setYwyPhone(String ywyPhone) {
            this.ywyPhone = ywyPhone;
        }

        /**
         * Same five fields as QualificationsBean but a different class, tied to SuppliersBeanX.
         */
        public static class QualificationsBeanX {
            /**
             * Dates kept as raw strings; no parsing or range check takes place in this class.
             */
            private String endDate;
            /**
             * Untyped value, returned by getLicensedtl exactly as set.
             */
            private Object licensedtl;
            private String name;
            private String startDate;
            private String status;

            public String getEndDate() {
                return endDate;
            }

            public Object getLicensedtl() {
                return licensedtl;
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

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setLicensedtl(Object licensedtl) {
                this.licensedtl = licensedtl;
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
        }
    }
}
