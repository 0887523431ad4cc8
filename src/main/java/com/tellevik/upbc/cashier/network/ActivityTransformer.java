package com.tellevik.upbc.cashier.network;

import com.tellevik.upbc.cashier.rx.ApiChain;
import com.tellevik.upbc.cashier.rx.ChainTransformer;
import com.tellevik.upbc.cashier.rx.RequestObservable;
import com.tellevik.upbc.cashier.schedulers.UiSchedulers;
import com.tellevik.upbc.cashier.subscription.RequestCallback2;
import com.gy.app.base.BaseActivity;

/**
 * Registers each request with the activity on subscribe and moves results onto the main thread.
 */
public class ActivityTransformer<T> implements ChainTransformer<T,T> {
    private BaseActivity activity;
    public ActivityTransformer(BaseActivity activity) {
        this.activity = activity;
    }
    private void showResult(RequestCallback2 callback) {
        activity.addRequest(callback);
    }

    @Override
    public RequestObservable<T> apply(ApiChain<T> httpChain) {
        // observeOn comes after onSubscribe, so only downstream delivery switches to the main
        // thread.
        return httpChain.onSubscribe(this::showResult).observeOn(UiSchedulers.mainThread());
    }
}
