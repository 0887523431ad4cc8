/*
 * Wraps a service reply: status code, message, success flag, a sign and signType pair, a
 * timestamp, and datas holding the payload. The payload type is fixed to DatasDTO, whose fields
 * are force, updateInfo, url, versionCode and versionName. Nothing here links success to code or
 * checks sign, so callers read each field on its own.
 */
package com.gy.app.bean;

import java.io.Serializable;

public class CustomResult implements Serializable {

    private String code;
    private DatasDTO datas;
    private String message;
    private Object sign;
    private String signType;
    /**
     * Primitive, so a reply that never set it reads false, the same as an explicit failure.
     */
    private boolean success;
    /**
     * Limited to the signed 32-bit int range, with a maximum of 2147483647.
     */
    private int timestamp;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatas(DatasDTO datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public DatasDTO getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public Object getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Static nested, so it can be built without a CustomResult. versionCode is an int and
     * versionName is free text, so comparing two versions by number works only through
     * versionCode.
     */
    public static class DatasDTO {

        private boolean force;
        private String updateInfo;
        private String url;
        private int versionCode;
        private String versionName;

        public void setForce(boolean force) {
            this.force = force;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * False unless setForce ran, so an unset payload never reports force.
         */
        public boolean isForce() {
            return force;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
