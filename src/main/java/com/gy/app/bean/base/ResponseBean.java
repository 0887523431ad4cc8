/*
 * Generic serializable reply that holds an error code, an error message and a typed payload in
 * datas.
 */
package com.gy.app.bean.base;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    /**
     * 错误码
     */
    public String code;
    /**
     * 错误信息
     */
    public String message;
    /**
     * 返回请求成功的数据
     */
    public T datas;
}
