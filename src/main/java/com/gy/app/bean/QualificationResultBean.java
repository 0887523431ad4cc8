/*
 * Holds the result of a qualification check: a check key, a status string and a reject reason.
 * Getters return null for unset fields, and no status values are interpreted here.
 */
package com.gy.app.bean;

public class QualificationResultBean {
    private String checkPk;
    private String rejectReason;
    private String status;

    public String getCheckPk() {
        return checkPk;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckPk(String checkPk) {
        this.checkPk = checkPk;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
