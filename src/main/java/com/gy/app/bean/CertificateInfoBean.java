/*
 * Holds six string values with paired getters and setters. Nothing validates, trims or links them,
 * and each reads null until its setter runs.
 */
package com.gy.app.bean;

public class CertificateInfoBean {

    /**
     * Field names keep their underscore form, so the accessor names carry the same underscores:
     * icp_url is read with getIcp_url and written with setIcp_url.
     */
    private String certificate_info;
    private String icp_url;
    private String ylqxbeian;
    private String zzdxywjyxkz;
    private String trading_certificate;
    private String wlspjy;

    public void setCertificate_info(String certificate_info) {
        this.certificate_info = certificate_info;
    }

    public void setIcp_url(String icp_url) {
        this.icp_url = icp_url;
    }

    public void setYlqxbeian(String ylqxbeian) {
        this.ylqxbeian = ylqxbeian;
    }

    public void setZzdxywjyxkz(String zzdxywjyxkz) {
        this.zzdxywjyxkz = zzdxywjyxkz;
    }

    public void setTrading_certificate(String trading_certificate) {
        this.trading_certificate = trading_certificate;
    }

    public String getCertificate_info() {
        return certificate_info;
    }

    public String getIcp_url() {
        return icp_url;
    }

    public String getYlqxbeian() {
        return ylqxbeian;
    }

    public String getZzdxywjyxkz() {
        return zzdxywjyxkz;
    }

    public String getTrading_certificate() {
        return trading_certificate;
    }

    public String getWlspjy() {
        return wlspjy;
    }

    public void setWlspjy(String wlspjy) {
        this.wlspjy = wlspjy;
    }
}
