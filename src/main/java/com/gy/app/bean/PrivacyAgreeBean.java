/*
 * Records an agreement flag with a versionCode; Serializable, and the two fields default to false
 * and 0.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class PrivacyAgreeBean implements Serializable {
    private boolean isAgree;
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // For example, agree true and versionCode 3 print PrivacyAgreeBean{isAgree=true,
        // versionCode=3}.
        return "PrivacyAgreeBean{" +
                "isAgree=" + isAgree +
                ", versionCode=" + versionCode +
                '}';
    }
}
