/*
 * Fetches two user records with GET requests and stores each before reporting it: the profile goes
 * to UserSession and the current reference record goes to ConsultHelper. Callbacks receive only
 * the datas payload, not the wrapping ResponseBean, and each error is passed to the callback after
 * the base observer's own handling.
 */
package com.tellevik.upbc.cashier.flow;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.bean.UserInfoQSFBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;

/**
 * Static helpers that each run one request through Observable, bound to the given activity by
 * ActivityTransformer, and report through a callback.
 */
public class UserInfoApi {

    /**
     * Success gets the unwrapped profile, already saved to UserSession by then.
     */
    public interface UserInfoCallback {
        void onSuccess(UserInfoBean info);

        void onError(Throwable e);
    }

    public interface UserInfoQsfCallback {
        void onSuccess(UserInfoQSFBean bean);

        void onError(Throwable e);
    }

    /**
     * Shows loading before the request, and onSuccess dismisses it before saving the profile.
     */
    public static void loadUserInfo(BaseActivity activity, UserInfoCallback callback) {
        activity.showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<UserInfoBean>>().get(ApiUrls.PROFILE_URL,
                        new TypeToken<ResponseBean<UserInfoBean>>() {
                        }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<UserInfoBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> bean) {
                        activity.dismissLoading();
                        // Saving happens before the callback runs, so the session is updated
                        // first.
                        UserSession.saveUserInfo(bean.datas);
                        callback.onSuccess(bean.datas);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base handling runs first, then the caller gets the same throwable.
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * Unlike loadUserInfo, this shows no loading indicator.
     */
    public static void loadUserInfoQsf(BaseActivity activity, UserInfoQsfCallback callback) {
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<UserInfoQSFBean>>()
                        .get(ApiUrls.CURRENT_REFERENCE_URL, new TypeToken<ResponseBean<UserInfoQSFBean>>() {
                        }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<UserInfoQSFBean>>(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(ResponseBean<UserInfoQSFBean> bean) {
                        // The record is handed to ConsultHelper before the callback, in the same
                        // order as the profile save above.
                        ConsultHelper.setConsultUserInfo(bean.datas);
                        callback.onSuccess(bean.datas);
                    }
                });
    }
}
