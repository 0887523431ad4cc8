// Stand-in for QiYu/NIM's RequestCallback: the outcome of a customer-service call.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
