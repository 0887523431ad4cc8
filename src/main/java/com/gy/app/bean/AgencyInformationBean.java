/*
 * Holds one agency-information record as a tree of plain mutable beans. The outer object carries
 * three single qualification entries, one customer-group detail block, an update flag and a list
 * of further qualification entries. The detail block in turn carries lists of customer accounts,
 * qualifications and suppliers. The outer class and every nested class implement Serializable, so
 * the whole tree can go through Java serialization as long as the runtime values in its Object and
 * List fields are serializable too. Accessors only read or assign a field, with no copying or
 * cross-field rule, so callers may fill the tree in any order.
 */
package com.gy.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. A fresh instance has null in every reference field and false in updateButton
 * until the setters run. No serialVersionUID is declared, so the serialization runtime derives one
 * from the class structure. Adding, removing or retyping a member therefore changes it, and bytes
 * written with the earlier shape no longer deserialize.
 */
public class AgencyInformationBean implements Serializable {

    /**
     * The three qualificationData fields have identically shaped but separate nested types. A
     * QualificationData1Bean cannot be assigned to qualificationData2 or qualificationData3, so
     * moving a value between slots means copying it field by field.
     */
    private QualificationData1Bean qualificationData1;
    private QualificationData2Bean qualificationData2;
    private QualificationData3Bean qualificationData3;
    /**
     * getGpcCustomerGroupDetailData returns null until setGpcCustomerGroupDetailData has run. Code
     * reading the lists inside this block must therefore check both this field and the list for
     * null.
     */
    private GpcCustomerGroupDetailDataBean gpcCustomerGroupDetailData;
    /**
     * A primitive flag read through isUpdateButton; when never set it is false, and it can never
     * be null.
     */
    private boolean updateButton;
    /**
     * The declared type is the List interface, so the concrete list stored here decides whether it
     * can be modified. For serialization, that list must itself be serializable.
     */
    private List<QualificationDatasBean> qualificationDatas;

    /**
     * Returns the stored object itself, so changes made through the result show up in this bean.
     */
    public QualificationData1Bean getQualificationData1() {
        return qualificationData1;
    }

    /**
     * Keeps the caller's reference as given, null included. Later edits the caller makes to that
     * object are seen through this bean.
     */
    public void setQualificationData1(QualificationData1Bean qualificationData1) {
        this.qualificationData1 = qualificationData1;
    }

    /**
     * Like the other slot getters, this returns null when the slot was never filled.
     */
    public QualificationData2Bean getQualificationData2() {
        return qualificationData2;
    }

    public void setQualificationData2(QualificationData2Bean qualificationData2) {
        this.qualificationData2 = qualificationData2;
    }

    /**
     * The third slot follows the same rules as the first two: stored by reference and null until
     * set.
     */
    public QualificationData3Bean getQualificationData3() {
        return qualificationData3;
    }

    public void setQualificationData3(QualificationData3Bean qualificationData3) {
        this.qualificationData3 = qualificationData3;
    }

    public GpcCustomerGroupDetailDataBean getGpcCustomerGroupDetailData() {
        return gpcCustomerGroupDetailData;
    }

    /**
     * Replacing the detail block swaps the whole subtree; the previous block is not merged with
     * the new one.
     */
    public void setGpcCustomerGroupDetailData(GpcCustomerGroupDetailDataBean gpcCustomerGroupDetailData) {
        this.gpcCustomerGroupDetailData = gpcCustomerGroupDetailData;
    }

    /**
     * The is-prefix rather than get matches the JavaBeans convention for a primitive boolean
     * property named updateButton.
     */
    public boolean isUpdateButton() {
        return updateButton;
    }

    public void setUpdateButton(boolean updateButton) {
        this.updateButton = updateButton;
    }

    /**
     * Returns the live list, not a snapshot, so adding or removing through the result changes this
     * bean's contents. A null result means no list was ever set, which is not the same as an empty
     * list.
     */
    public List<QualificationDatasBean> getQualificationDatas() {
        return qualificationDatas;
    }

    /**
     * Stores the argument by reference, so the caller and this bean share one list afterwards;
     * pass a new list to keep them apart.
     */
    public void setQualificationDatas(List<QualificationDatasBean> qualificationDatas) {
        this.qualificationDatas = qualificationDatas;
    }

    /**
     * A single qualification entry. The same eleven field names and types recur in
     * QualificationData2Bean, QualificationData3Bean, QualificationsBean and
     * QualificationDatasBean. A change to one class leaves the others untouched, so keeping the
     * shapes alike takes a matching edit in each.
     */
    public static class QualificationData1Bean implements Serializable{

