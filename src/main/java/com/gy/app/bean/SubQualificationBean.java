/*
 * Carries one qualification record as five strings: name, image, license and two date strings. It
 * is either built empty and filled through setters, or built in one step with the five-argument
 * constructor. No value is parsed or checked.
 */
package com.gy.app.bean;

public class SubQualificationBean {
    private String name;
    private String image;
    private String license;
    private String valideDate;
    private String expiredDate;

    public SubQualificationBean() {
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getImage() {
        return image;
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

    public void setImage(String image) {
        this.image = image;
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

    /**
     * Arguments are assigned in the order name, image, license, valideDate, expiredDate. All five
     * are String, so passing them in a different order still compiles and silently puts values in
     * the wrong fields.
     */
    public SubQualificationBean(String name,String image,String license,String valideDate,String expiredDate){
        this.name = name;
        this.image = image;
        this.license = license;
        this.valideDate = valideDate;
        this.expiredDate = expiredDate;
    }
}
