/*
 * Looks up owner data by sending a caller-built map as a JSON PUT body to the customer reference
 * endpoint. The whole response wrapper goes to the callback on success, while errors are only
 * logged.
 */
package com.tellevik.upbc.cashier.flow;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.OwnerBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;

import java.util.Map;

public class OwnerQuery {

    /**
     * params is serialized as given, so the caller decides every key and value in the request
     * body. Gson writes the map's entries as JSON string fields.
     */
    public static void queryOwner(final BaseActivity activity, final Map<String, String> params,
                                  final OwnerCallback callback) {
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<OwnerBean>>()
                        .putBody(ApiUrls.customerReferenceUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<OwnerBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<OwnerBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<OwnerBean> serviceResponse) {
                        // The callback is called without a null check and receives the whole
                        // wrapper, not just datas.
                        callback.onOwnerLoaded(serviceResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike success, failure reaches only the log after super.onError;
                        // OwnerCallback has no error method.
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }
                });
    }

    public interface OwnerCallback {
        /**
         * The parameter is named orgList but carries the owner reply wrapper.
         */
        void onOwnerLoaded(ResponseBean<OwnerBean> orgList);
    }
}
