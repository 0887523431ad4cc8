/*
 * Fetches a count of orders for a status and search text by sending a JSON body to the orders URL
 * and reading the total-results figure from the pagination section of the response. Each nested
 * level is null-checked, and a missing level yields a count of 0, so the callback gets a number
 * whenever it is set and parsing succeeds. Parsing errors are caught and written to the debug log,
 * and the callback is then not invoked. No loading indicator is shown here.
 */
package com.tellevik.upbc.cashier.flow;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MineOrderCountBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderCountApi {

    public interface OrderCountCallback {
        void onCount(int count);
    }

    public static void loadOrderCount(BaseActivity activity, String text, String orderStatus,
                                      OrderCountCallback callback) {

        // Date range, user and page are sent as empty strings; only status and text come from the
        // caller.
        final Map<String, String> params = new HashMap<>();
        params.put("searchDayEnd", "");
        params.put("searchDayStart", "");
        params.put("selectedUser", "");
        params.put("status", orderStatus);
        params.put("text", text);
        params.put("page", "");


        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<MineOrderCountBean>>()
                        .putBody(ApiUrls.ORDERS_URL, new Gson().toJson(params),
                                new TypeToken<ResponseBean<MineOrderCountBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<MineOrderCountBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.logDebug(throwable.toString());

                    }

                    @Override
                    public void onSuccess(ResponseBean<MineOrderCountBean> bean) {
                        // The try covers the whole chain, so a runtime exception from parsing or
                        // from the callback itself lands in the catch below.
                        try {
                            // With a null callback nothing is read or reported.
                            if (callback != null) {
                                if (bean.datas.getSearchPageData() != null) {
                                    if (bean.datas.getSearchPageData().getPagination() != null) {
                                        if (bean.datas.getSearchPageData().getPagination().getTotalNumberOfResults() != null) {
                                            // The total arrives as a string and is parsed here,
                                            // e.g. "12" gives 12; non-numeric text throws
                                            // NumberFormatException, which the catch logs instead
                                            // of reporting a count.
                                            callback.onCount(Integer.valueOf(
                                                    bean.datas.getSearchPageData().getPagination().getTotalNumberOfResults()));
                                        } else {
                                            callback.onCount(0);
                                        }
                                    } else {
                                        callback.onCount(0);
                                    }
                                } else {
                                    callback.onCount(0);
                                }
                            }
                        } catch (Exception e) {
                            Logger.logDebug("解析异常=" + e.getStackTrace());
                            StackTraceElement[] stackArray = e.getStackTrace();
                            // Each frame is appended as a tab, "at", the element and a CRLF,
                            // starting on a new line, in the shape of a printed Java stack trace.
                            StringBuilder sb = new StringBuilder("\r\n");
                            for (StackTraceElement element : stackArray) {
                                sb.append("\tat ").append(element).append("\r\n");
                            }
                            Logger.logDebug("e.toString()" + e.toString());
                            Logger.logDebug("Exception " + sb.toString());
                        }

                    }
                });
    }
}
