/*
 * Wraps a BottomDialog listing one cart's coupons and applies or removes a coupon on the server as
 * soon as a usable row is tapped. show stores the cart code, the cart mode and a callback, and
 * copies the coupons with usable ones moved to the top. Each tap sends a request whose endpoint
 * and response type follow multiCart. On success, the list is rebuilt from the server's answer and
 * the callback receives the updated cart data. The confirm and cancel buttons only close the
 * dialog, because every change has already been sent by then.
 */
package com.gy.app.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.SelectCouponsAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;
import com.gy.app.global.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SelectCouponsDialog {
    private BaseActivity activity;
    private Dialog dialog;
    private ViewHolder viewHolder;
    private SelectCouponsAdapter adapter;
    /**
     * Picks the endpoints and response types used by applyCoupon and cancelCoupon. It is unboxed
     * in both, so show must have set it to a non-null value before any row is tapped.
     */
    private Boolean multiCart;
    private String cartCode = "";     //单独购物车的code

    /**
     * Set by show and may be null; every use checks it first.
     */
    private CouponCallback callback;

    /**
     * Changed in place by show and by every successful request, then the adapter that was given
     * this list is notified.
     */
    private List<CartsBean.CouponUsagesBean> coupons = new ArrayList<>();




    public SelectCouponsDialog(BaseActivity ctx) {
        activity = ctx;
        initView();
    }

    private void initAdapter() {
        adapter = new SelectCouponsAdapter(R.layout.item_select_coupons, coupons, activity);
        viewHolder.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_select_coupons, null);
        viewHolder = new ViewHolder(view);
        dialog = new BottomDialog(activity, R.style.dialog_bottom_full, view);

        RxView.clicks(viewHolder.mIvCancel).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClick);


        RxView.clicks(viewHolder.mTvConfirm).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick);

        initAdapter();
    }

    /**
     * Only coupons whose match flag is set react, and the applied flag decides between removing
     * and applying. The row's flags are not touched here; they change only when the server reply
     * replaces the list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //能选择的才能使用
        if (coupons.get(position).getMatch()){
            if (coupons.get(position).getApplied()){
                //取消使用优惠券
                cancelCoupon(coupons.get(position).getCouponCode());
            }else {
                applyCoupon(coupons.get(position).getCouponCode());
            }
        }
    }

    private void onCancelClick(Object o) {
        dismiss();
    }

    private void onConfirmClick(Object o) {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(CouponCallback callback,String cartCode,Boolean multiCart,
                     List<CartsBean.CouponUsagesBean> newCoupons) {
        coupons.clear();
        coupons.addAll(newCoupons);

        if (coupons!=null && coupons.size()>0){
            // Each usable coupon found is moved to index 0. This shifts the earlier entries right
            // by one while later indices stay put, so every entry is visited exactly once.
            // Example: with [A, b, C, d] where A and C are usable, i=0 leaves the list as it is
            // and i=2 gives [C, A, b, d]. Usable coupons end up first in reverse order, and the
            // rest keep their order.
            for (int i=0;i<coupons.size();i++){
                if (coupons.get(i).getMatch()){
                    coupons.add(0,coupons.remove(i));
                }
            }
        }

        this.cartCode = cartCode;
        this.multiCart = multiCart;
        this.callback = callback;

        dialog.show();

        adapter.notifyDataSetChanged();
    }


    //应用优惠券
    private void applyCoupon(final String code){
        // Sends the coupon code and the stored cart code as a JSON body through putBody. The
        // loading indicator is started here and dismissed in onSuccess.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("couponCode",code);
        params.put("cartCode",cartCode);
        activity.showLoading();
        // When multiCart is true, the request goes to applyCouponUrl and the reply is parsed as a
        // single CartsBean. Otherwise it goes to applyCouponMultiUrl and the reply is parsed as
        // cart data holding several carts.
        if (multiCart) {   //独立购物车

            // just(1) only gives the chain a value to flatMap into the request built for this
            // branch.
            Observable.just(1)
                    .compose(new ActivityTransformer<>(activity))
                    .flatMap(param -> buildApplySingleRequest(params, param))
                    .subscribe(new ResponseObserver<ResponseBean<CartsBean>>(activity) {
                        @Override
                        public void onSuccess(ResponseBean<CartsBean> result) {
                            activity.dismissLoading();
                            // The list is emptied before the callback runs, and it is refilled and
                            // redrawn only when the returned cart carries coupon usages.
                            coupons.clear();
                            if (callback!=null){
                                callback.onSingleCartUpdated(result.datas);
                            }
                            if (result.datas.getCouponUsages() != null) {
                                coupons.addAll(result.datas.getCouponUsages());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }else { //联合购物车


            Observable.just(1)
                    .compose(new ActivityTransformer<>(activity))
                    .flatMap(param -> buildApplyMultiRequest(params, param))
                    .subscribe(new ResponseObserver<ResponseBean<SubmitMultiOrderBean.cartDataBean>>(activity) {
                        @Override
                        public void onSuccess(ResponseBean<SubmitMultiOrderBean.cartDataBean> result) {
                            activity.dismissLoading();
                            if (result.datas.getCarts()!=null){
                                // Searches the returned carts for the one whose code equals
                                // cartCode and takes its coupon usages as the new list. The
                                // callback receives the whole cart data only when the carts list
                                // is present.
                                for (int i=0;i<result.datas.getCarts().size();i++){
                                    if (result.datas.getCarts()!=null && result.datas.getCarts().get(i).getCode().equals(cartCode)){
                                        List<CartsBean.CouponUsagesBean> newCoupons = result.datas.getCarts().get(i).getCouponUsages();
                                        if (newCoupons!=null){
                                            coupons.clear();
                                            coupons.addAll(newCoupons);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                if (callback!=null){
                                    callback.onMultiCartUpdated(result.datas);
                                }
                            }
                        }
                    });
        }
    }

    private ObservableSource buildApplyMultiRequest(Map<String, Object> params, Integer param) {
        return new ApiClient<>()
                .putBody(ApiUrls.applyCouponMultiUrl, new Gson().toJson(params),
                        new TypeToken<ResponseBean<SubmitMultiOrderBean.cartDataBean>>() {
                        }.getType());
    }

    /**
     * The TypeToken fixes the type the reply is parsed into. The two apply builders differ only in
     * URL and in that type.
     */
    private ObservableSource buildApplySingleRequest(Map<String, Object> params, Integer param) {
        return new ApiClient<>()
                .putBody(ApiUrls.applyCouponUrl, new Gson().toJson(params),
                        new TypeToken<ResponseBean<CartsBean>>() {
                        }.getType());
    }



    //取消优惠券
    private void cancelCoupon(final String code){



        activity.showLoading();
        // Removal sends the same two keys plus a type field: "1" in the multiCart-true branch and
        // "2" otherwise. These go as a map through postWithLog rather than as a JSON body.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("couponCode",code);
        params.put("cartCode",cartCode);
        if (multiCart) {   //独立购物车
            params.put("type","1");
            Observable.just(1)
                    .compose(new ActivityTransformer<>(activity))
                    .flatMap(param -> buildCancelSingleRequest(params, param))
                    .subscribe(new ResponseObserver<ResponseBean<CartsBean>>(activity) {
                @Override
                public void onSuccess(ResponseBean<CartsBean> result) {
                    activity.dismissLoading();
                    // The same steps as the apply reply: clear, notify the callback, then refill
                    // only if the cart has coupon usages.
                    coupons.clear();
                    if (callback!=null){
                        callback.onSingleCartUpdated(result.datas);
                    }
                    if (result.datas.getCouponUsages() != null) {
                        coupons.addAll(result.datas.getCouponUsages());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }else { //联合购物车
            params.put("type","2");

            Observable.just(1)
                    .compose(new ActivityTransformer<>(activity))
                    .flatMap(param -> buildCancelMultiRequest(params, param))
                    .subscribe(new ResponseObserver<ResponseBean<SubmitMultiOrderBean.cartDataBean>>(activity) {
                @Override
                public void onSuccess(ResponseBean<SubmitMultiOrderBean.cartDataBean> result) {
                    activity.dismissLoading();
                    if (result.datas.getCarts()!=null){
                        for (int i=0;i<result.datas.getCarts().size();i++){
                            if (result.datas.getCarts()!=null && result.datas.getCarts().get(i).getCode().equals(cartCode)){
                                List<CartsBean.CouponUsagesBean> newCoupons = result.datas.getCarts().get(i).getCouponUsages();
                                if (newCoupons!=null){
                                    coupons.clear();
                                    coupons.addAll(newCoupons);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        if (callback!=null){
                            callback.onMultiCartUpdated(result.datas);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both cancel builders post to clearCouponUrl and differ only in the expected response type.
     * The type field is what tells the two modes apart in the request.
     */
    private ObservableSource buildCancelMultiRequest(Map<String, Object> params, Integer param) {
        return new ApiClient<>()
                .postWithLog(ApiUrls.clearCouponUrl, params,
                        new TypeToken<ResponseBean<SubmitMultiOrderBean.cartDataBean>>() {
                        }.getType());
    }

    private ObservableSource buildCancelSingleRequest(Map<String, Object> params, Integer param) {
        return new ApiClient<>()
                .postWithLog(ApiUrls.clearCouponUrl, params,
                        new TypeToken<ResponseBean<CartsBean>>() {
                        }.getType());
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView mIvCancel;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_confirm)
        TextView mTvConfirm;

        /**
         * ButterKnife.bind fills the three annotated fields from view. It must run before any
         * field is read, which is why initView builds the holder first.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSingleCartUpdated follows requests made with multiCart true and runs after the list is
     * cleared but before it is refilled. onMultiCartUpdated follows the other requests and runs
     * after the matching cart's coupons are loaded.
     */
    public interface CouponCallback {
        void onSingleCartUpdated(CartsBean cartsBean);
        void onMultiCartUpdated(SubmitMultiOrderBean.cartDataBean cartsBean);
    }
}
