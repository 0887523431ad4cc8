package com.tellevik.upbc.cashier.network;

import com.gy.app.base.BaseActivity;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.tellevik.upbc.cashier.error.ApiException;
import com.tellevik.upbc.cashier.error.HandledException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The observer of every request. Subclasses override onSuccess and, when they need more than the
 * default, onError (calling super.onError first).
 */
public class ResponseObserver<T> implements Observer<T> {
    private final BaseActivity activity;

    public ResponseObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // ActivityTransformer has already handed the request to the activity
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * Does nothing by default. Only onError dismisses the loading dialog, so success overrides
     * must close it themselves.
     */
    public void onSuccess(T t) {
    }

    /**
     * Dismisses the activity's loading dialog, then: HandledException -> nothing more;
     * ApiException -> the server's message; anything else -> a network error message.
     */
    @Override
    public void onError(Throwable e) {
        if (activity != null) {
            activity.dismissLoading();
        }
        Logger.logDebug(String.valueOf(e));
        if (e instanceof HandledException) {
            return;
        }
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // An ApiException without a server message shows no toast at all.
            if (apiException.getResponseBean() != null && apiException.getResponseBean().message != null) {
                ToastUtil.show(apiException.getResponseBean().message);
            }
        } else {
            // Every other Throwable lands here, including the IOException from ResponseConverter
            // and parse failures.
            ToastUtil.show("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
