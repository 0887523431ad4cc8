/*
 * Holds a tree of plain data: a super-customer flag and a list of customer records. Each record
 * can carry a default group, the group carries suppliers, and each supplier carries qualification
 * entries. Values move only from setters into the tree and from getters back out; no method
 * computes, validates or links values across levels. Every nested type is a static class, so each
 * level can be built alone and attached with its parent's setter. References are stored and
 * returned as given, so a list read from a getter is the very instance the bean holds.
 */
package com.gy.app.bean;

import java.util.List;

public class ChildIdListBean {

    /**
     * Primitive, so it reads false until setSuperCustomrer is called, and an unset flag cannot be
     * told apart from an explicit false.
     */
    private boolean superCustomrer;
    /**
     * Null until setCustomerDataList is called; a null list and an empty list stay distinct here,
     * so code that iterates it must check for null first.
     */
    private List<CustomerDataListBean> customerDataList;

    /**
     * Stores the flag as given; no other method in this bean reads it, so it has no effect on the
     * records in the list.
     */
    public void setSuperCustomrer(boolean superCustomrer) {
        this.superCustomrer = superCustomrer;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later adds or removes on that list show
     * through getCustomerDataList.
     */
    public void setCustomerDataList(List<CustomerDataListBean> customerDataList) {
        this.customerDataList = customerDataList;
    }

    public boolean isSuperCustomrer() {
        return superCustomrer;
    }

    public List<CustomerDataListBean> getCustomerDataList() {
        return customerDataList;
    }

    /**
     * One customer record. Most fields are typed Object; only email, name, name2, phone, pk, uid
     * and useStatus are String, three flags are primitive boolean, and defaultGroup is the one
     * nested bean.
     */
    public static class CustomerDataListBean {

        /**
         * Object fields start null and accept any value. A reader must check the runtime type
         * before casting: if an Integer was stored, (String) getCity() throws ClassCastException.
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
        private Object department;
        private Object district;
        private String email;
        private Object firstChannel;
        private Object gpcCustomerGroup;
        private Object gpcCustomerGroupNum;
        /**
         * Typed Object here, while SuppliersBean.isControl is a primitive boolean. Copying from
         * here to there needs a cast and unboxing, which throws NullPointerException when this
         * field is null.
         */
        private Object isControl;
        /**
         * Object here and Object in SuppliersBean, so a value can move between the two without a
         * cast.
         */
        private Object isStoreAlliance;
        private Object modifiedtime;
        private String name;
        private String name2;
        private Object operationCode;
        private Object password;
        private Object paymentModeCode;
        private Object paymentModes;
        /**
         * phone is a String while preRegisterPhone is an Object, so the two cannot be compared or
         * copied without a type check.
         */
        private String phone;
        /**
         * pk and uid are stored independently; nothing checks that either is present, or unique
         * across the records in customerDataList.
         */
        private String pk;
        private Object preRegisterPhone;
        private Object qualifications;
        private Object region;
        private Object resetPassword;
        private Object salesArea;
        private Object seconedChannel;
        private Object supplierId;
        private Object supplierLevel;
        private Object tagCode;
        private String uid;
        private Object unionNo;
        private Object unitPropertyA;
        private Object unitPropertyB;
        private Object unitPropertyC;
        /**
         * Free text; no check limits it to a fixed set of values.
         */
        private String useStatus;
        private Object wxopenid;
        private Object ywyPhone;
        private Object ywyname;
        /**
         * Together with viewOrdersPermissions and firstLogin, a primitive flag: a record whose
         * setters never ran reports false for all three.
         */
        private boolean submitOrdersPermissions;
        private boolean viewOrdersPermissions;
        private boolean firstLogin;
        /**
         * Null until setDefaultGroup runs. Reaching the suppliers needs a null check here and
         * again on the suppliers list itself.
         */
        private DefaultGroupBean defaultGroup;


        /**
         * Each setter in this record stores its argument as given, with no validation or
         * conversion, so null is accepted for every reference-typed field.
         */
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

        public void setGpcCustomerGroup(Object gpcCustomerGroup) {
            this.gpcCustomerGroup = gpcCustomerGroup;
        }

        public void setGpcCustomerGroupNum(Object gpcCustomerGroupNum) {
            this.gpcCustomerGroupNum = gpcCustomerGroupNum;
        }

        public void setIsControl(Object isControl) {
            this.isControl = isControl;
        }

        public void setIsStoreAlliance(Object isStoreAlliance) {
            this.isStoreAlliance = isStoreAlliance;
        }

        public void setModifiedtime(Object modifiedtime) {
            this.modifiedtime = modifiedtime;
        }

        /**
         * name and name2 are independent; neither getter falls back to the other when its own
         * field is null.
         */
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

        public void setWxopenid(Object wxopenid) {
            this.wxopenid = wxopenid;
        }

        public void setYwyPhone(Object ywyPhone) {
            this.ywyPhone = ywyPhone;
        }

        public void setYwyname(Object ywyname) {
            this.ywyname = ywyname;
        }

        /**
         * Takes a primitive. A null Boolean passed here is unboxed and throws NullPointerException
         * before the field changes.
         */
        public void setSubmitOrdersPermissions(boolean submitOrdersPermissions) {
            this.submitOrdersPermissions = submitOrdersPermissions;
        }

        public void setViewOrdersPermissions(boolean viewOrdersPermissions) {
            this.viewOrdersPermissions = viewOrdersPermissions;
        }

        public void setFirstLogin(boolean firstLogin) {
            this.firstLogin = firstLogin;
        }

        /**
         * Each Object getter returns the stored reference uncast; its runtime type is whatever the
         * last setter received, or null if none ran.
         */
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

        public Object getDepartment() {
            return department;
        }

        public Object getDistrict() {
            return district;
        }

        /**
         * String getters here return null, not an empty string, when the field was never set,
         * unlike the getters in CityOrRegionBean.
         */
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

        public Object getIsControl() {
            return isControl;
        }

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

        public Object getWxopenid() {
            return wxopenid;
        }

        public Object getYwyPhone() {
            return ywyPhone;
        }

        public Object getYwyname() {
            return ywyname;
        }

        /**
         * Boolean getters use the JavaBeans is-prefix, so their property names are
         * submitOrdersPermissions, viewOrdersPermissions and firstLogin.
         */
        public boolean isSubmitOrdersPermissions() {
            return submitOrdersPermissions;
        }

        public boolean isViewOrdersPermissions() {
            return viewOrdersPermissions;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }

        /**
         * Returns the held group, or null when none was set. The instance is shared with whoever
         * passed it to setDefaultGroup.
         */
        public DefaultGroupBean getDefaultGroup() {
            return defaultGroup;
        }

        public void setDefaultGroup(DefaultGroupBean defaultGroup) {
            this.defaultGroup = defaultGroup;
        }

        /**
         * The group attached to a customer record: its own uid, rootUid, rootUnionNo and a
         * suppliers list. rootUnionNo is Object here but String in SuppliersBean, while rootUid is
         * String in both. A supplier's rootUnionNo can therefore be stored here directly, but
         * moving it the other way needs a cast.
         */
        public static class DefaultGroupBean {
            /**
             * uid
             */
            private String uid;
            /**
             * 供应商集合
             */
            private List<SuppliersBean> suppliers;
            /**
             * rootUnionNo
             */
            private Object rootUnionNo;
            /**
             * rootUid
             */
            private String rootUid;

            /**
             * Stores the uid as given; it is not compared with rootUid or with any supplier's
             * rootUid.
             */
            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Keeps the caller's list reference. Null and empty remain different states, so code
             * that iterates getSuppliers must check for null first.
             */
            public void setSuppliers(List<SuppliersBean> suppliers) {
                this.suppliers = suppliers;
            }

            /**
             * Accepts any object, whereas SuppliersBean.setRootUnionNo takes only a String.
             */
            public void setRootUnionNo(Object rootUnionNo) {
                this.rootUnionNo = rootUnionNo;
            }

            public void setRootUid(String rootUid) {
                this.rootUid = rootUid;
            }

            public String getUid() {
                return uid;
            }

            public List<SuppliersBean> getSuppliers() {
                return suppliers;
            }

            public Object getRootUnionNo() {
                return rootUnionNo;
            }

            public String getRootUid() {
                return rootUid;
            }

            /**
             * One supplier in a group. Unlike CustomerDataListBean, nearly every field here is a
             * String. The exceptions are the primitive isControl, the Object-typed
             * preRegisterPhone and isStoreAlliance, and the qualifications list.
             */
            public static class SuppliersBean {
                private String department;
                private String city;
                private String gpcCustomerGroupName;
                /**
                 * Primitive, so false until set. The getter is isIsControl, and both it and
                 * setIsControl map to the JavaBeans property isControl.
                 */
                private boolean isControl;
                private String supplierId;
                private String ywyName;
                /**
                 * Held as text, so compareTo orders levels as strings, not numbers:
                 * "10".compareTo("9") is negative.
                 */
                private String level;
                private String pk;
                private String supplierName;
                private String gpcCustomerGroupUid;
                /**
                 * Object-typed, unlike the String ywyPhone beside it, so a reader must check its
                 * type before using it as text.
                 */
                private Object preRegisterPhone;
                private String ywyPhone;
                private String seconedChannel;
                /**
                 * city and cityName, region and regionName, district and districtName are separate
                 * fields. No setter fills one from the other, so each pair must be set
                 * independently.
                 */
                private String districtName;
                private String rootUid;
                private String regionName;
                private String region;
                private String cityName;
                private Object isStoreAlliance;
                /**
                 * Null until setQualifications runs; each element is a QualificationsBean.
                 */
                private List<QualificationsBean> qualifications;
                private String rootUnionNo;
                private String firstChannel;
                private String operationCode;
                private String district;

                /**
                 * Each setter in this supplier stores its argument as given, with no validation,
                 * trimming or conversion.
                 */
                public void setDepartment(String department) {
                    this.department = department;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setGpcCustomerGroupName(String gpcCustomerGroupName) {
                    this.gpcCustomerGroupName = gpcCustomerGroupName;
                }

                /**
                 * Takes a primitive, so passing an unboxed null Boolean, such as a cast
                 * CustomerDataListBean.getIsControl() that returned null, throws
                 * NullPointerException.
                 */
                public void setIsControl(boolean isControl) {
                    this.isControl = isControl;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setYwyName(String ywyName) {
                    this.ywyName = ywyName;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setPk(String pk) {
                    this.pk = pk;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public void setGpcCustomerGroupUid(String gpcCustomerGroupUid) {
                    this.gpcCustomerGroupUid = gpcCustomerGroupUid;
                }

                public void setPreRegisterPhone(Object preRegisterPhone) {
                    this.preRegisterPhone = preRegisterPhone;
                }

                public void setYwyPhone(String ywyPhone) {
                    this.ywyPhone = ywyPhone;
                }

                public void setSeconedChannel(String seconedChannel) {
                    this.seconedChannel = seconedChannel;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public void setRootUid(String rootUid) {
                    this.rootUid = rootUid;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                /**
                 * Accepts any object, matching the Object-typed field in CustomerDataListBean.
                 */
                public void setIsStoreAlliance(Object isStoreAlliance) {
                    this.isStoreAlliance = isStoreAlliance;
                }

                /**
                 * Keeps the caller's list reference, not a copy, so later edits to that list show
                 * through getQualifications.
                 */
                public void setQualifications(List<QualificationsBean> qualifications) {
                    this.qualifications = qualifications;
                }

                public void setRootUnionNo(String rootUnionNo) {
                    this.rootUnionNo = rootUnionNo;
                }

                public void setFirstChannel(String firstChannel) {
                    this.firstChannel = firstChannel;
                }

                public void setOperationCode(String operationCode) {
                    this.operationCode = operationCode;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                /**
                 * String getters in this supplier return null when the field was never set.
                 */
                public String getDepartment() {
                    return department;
                }

                public String getCity() {
                    return city;
                }

                public String getGpcCustomerGroupName() {
                    return gpcCustomerGroupName;
                }

                /**
                 * Returns false when setIsControl was never called, the same value as an explicit
                 * false.
                 */
                public boolean isIsControl() {
                    return isControl;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getYwyName() {
                    return ywyName;
                }

                public String getLevel() {
                    return level;
                }

                public String getPk() {
                    return pk;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public String getGpcCustomerGroupUid() {
                    return gpcCustomerGroupUid;
                }

                public Object getPreRegisterPhone() {
                    return preRegisterPhone;
                }

                public String getYwyPhone() {
                    return ywyPhone;
                }

                public String getSeconedChannel() {
                    return seconedChannel;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public String getRootUid() {
                    return rootUid;
                }

                public String getRegionName() {
                    return regionName;
                }

                public String getRegion() {
                    return region;
                }

                public String getCityName() {
                    return cityName;
                }

                public Object getIsStoreAlliance() {
                    return isStoreAlliance;
                }

                /**
                 * Returns the held list itself, or null; edits made through it change this
                 * supplier's data.
                 */
                public List<QualificationsBean> getQualifications() {
                    return qualifications;
                }

                public String getRootUnionNo() {
                    return rootUnionNo;
                }

                public String getFirstChannel() {
                    return firstChannel;
                }

                public String getOperationCode() {
                    return operationCode;
                }

                public String getDistrict() {
                    return district;
                }

                /**
                 * One qualification of a supplier: name, status, a validity window given as
                 * startDate and endDate strings, and licensedtl as an untyped Object. No method
                 * parses the dates or checks that startDate comes before endDate, so any expiry
                 * test has to parse them itself.
                 */
                public static class QualificationsBean {
                    /**
                     * name
                     */
                    private String name;
                    /**
                     * startDate
                     */
                    private String startDate;
                    /**
                     * endDate
                     */
                    private String endDate;
                    /**
                     * status
                     */
                    private String status;
                    /**
                     * licensedtl
                     */
                    private Object licensedtl;

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Stored as text. Comparing two dates as strings orders them correctly only
                     * when both use the same zero-padded year-first layout; a month written 9
                     * sorts after 10 unless it is padded to 09.
                     */
                    public void setStartDate(String startDate) {
                        this.startDate = startDate;
                    }

                    public void setEndDate(String endDate) {
                        this.endDate = endDate;
                    }

                    /**
                     * Free text; no check limits status to a set of values or ties it to the
                     * dates.
                     */
                    public void setStatus(String status) {
                        this.status = status;
                    }

                    /**
                     * Accepts any object; its structure is whatever the caller stored.
                     */
                    public void setLicensedtl(Object licensedtl) {
                        this.licensedtl = licensedtl;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getStartDate() {
                        return startDate;
                    }

                    public String getEndDate() {
                        return endDate;
                    }

                    public String getStatus() {
                        return status;
                    }

                    /**
                     * Returns the stored object uncast, or null if setLicensedtl never ran.
                     */
                    public Object getLicensedtl() {
                        return licensedtl;
                    }
                }
            }
        }

    }
}
