/*
 * Adds a product to the cart with a form-style post, postWithLog, of productCode and qty as
 * strings, then branches on the status string inside the response payload. Only the exact status
 * "success" counts as added: it posts a SubmitFailedEvent on the default EventBus, shows a fixed
 * toast and calls the optional callback. Any other status shows the server's error message
 * instead.
 */
package com.tellevik.upbc.cashier.flow;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AddCartBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CartApi {

    /**
     * Signals a confirmed add; it is not called when the status differs from "success".
     */
    public interface AddCartCallback {
        void onAdded();
    }

    public static void addToCart(BaseActivity activity, String productCode, int qty,
                                 AddCartCallback callback) {
        activity.showLoading();
        Map<String, String> postBody = new HashMap<>();
        postBody.put("productCode", productCode);
        // qty is sent as its decimal text, e.g. 3 becomes "3", since the body map is String to
        // String.
        postBody.put("qty", String.valueOf(qty));
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(v -> new ApiClient<ResponseBean<AddCartBean>>()
                        .postWithLog(ApiUrls.ADD_TO_CART_URL, postBody,
                                new TypeToken<ResponseBean<AddCartBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<AddCartBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<AddCartBean> bean) {
                        activity.dismissLoading();
                        // The literal comes first, so a null status falls to the else branch
                        // instead of throwing.
                        if ("success".equals(bean.datas.getStatus())) {
                            EventBus.getDefault().post(new SubmitFailedEvent());
                            ToastUtil.show("加入购物车成功");
                            // callback may be null; the event and toast still happen.
                            if (callback != null) callback.onAdded();
                        } else {
                            ToastUtil.show(bean.datas.getErrorMsg());
                        }
                    }
                });
    }
}
