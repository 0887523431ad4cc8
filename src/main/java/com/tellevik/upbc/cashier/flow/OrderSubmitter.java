/*
 * Submits cart checkouts and hands the result to an OrderCallback, always as a
 * SubmitMultiOrderBean. The multi path issues a GET to the multi-checkout endpoint and passes its
 * data through as is. The single path posts one cartCode and repackages the single-order response
 * into a multi bean, so callers handle one type. Both paths show a blocking loading indicator that
 * is dismissed in onSuccess. Failures post a SubmitFailedEvent on the default EventBus: the multi
 * path only for ApiException errors, the single path for every error.
 */
package com.tellevik.upbc.cashier.flow;

import com.tellevik.upbc.cashier.error.ApiException;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderSubmitter {

    /**
     * Called only with non-null data, after loading has been dismissed.
     */
    public interface OrderCallback {
        void onOrderSubmitted(SubmitMultiOrderBean data);
    }

    /**
     * Submit đơn hàng (multi-checkout).
     */
    public static void submitMultiOrder(BaseActivity activity, OrderCallback callback) {
        // Dismissed only in onSuccess; the failure handler posts an event and does not dismiss
        // here.
        activity.showBlockingLoading();

        // No parameters are sent; the request carries only the endpoint and the response type.
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<SubmitMultiOrderBean>>()
                        .get(ApiUrls.multiOrderCheckoutUrl,
                                new TypeToken<ResponseBean<SubmitMultiOrderBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<SubmitMultiOrderBean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first. Only ApiException errors go on to post the
                        // event; other errors, such as transport failures, reach the base handler
                        // alone.
                        super.onError(e);
                        // Nếu lỗi là ApiException, bắn sự kiện SubmitFailedEvent
                        if (e instanceof ApiException) {
                            EventBus.getDefault().post(new SubmitFailedEvent());
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<SubmitMultiOrderBean> response) {
                        activity.dismissLoading();

                        // A null datas shows a toast and skips the callback.
                        SubmitMultiOrderBean data = response.datas;
                        if (data != null) {
                            callback.onOrderSubmitted(data);
                        } else {
                            ToastUtil.show("数据返回错误");
                        }
                    }
                });
    }

    /**
     * Submit một đơn hàng (single-cart ID).
     */
    public static void submitSingleOrder(BaseActivity activity,
                                         String cartCode,
                                         OrderCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The map holds a single key; a null cartCode is stored as a null value, since HashMap
        // accepts null values.
        params.put("cartCode", cartCode);

        activity.showBlockingLoading();

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<SubmitSingleOrderBean>>()
                        .postWithLog(ApiUrls.checkoutOrderUrl, params,
                                new TypeToken<ResponseBean<SubmitSingleOrderBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<SubmitSingleOrderBean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike submitMultiOrder, every error type posts the event here.
                        EventBus.getDefault().post(new SubmitFailedEvent());
                    }

                    @Override
                    public void onSuccess(ResponseBean<SubmitSingleOrderBean> response) {
                        activity.dismissLoading();

                        // Both levels must be present, because cartData becomes the only cart of
                        // the wrapped result.
                        if (response.datas == null || response.datas.cartData == null) {
                            ToastUtil.show("数据返回错误");
                            return;
                        }

                        // Wrap single into multi DTO
                        ArrayList<CartsBean> carts = new ArrayList<>();
                        carts.add(response.datas.cartData);

                        SubmitMultiOrderBean.cartDataBean cartDataBean =
                                new SubmitMultiOrderBean.cartDataBean();
                        cartDataBean.setCarts(carts);

                        SubmitMultiOrderBean multiBean = new SubmitMultiOrderBean();
                        multiBean.setCartData(cartDataBean);
                        // Only these five fields and cartData are copied; any other
                        // SubmitMultiOrderBean fields keep their defaults.
                        multiBean.setDeliveryAddresses(response.datas.getDeliveryAddresses());
                        multiBean.setProductRepeatBuy(response.datas.getProductRepeatBuy());
                        multiBean.setPaymentModes(response.datas.getPaymentModes());
                        multiBean.setPaymentTypes(response.datas.getPaymentTypes());
                        multiBean.setThreshold(response.datas.getThreshold());

                        callback.onOrderSubmitted(multiBean);
                    }
                });
    }
}
