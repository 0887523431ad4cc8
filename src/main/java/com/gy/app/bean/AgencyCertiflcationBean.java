/*
 * Holds the details of one agency certificate: image references, name, license and two dates kept
 * as strings. Unlike the after-sales beans, it does not implement Serializable.
 */
package com.gy.app.bean;

import java.util.List;

public class AgencyCertiflcationBean {
    /**
     * Stored as passed to setImages, with no copy; null until set.
     */
    private List<String> images;

    private String name;
    private String license;
    /**
     * The valid date and the expiry date are plain strings that nothing parses or compares.
     */
    private String valideDate;
    private String expiredDate;

    public String getExpiredDate() {
        return expiredDate;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public String getValideDate() {
        return valideDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValideDate(String valideDate) {
        this.valideDate = valideDate;
    }
}
