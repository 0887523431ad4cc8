/*
 * Loads order evaluations by sending a caller string as the "param" field of a Gson JSON body to
 * the review URL, then forwards either the ResponseBean or the error to a two-method callback. No
 * loading indicator is shown or dismissed here, so any progress display is up to the caller.
 */
package com.tellevik.upbc.cashier.flow;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.OrderEvaluateListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluationApi {

    public interface OrderEvaluationCallback {
        /**
         * Receives the same throwable the observer got, after the base handling and the debug log.
         */
        void onError(Throwable e);

        void onList(ResponseBean<OrderEvaluateListBean> orderEvaluateListBeanResponseBean);
    }

    public static void loadEvaluations(BaseActivity activity, String param, OrderEvaluationCallback callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("param", param);
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<OrderEvaluateListBean>>()
                        .putBody(ApiUrls.ORDER_REVIEW_URL, new Gson().toJson(params),
                                new TypeToken<ResponseBean<OrderEvaluateListBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<OrderEvaluateListBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logDebug(throwable.toString());
                        // Runs after the base handling and the log line, so the caller hears of
                        // the error last.
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(ResponseBean<OrderEvaluateListBean> bean) {
                        // The response is passed on without checking its status or payload.
                        callback.onList(bean);
                    }

                });
    }

}
