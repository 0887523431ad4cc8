/*
 * Ties an Observable to a BaseActivity. On subscription the Disposable is registered through the
 * activity's addRequest, and emissions are then delivered on the Android main thread.
 */
package com.tellevik.upbc.cashier.network;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.gy.app.base.BaseActivity;

public class ActivityTransformer<T> implements ObservableTransformer<T,T> {
    /**
     * The transformer keeps a reference to this activity for as long as it lives.
     */
    private BaseActivity activity;
    public ActivityTransformer(BaseActivity activity) {
        this.activity = activity;
    }
    /**
     * Registers the subscription's Disposable with the activity; it shows nothing on screen.
     */
    private void showResult(Disposable callback) {
        activity.addRequest(callback);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> httpChain) {
        // observeOn comes after doOnSubscribe, so only downstream delivery switches to the main
        // thread.
        return httpChain.doOnSubscribe(this::showResult).observeOn(AndroidSchedulers.mainThread());
    }
}
