/*
 * Holds one qualification entry, made up of a certificate image, its code, a license and a
 * validity range, and checks before submission that the image and the dates are given together.
 * hasImage and getShowData decide what counts as present, and isSubmitRequire uses both, showing a
 * toast and returning false on the first mismatch. The getters turn null strings into empty ones.
 */
package com.gy.app.bean;

import android.text.TextUtils;

import com.gy.app.util.ToastUtil;

import java.io.Serializable;

public class QualificationDataBean implements Serializable {

    public QualificationDataBean() {
    }

    public QualificationDataBean(Boolean isMustWrite, String name) {
        this.name = name;
        this.isMustWrite = isMustWrite;
    }

    private String code;
    private String expiredDate;
    private String image;
    private String license;
    /**
     * Defaults to false; isSubmitRequire does not read it, and passing null to the setter makes
     * getMustWrite return null.
     */
    private Boolean isMustWrite = false;
    private String name;
    private String valideDate;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getExpiredDate() {
        return expiredDate == null ? "" : expiredDate;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getLicense() {
        return license == null ? "" : license;
    }

    public Boolean getMustWrite() {
        return isMustWrite;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValideDate() {
        return valideDate == null ? "" : valideDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setMustWrite(Boolean mustWrite) {
        isMustWrite = mustWrite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValideDate(String valideDate) {
        this.valideDate = valideDate;
    }

    /**
     * 1.输入有效期时图片必填
     * 2.输入图片时有效期必填
     */
    public Boolean isSubmitRequire() {
        // getShowData is empty unless both dates are set, so a single date with an image still
        // counts as missing; with neither image nor dates the method returns true.
        if (hasImage() && TextUtils.isEmpty(getShowData())) {
            ToastUtil.show("请选择" + getName() + "有效期");
            return false;
        } else if (!TextUtils.isEmpty(getShowData()) && !hasImage()) {
            ToastUtil.show("请上传" + getName() + "图片");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否有证件图片
     */
    public Boolean hasImage() {
        // An image counts only when both code and image are non-empty, so an image value without a
        // code gives false.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(image)) {
            return true;
        } else {
            return false;
        }
    }

    public String getShowData() {
        if (!TextUtils.isEmpty(valideDate) && !TextUtils.isEmpty(expiredDate)) {
            // With valideDate A and expiredDate B this yields "A至B".
            return valideDate + "至" + expiredDate;
        } else {
            return "";
        }

    }
}
