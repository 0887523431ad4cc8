/*
 * Changes an order's status by sending orderCode and type as a Gson JSON body through putBody to
 * the activity-cancel URL, showing loading first and dismissing it on success before calling
 * onDone. The response payload is empty and is not passed on.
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

import java.util.HashMap;
import java.util.Map;

public class OrderStatusApi {

    /**
     * Carries no data; it only signals that the request succeeded.
     */
    public interface OrderStatusCallback {
        void onDone();
    }

    public static void updateOrderStatus(BaseActivity activity, String orderCode, String type,
                                         OrderStatusCallback callback) {
        activity.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        // type is sent as given; nothing here checks its value.
        params.put("type", type);
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<EmptyBean>>()
                        .putBody(ApiUrls.CANCEL_ACTIVITY_URL, new Gson().toJson(params),
                                new TypeToken<ResponseBean<EmptyBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        activity.dismissLoading();
                        callback.onDone();

                    }
                });
    }
}
