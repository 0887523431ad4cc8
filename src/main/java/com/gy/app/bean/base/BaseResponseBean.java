/*
 * Carries a reply's code, status flag and message; toResponseBean copies code and message into a
 * new ResponseBean, so status is not carried over and datas stays null.
 */
package com.gy.app.bean.base;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    /**
     * 错误码
     */
    public String code;
    public Boolean status;
    /**
     * 错误信息
     */
    public String message;

    public ResponseBean toResponseBean() {
        ResponseBean bean = new ResponseBean();
        bean.code = this.code;
        bean.message = this.message;

        return bean;
    }

}