        /**
         * The businessMapdata and manageAttrsdata pairs and pk are typed Object. They hold
         * whatever value was assigned, so callers must check the runtime type before using one as
         * text or a number.
         */
        private Object businessMapdataCode;
        private Object businessMapdataName;
        private String code;
        /**
         * expiredDate and valideDate stay as raw strings. Nothing here parses them or checks that
         * one comes before the other, so any comparison or formatting happens in the caller.
         */
        private String expiredDate;
        /**
         * image and license are unchecked strings, and null and an empty string are kept as
         * different values.
         */
        private String image;
        private String license;
        private Object manageAttrsdataCode;
        private Object manageAttrsdataName;
        private String name;
        /**
         * pk is Object here, whereas GpcCustomerGroupDetailDataBean declares its pk as String.
         * Code that moves a key between the two must convert it.
         */
        private Object pk;
        private String valideDate;

        public Object getBusinessMapdataCode() {
            return businessMapdataCode;
        }

        public void setBusinessMapdataCode(Object businessMapdataCode) {
            this.businessMapdataCode = businessMapdataCode;
        }

        public Object getBusinessMapdataName() {
            return businessMapdataName;
        }

        public void setBusinessMapdataName(Object businessMapdataName) {
            this.businessMapdataName = businessMapdataName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public Object getManageAttrsdataCode() {
            return manageAttrsdataCode;
        }

        public void setManageAttrsdataCode(Object manageAttrsdataCode) {
            this.manageAttrsdataCode = manageAttrsdataCode;
        }

        public Object getManageAttrsdataName() {
            return manageAttrsdataName;
        }

        public void setManageAttrsdataName(Object manageAttrsdataName) {
            this.manageAttrsdataName = manageAttrsdataName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Hands back the stored Object unchanged. A caller expecting a String must test it with
         * instanceof first, or a cast can throw ClassCastException.
         */
        public Object getPk() {
            return pk;
        }

        public void setPk(Object pk) {
            this.pk = pk;
        }

        /**
         * Returns the text exactly as it was set; no date parsing happens here.
         */
        public String getValideDate() {
            return valideDate;
        }

        public void setValideDate(String valideDate) {
            this.valideDate = valideDate;
        }
    }

    /**
     * The second qualification slot. It has the same shape as QualificationData1Bean but is a
     * distinct type whose only shared interface is Serializable, so generic code cannot treat the
     * two as one type.
     */
    public static class QualificationData2Bean implements Serializable {

        private Object businessMapdataCode;
        private Object businessMapdataName;
        private String code;
        private String expiredDate;
        private String image;
        private String license;
        private Object manageAttrsdataCode;
        private Object manageAttrsdataName;
        private String name;
        private Object pk;
        private String valideDate;

        public Object getBusinessMapdataCode() {
            return businessMapdataCode;
        }

        public void setBusinessMapdataCode(Object businessMapdataCode) {
            this.businessMapdataCode = businessMapdataCode;
        }

        public Object getBusinessMapdataName() {
            return businessMapdataName;
        }

        public void setBusinessMapdataName(Object businessMapdataName) {
            this.businessMapdataName = businessMapdataName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public Object getManageAttrsdataCode() {
            return manageAttrsdataCode;
        }

        public void setManageAttrsdataCode(Object manageAttrsdataCode) {
            this.manageAttrsdataCode = manageAttrsdataCode;
        }

        public Object getManageAttrsdataName() {
            return manageAttrsdataName;
        }

        public void setManageAttrsdataName(Object manageAttrsdataName) {
            this.manageAttrsdataName = manageAttrsdataName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPk() {
            return pk;
        }

        public void setPk(Object pk) {
            this.pk = pk;
        }

        public String getValideDate() {
            return valideDate;
        }

        public void setValideDate(String valideDate) {
            this.valideDate = valideDate;
        }
    }

    /**
     * The third qualification slot, again a separate class with the same eleven fields and the
     * same store-and-return accessors.
     */
    public static class QualificationData3Bean implements Serializable {

        private Object businessMapdataCode;
        private Object businessMapdataName;
        private String code;
        private String expiredDate;
        private String image;
        private String license;
        private Object manageAttrsdataCode;
        private Object manageAttrsdataName;
        private String name;
        private Object pk;
        private String valideDate;

        public Object getBusinessMapdataCode() {
            return businessMapdataCode;
        }

        public void setBusinessMapdataCode(Object businessMapdataCode) {
            this.businessMapdataCode = businessMapdataCode;
        }

        public Object getBusinessMapdataName() {
            return businessMapdataName;
        }

        public void setBusinessMapdataName(Object businessMapdataName) {
            this.businessMapdataName = businessMapdataName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public Object getManageAttrsdataCode() {
            return manageAttrsdataCode;
        }

        public void setManageAttrsdataCode(Object manageAttrsdataCode) {
            this.manageAttrsdataCode = manageAttrsdataCode;
        }

        public Object getManageAttrsdataName() {
            return manageAttrsdataName;
        }

        public void setManageAttrsdataName(Object manageAttrsdataName) {
            this.manageAttrsdataName = manageAttrsdataName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * As in the other qualification classes, pk comes back as a bare Object that the caller
         * must cast.
         */
        public Object getPk() {
            return pk;
        }

        public void setPk(Object pk) {
            this.pk = pk;
        }

        public String getValideDate() {
            return valideDate;
        }

        public void setValideDate(String valideDate) {
            this.valideDate = valideDate;
        }
    }

    /**
     * The detail block for one customer group: scalar attributes plus three lists. Declared types
     * are mixed even among similar names, so each getter's return type, not the field name, tells
     * the caller what cast or parsing is needed.
     */
    public static class GpcCustomerGroupDetailDataBean implements Serializable {

        private String address;
        /**
         * agreeTermTime, approvalTime, firstTime and lastTime are Object, while creatTime and
         * loginTime are String. A caller formatting these values needs separate handling for each
         * declared type.
         */
        private Object agreeTermTime;
        private Object agreeTerms;
        private Object approvalTime;
        private String businessAttr;
        private String businessScope;
        private String businessTyp;
        private String businessTypCode;
        private String cellphone;
        /**
         * checkPk is Object, while pk below is String, so the two cannot be compared without a
         * conversion.
         */
        private Object checkPk;
        private String city;
        private String cityDistrictcode;
        private String citycode;
        private String creatTime;
        /**
         * creatTimeCheck is Object and is set independently of creatTime; neither setter touches
         * the other field.
         */
        private Object creatTimeCheck;
        private Object creditCode;
        private String firstName;
        private Object firstTime;
        private Object gpcCustomerGroupLabel;
        private Object groupB2Bunit;
        private Object lastTime;
        /**
         * The level One, Two and Three class code and name fields are all Object and independent.
         * Setting a code does not fill its matching name, and nothing checks that the three levels
         * agree.
         */
        private Object levelOneClassCode;
        private Object levelOneClassName;
        private Object levelThreeClassCode;
        private Object levelThreeClassName;
        private Object levelTwoClassCode;
        private Object levelTwoClassName;
        private String license;
        private String loginTime;
        private Object medicalloan;
        private String name;
        private Object operationLogs;
        private Object payment;
        /**
         * pk is String here, unlike the Object-typed pk in the qualification and customer-account
         * classes.
         */
        private String pk;
        private String regioncode;
        private String rootUid;
        private Object rootUnionNo;
        /**
         * status is Object, so it may hold any type or null; callers must test it before comparing
         * it with a constant.
         */
        private Object status;
        private String streetName;
        private Object type;
        /**
         * A list of customer accounts of the nested B2BCustomersBean type. Like the other lists,
         * it is stored and returned by reference.
         */
        private List<B2BCustomersBean> b2BCustomers;
        /**
         * Qualifications in this block use the nested QualificationsBean type. That type differs
         * from the outer QualificationDatasBean even though both declare the same fields, so a
         * list of one cannot be assigned to the other.
         */
        private List<QualificationsBean> qualifications;
        /**
         * The wildcard element type lets the setter accept a list of any element type. Reads yield
         * Object, and through this reference only null can be added.
         */
        private List<?> suppliers;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAgreeTermTime() {
            return agreeTermTime;
        }

        public void setAgreeTermTime(Object agreeTermTime) {
            this.agreeTermTime = agreeTermTime;
        }

        public Object getAgreeTerms() {
            return agreeTerms;
        }

        public void setAgreeTerms(Object agreeTerms) {
            this.agreeTerms = agreeTerms;
        }

        public Object getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(Object approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getBusinessAttr() {
            return businessAttr;
        }

        public void setBusinessAttr(String businessAttr) {
            this.businessAttr = businessAttr;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getBusinessTyp() {
            return businessTyp;
        }

        public void setBusinessTyp(String businessTyp) {
            this.businessTyp = businessTyp;
        }

        public String getBusinessTypCode() {
            return businessTypCode;
        }

        public void setBusinessTypCode(String businessTypCode) {
            this.businessTypCode = businessTypCode;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public Object getCheckPk() {
            return checkPk;
        }

        public void setCheckPk(Object checkPk) {
            this.checkPk = checkPk;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityDistrictcode() {
            return cityDistrictcode;
        }

        public void setCityDistrictcode(String cityDistrictcode) {
            this.cityDistrictcode = cityDistrictcode;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public Object getCreatTimeCheck() {
            return creatTimeCheck;
        }

        public void setCreatTimeCheck(Object creatTimeCheck) {
            this.creatTimeCheck = creatTimeCheck;
        }

        public Object getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(Object creditCode) {
            this.creditCode = creditCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public Object getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(Object firstTime) {
            this.firstTime = firstTime;
        }

        public Object getGpcCustomerGroupLabel() {
            return gpcCustomerGroupLabel;
        }

        public void setGpcCustomerGroupLabel(Object gpcCustomerGroupLabel) {
            this.gpcCustomerGroupLabel = gpcCustomerGroupLabel;
        }

        public Object getGroupB2Bunit() {
            return groupB2Bunit;
        }

        public void setGroupB2Bunit(Object groupB2Bunit) {
            this.groupB2Bunit = groupB2Bunit;
        }

        public Object getLastTime() {
            return lastTime;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public Object getLevelOneClassCode() {
            return levelOneClassCode;
        }

        public void setLevelOneClassCode(Object levelOneClassCode) {
            this.levelOneClassCode = levelOneClassCode;
        }

        public Object getLevelOneClassName() {
            return levelOneClassName;
        }

        public void setLevelOneClassName(Object levelOneClassName) {
            this.levelOneClassName = levelOneClassName;
        }

        public Object getLevelThreeClassCode() {
            return levelThreeClassCode;
        }

        public void setLevelThreeClassCode(Object levelThreeClassCode) {
            this.levelThreeClassCode = levelThreeClassCode;
        }

        public Object getLevelThreeClassName() {
            return levelThreeClassName;
        }

        public void setLevelThreeClassName(Object levelThreeClassName) {
            this.levelThreeClassName = levelThreeClassName;
        }

        public Object getLevelTwoClassCode() {
            return levelTwoClassCode;
        }

        public void setLevelTwoClassCode(Object levelTwoClassCode) {
            this.levelTwoClassCode = levelTwoClassCode;
        }

        public Object getLevelTwoClassName() {
            return levelTwoClassName;
        }

        public void setLevelTwoClassName(Object levelTwoClassName) {
            this.levelTwoClassName = levelTwoClassName;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public Object getMedicalloan() {
            return medicalloan;
        }

        public void setMedicalloan(Object medicalloan) {
            this.medicalloan = medicalloan;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getOperationLogs() {
            return operationLogs;
        }

        public void setOperationLogs(Object operationLogs) {
            this.operationLogs = operationLogs;
        }

        public Object getPayment() {
            return payment;
        }

        public void setPayment(Object payment) {
            this.payment = payment;
        }

        /**
         * Returns the String key as stored; null until setPk runs.
         */
        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getRegioncode() {
            return regioncode;
        }

        public void setRegioncode(String regioncode) {
            this.regioncode = regioncode;
        }

        public String getRootUid() {
            return rootUid;
        }

        public void setRootUid(String rootUid) {
            this.rootUid = rootUid;
        }

        public Object getRootUnionNo() {
            return rootUnionNo;
        }

        public void setRootUnionNo(Object rootUnionNo) {
            this.rootUnionNo = rootUnionNo;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Returns the live list, so a null return means it was never set, which is different from
         * an empty list.
         */
        public List<B2BCustomersBean> getB2BCustomers() {
            return b2BCustomers;
        }

        public void setB2BCustomers(List<B2BCustomersBean> b2BCustomers) {
            this.b2BCustomers = b2BCustomers;
        }

        public List<QualificationsBean> getQualifications() {
            return qualifications;
        }

        public void setQualifications(List<QualificationsBean> qualifications) {
            this.qualifications = qualifications;
        }

        /**
         * Callers get List<?> and must cast each element, since no element type is recorded in
         * this class.
         */
        public List<?> getSuppliers() {
            return suppliers;
        }

        public void setSuppliers(List<?> suppliers) {
            this.suppliers = suppliers;
        }

        /**
         * An account entry inside the customer group: contact and identifier strings plus
         * Object-typed newuser, pk and status. parent and uid are plain strings, and no link
         * between them is checked.
         */
        public static class B2BCustomersBean implements Serializable {

            private String email;
            private String name;
            private Object newuser;
            private String parent;
            private String phone;
            private Object pk;
            private Object status;
            private String uid;

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * newuser is Object, not boolean, so it can be null or any type; test it before
             * treating it as a flag.
             */
            public Object getNewuser() {
                return newuser;
            }

            public void setNewuser(Object newuser) {
                this.newuser = newuser;
            }

            public String getParent() {
                return parent;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getPk() {
                return pk;
            }

            public void setPk(Object pk) {
                this.pk = pk;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * A qualification entry nested under the customer group, named
         * GpcCustomerGroupDetailDataBean.QualificationsBean from outside. It has the same eleven
         * fields and types as the top-level qualification classes.
         */
        public static class QualificationsBean implements Serializable {

            private Object businessMapdataCode;
            private Object businessMapdataName;
            private String code;
            private String expiredDate;
            private String image;
            private String license;
            private Object manageAttrsdataCode;
            private Object manageAttrsdataName;
            private String name;
            private Object pk;
            private String valideDate;

            public Object getBusinessMapdataCode() {
                return businessMapdataCode;
            }

            public void setBusinessMapdataCode(Object businessMapdataCode) {
                this.businessMapdataCode = businessMapdataCode;
            }

            public Object getBusinessMapdataName() {
                return businessMapdataName;
            }

            public void setBusinessMapdataName(Object businessMapdataName) {
                this.businessMapdataName = businessMapdataName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getExpiredDate() {
                return expiredDate;
            }

            public void setExpiredDate(String expiredDate) {
                this.expiredDate = expiredDate;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public Object getManageAttrsdataCode() {
                return manageAttrsdataCode;
            }

            public void setManageAttrsdataCode(Object manageAttrsdataCode) {
                this.manageAttrsdataCode = manageAttrsdataCode;
            }

            public Object getManageAttrsdataName() {
                return manageAttrsdataName;
            }

            public void setManageAttrsdataName(Object manageAttrsdataName) {
                this.manageAttrsdataName = manageAttrsdataName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same contract as the other qualification pk getters: an uncast Object, null until
             * set.
             */
            public Object getPk() {
                return pk;
            }

            public void setPk(Object pk) {
                this.pk = pk;
            }

            public String getValideDate() {
                return valideDate;
            }

            public void setValideDate(String valideDate) {
                this.valideDate = valideDate;
            }
        }
    }

    /**
     * The element type of the outer qualificationDatas list. It repeats the same eleven fields yet
     * is a separate class, so turning a QualificationsBean into one of these means copying each
     * field.
     */
    public static class QualificationDatasBean implements Serializable {

        private Object businessMapdataCode;
        private Object businessMapdataName;
        private String code;
        private String expiredDate;
        private String image;
        private String license;
        private Object manageAttrsdataCode;
        private Object manageAttrsdataName;
        private String name;
        private Object pk;
        private String valideDate;

        public Object getBusinessMapdataCode() {
            return businessMapdataCode;
        }

        public void setBusinessMapdataCode(Object businessMapdataCode) {
            this.businessMapdataCode = businessMapdataCode;
        }

        public Object getBusinessMapdataName() {
            return businessMapdataName;
        }

        public void setBusinessMapdataName(Object businessMapdataName) {
            this.businessMapdataName = businessMapdataName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public Object getManageAttrsdataCode() {
            return manageAttrsdataCode;
        }

        public void setManageAttrsdataCode(Object manageAttrsdataCode) {
            this.manageAttrsdataCode = manageAttrsdataCode;
        }

        public Object getManageAttrsdataName() {
            return manageAttrsdataName;
        }

        public void setManageAttrsdataName(Object manageAttrsdataName) {
            this.manageAttrsdataName = manageAttrsdataName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPk() {
            return pk;
        }

        public void setPk(Object pk) {
            this.pk = pk;
        }

        public String getValideDate() {
            return valideDate;
        }

        /**
         * Stores the string as given; an empty or badly formatted date is accepted without
         * complaint.
         */
        public void setValideDate(String valideDate) {
            this.valideDate = valideDate;
        }
    }
}
