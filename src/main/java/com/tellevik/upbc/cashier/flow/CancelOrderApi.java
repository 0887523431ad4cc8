/*
 * Sends a cancel request for an order: the caller's single string is wrapped as the value of a
 * "param" key, serialized with Gson into a JSON body and sent with putBody to the cancel URL. On
 * success a fixed toast is shown, loading is dismissed and the parsed ResponseBean goes to the
 * caller's callback. The loading indicator is shown before the request starts.
 */
package com.tellevik.upbc.cashier.flow;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderApi {

    /**
     * Receives the whole response, with its empty payload, once the request succeeds.
     */
    public interface CancelOrderCallback {
        void onResult(ResponseBean<EmptyBean> bean);
    }

    public static void cancelOrder(BaseActivity activity, String param, CancelOrderCallback callback) {
        activity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("param", param);
        // Observable.just(1) is only a trigger: its value is ignored and flatMap swaps it for the
        // network call, so the request runs inside whatever ActivityTransformer applies for this
        // activity.
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<EmptyBean>>()
                        .putBody(ApiUrls.SUBMIT_CANCEL_URL, new Gson().toJson(params),
                                new TypeToken<ResponseBean<EmptyBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's handling runs first, then the throwable text goes to
                        // the debug log; the callback is not called on this path.
                        super.onError(throwable);
                        Logger.logDebug(throwable.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        ToastUtil.show("取消成功");
                        activity.dismissLoading();
                        callback.onResult(bean);
                    }

                });
    }

}
