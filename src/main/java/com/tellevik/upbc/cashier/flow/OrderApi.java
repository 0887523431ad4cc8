/*
 * Two order requests share one pattern: build a String map, run the call inside Observable.just(1)
 * composed with ActivityTransformer, then on success dismiss loading and pass the whole
 * ResponseBean to a callback. loadOrders wraps one string under "param" and sends it as a Gson
 * JSON body with putBody to the rebuy URL; submitSingleOrder sends productCode and quantity as a
 * plain post to the pre-sale checkout URL. Neither method inspects the response, so reading its
 * status and payload is left to the callback.
 */
package com.tellevik.upbc.cashier.flow;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.OrderFormAnotherListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderApi {

    /**
     * Given the raw order-list response for the caller to interpret.
     */
    public interface OrderListCallback {
        void onResult(ResponseBean<OrderFormAnotherListBean> bean);
    }

    public interface SubmitOrderCallback {
        void onSubmitted(ResponseBean<SubmitSingleOrderBean> bean);
    }

    /**
     * param is passed through unchanged as the only JSON field, e.g. "abc" becomes
     * {"param":"abc"}.
     */
    public static void loadOrders(BaseActivity activity, String param, OrderListCallback callback) {
        activity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("param", param);
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<OrderFormAnotherListBean>>()
                        .putBody(ApiUrls.REBUY_URL, new Gson().toJson(params),
                                new TypeToken<ResponseBean<OrderFormAnotherListBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<OrderFormAnotherListBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The base handling runs before the debug log line; the callback is not
                        // called on error.
                        super.onError(throwable);
                        Logger.logDebug(throwable.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<OrderFormAnotherListBean> bean) {
                        activity.dismissLoading();
                        callback.onResult(bean);
                    }
                });
    }

    /**
     * Unlike loadOrders, the params are built before showLoading and go out through post rather
     * than as a JSON body.
     */
    public static void submitSingleOrder(BaseActivity activity, String productCode, int quantity,
                                         SubmitOrderCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productCode", productCode);
        // Concatenating with "" turns the int into its decimal text, e.g. 2 becomes "2".
        params.put("quantity", quantity + "");
        activity.showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<SubmitSingleOrderBean>>()
                        .post(ApiUrls.CHECKOUT_PRE_SALE_URL, params, new TypeToken<ResponseBean<SubmitSingleOrderBean>>() {
                        }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<SubmitSingleOrderBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logDebug(throwable.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<SubmitSingleOrderBean> bean) {
                        activity.dismissLoading();
                        callback.onSubmitted(bean);
                    }

                });
    }

}
