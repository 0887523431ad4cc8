package com.tellevik.upbc.cashier.error;

import com.gy.app.bean.base.BaseResponseBean;

/**
 * The server answered with an error code; carries the whole envelope. The message (and so
 * toString) is the server's message.
 */
public class ApiException extends RuntimeException {
    private final BaseResponseBean responseBean;

    public ApiException(BaseResponseBean responseBean) {
        // A null envelope gives a null message, and getResponseBean then returns null. Callers
        // check for that, as ResponseObserver does.
        super(responseBean == null ? null : responseBean.message);
        this.responseBean = responseBean;
    }

    public BaseResponseBean getResponseBean() {
        return responseBean;
    }
}
