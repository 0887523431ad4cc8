package com.gy.app.bean;

/**
 * 我的资质列表项；status："1" 有效，"2" 即将过期，"3" 已过期
 */
public class MyQualificationsInfoBean {

    /**
     * supplierId : string
     * name : string
     * startDate : string
     * endDate : string
     * status : 1
     */

    private String supplierId;
    private String name;
    private String startDate;
    private String endDate;
    /**
     * Kept as a string, so compare it with "1", "2" or "3" as text, not as numbers.
     */
    private String status;

    public String getEndDate() {
        return endDate;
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

    public String getSupplierId() {
        return supplierId;
    }
}
