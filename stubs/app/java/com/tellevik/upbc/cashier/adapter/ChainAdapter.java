// Stand-in for OkRx (OkGo's RxJava call adapter): runs an OkHttp call on the io scheduler and emits the converted
// body on the main thread, where the app's observers update their screens.
package com.tellevik.upbc.cashier.adapter;

import com.tellevik.upbc.cashier.network.ResponseConverter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;

public class ChainAdapter<T> {

    public Observable<T> adapt(Call call, ResponseConverter<T> converter) {
        // each subscription runs its own copy of the call, so a resubscribe (retry) works
        return Observable.fromCallable(() -> {
            try (Response response = call.clone().execute()) {
                return converter.convert(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
