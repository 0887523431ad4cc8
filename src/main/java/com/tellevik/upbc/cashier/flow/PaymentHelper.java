/*
 * Starts payment for an order by posting its orderCode and a payMode to the app-pay endpoint, then
 * routes the response to one of three places. These are the TellevikPayPlugin cashier,
 * PayActivity, or an external view intent on the decoded URL. payPlacedOrder first checks the
 * payment type: the credit type skips the network and opens the order list, while the others
 * choose a payMode. payOrderByCode maps a display name to a payMode instead. Both show blocking
 * loading and dismiss it on error and on most success paths.
 */
package com.tellevik.upbc.cashier.flow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayPlugin;
import com.tellevik.upbc.cashier.TellevikPayRequest;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AppPayBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.PlaceOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.PayCache;
import com.gy.app.ui.MyOrderFormActivity;
import com.gy.app.ui.PayActivity;
import com.gy.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PaymentHelper {
    /**
     * Thực hiện thanh toán cho PlaceOrderBean.
     *
     * @param activity    Màn hình gọi thanh toán
     * @param placeOrder  Kết quả đặt hàng
     * @param isCredit    Loại thanh toán (CREDITTYPE, ONLINETYPE, ...)
     * @param returnUrl   Không dùng
     */
    public static void payPlacedOrder(BaseActivity activity,
                                      PlaceOrderBean placeOrder,
                                      String isCredit,
                                      String returnUrl) {
        // A null order shows a toast and returns before any loading or request.
        if (placeOrder == null) {
            ToastUtil.show("数据返回错误");
            return;
        }
        // Credit orders need no payment request: the current screen closes and the order list
        // opens. isCredit must be non-null after this check, because the code below calls
        // isCredit.equals.
        if ("CREDITTYPE".equals(isCredit)) {
            // Đang dùng tài khoản tín dụng
            activity.finish();
            activity.startActivity(
                    new Intent(activity, MyOrderFormActivity.class));
            return;
        }
        activity.showBlockingLoading();

        Map<String, String> body = new HashMap<>();
        body.put("orderCode", placeOrder.getCode());
        // The payMode mapping is ONLINETYPE to gnetev2; any other non-credit value maps to mybank.
        if (isCredit.equals("ONLINETYPE")) {
            body.put("payMode", "gnetev2");
        } else {
            body.put("payMode", "mybank");
        }

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<AppPayBean>>()
                        .postWithLog(ApiUrls.appPayUrl, body,
                                new TypeToken<ResponseBean<AppPayBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<AppPayBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<AppPayBean> appPay) {
                        // On the online path the loading indicator is left showing until the pay
                        // plugin answers the calling screen, which closes it.
                        if (isCredit.equals("ONLINETYPE")) {
                            // The online path hands the server URL to the pay plugin, and keeps
                            // the full response in PayCache.appPayBean.
                            String url = appPay.datas.getUrl();
                            PayCache.appPayBean = appPay.datas;
                            TellevikPayRequest request = new TellevikPayRequest();
                            request.chnlUrl = url;
                            request.payChannel = TellevikPayChannel.CASHIER;
                            TellevikPayPlugin.sendPayRequest(activity, request);
                        } else {
                            activity.dismissLoading();
                            // The other path uses the decoded URL instead of the raw one and opens
                            // it through openPayUrl.
                            openPayUrl(activity, appPay.datas.getDecodeUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Loading is dismissed after the base handler on every error.
                        activity.dismissLoading();
                    }
                });
    }

    /**
     * Thực hiện thanh toán lại cho đơn hàng đã tạo bằng orderCode.
     *
     * @param activity    Màn hình gọi thanh toán
     * @param orderCode   Mã đơn hàng cần thanh toán
     * @param payMode     Tên phương thức thanh toán
     * @param params      Không dùng
     */
    public static void payOrderByCode(BaseActivity activity,
                                      String orderCode,
                                      String payMode,
                                      String params) {
        activity.showBlockingLoading();

        Map<String, String> body = new HashMap<>();
        body.put("orderCode", orderCode);
        // The mapping depends only on an exact match: this one name maps to mybank and every other
        // name to gnetev2, e.g. any other payMode string sends "gnetev2".
        if (payMode.equals("网商贷支付")) {
            body.put("payMode", "mybank");
        } else {
            body.put("payMode", "gnetev2");
        }

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<AppPayBean>>()
                        .postWithLog(ApiUrls.appPayUrl, body,
                                new TypeToken<ResponseBean<AppPayBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<AppPayBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<AppPayBean> appPay) {
                        if (payMode.equals("网商贷支付")) {
                            activity.dismissLoading();
                            openPayUrl(activity, appPay.datas.getDecodeUrl());
                        } else {
                            // For the gnetev2 path the whole AppPayBean goes to PayActivity under
                            // the extra key "app", and loading is dismissed after the start.
                            Intent intent = new Intent(activity, PayActivity.class);
                            intent.putExtra("app", appPay.datas);
                            activity.startActivity(intent);
                            activity.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.dismissLoading();
                    }
                });
    }

    /**
     * Gửi intent mở URL thanh toán.
     */
    public static void openPayUrl(Context context, String payUrl) {
        // Any exception is caught here, e.g. a null payUrl making Uri.parse throw, or no installed
        // app that handles the view intent. Both cases show the same short toast.
        try {
            Uri uri = Uri.parse(payUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(context,
                    "打开失败，请检查是否安装了支付宝",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
