/*
 * Fetches the customer group page with a GET and passes the whole response wrapper to the
 * callback. On failure the error is only logged after super.onError, so the callback is never
 * told.
 */
package com.tellevik.upbc.cashier.flow;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.SelectOrgListBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;

public class OrgListQuery {

    /**
     * Takes no parameters beyond the activity and callback. The request URL alone decides what is
     * returned.
     */
    public static void queryOrgList(final BaseActivity activity, final OrgListCallback callback) {
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<SelectOrgListBean>>()
                        .get(ApiUrls.selectCustomerGroupPageUrl, new TypeToken<ResponseBean<SelectOrgListBean>>() {
                        }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<SelectOrgListBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<SelectOrgListBean> serviceResponse) {
                        // The full ResponseBean is handed over, so the caller reads datas and any
                        // other wrapper fields itself. The callback is used without a null check.
                        callback.onOrgListLoaded(serviceResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is forwarded after logging, so a caller waiting on the callback
                        // gets no signal when the request fails.
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }
                });
    }

    public interface OrgListCallback {
        void onOrgListLoaded(ResponseBean<SelectOrgListBean> orgList);
    }
}
