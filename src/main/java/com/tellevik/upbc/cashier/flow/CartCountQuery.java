/*
 * Asks the server for the mini-cart summary with the subtotal display option and passes only the
 * cart count from the reply to the callback. An optional loading indicator is shown before the
 * request is built and hidden again in onSuccess.
 */
package com.tellevik.upbc.cashier.flow;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.PriceOrCountBean;
import com.gy.app.global.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class CartCountQuery {
    /**
     * The one isLoading flag controls both showing and hiding the indicator, so the two calls
     * always pair up on the success path.
     */
    public static void queryCartCount(final BaseActivity activity, final Boolean isLoading, final CartCountCallback callback) {
        if (isLoading) {
            activity.showLoading();
        }
        final Map<String, String> totalPayParams = new HashMap<>();
        // This is the only request parameter, and it is posted as a form-style map rather than as
        // a JSON body.
        totalPayParams.put("totalDisplay", "SUBTOTAL");

        // just(1) emits a single placeholder item whose value flatMap ignores, so each call sends
        // exactly one POST.
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<PriceOrCountBean>>()
                        .post(
                                ApiUrls.miniCartPriceUrl, totalPayParams,
                                new TypeToken<ResponseBean<PriceOrCountBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<PriceOrCountBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<PriceOrCountBean> serviceResponse) {
                        if (isLoading) {
                            activity.dismissLoading();
                        }
                        // Only the cart count is read from PriceOrCountBean; every other field of
                        // the reply is dropped.
                        callback.onCartCountLoaded(serviceResponse.datas.getCartCount());

                    }
                });
    }

    /**
     * There is no error method here, so a failed request never reaches the caller.
     */
    public interface CartCountCallback {
        public void onCartCountLoaded(int count);
    }
}
