/*
 * Sends one caller-supplied string to the refund-creation endpoint as the JSON body {"param":
 * value} and passes the parsed response to a ResultCallback. Loading is shown before the request
 * and dismissed on success, and errors are logged at debug level.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 提交 param 参数到服务器
 */
public class ParamRequest {

    public interface ResultCallback {
        void onResponse(ResponseBean<EmptyBean> result);
    }

    /**
     * The callback receives the whole ResponseBean rather than its datas, so the caller inspects
     * the result itself.
     */
    public static void submitParam(BaseActivity activity,
                                   String bodyParamStr,
                                   ResultCallback callback) {
        // Dismissed only in onSuccess; onError calls the super handler and logs, and never calls
        // the callback.
        activity.showLoading();

        Map<String, String> body = new HashMap<>();
        // The value is stored as a plain string; Gson escapes it, so a JSON string passed in
        // arrives nested as a string value rather than as an object.
        body.put("param", bodyParamStr);

        // The emitted 1 only triggers flatMap, which replaces it with the PUT request.
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<EmptyBean>>()
                        .putBody(ApiUrls.createRefundUrl,
                                new Gson().toJson(body),
                                new TypeToken<ResponseBean<EmptyBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> result) {
                        activity.dismissLoading();
                        callback.onResponse(result);
                    }
                });
    }
}
