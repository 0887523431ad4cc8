/*
 * Shows a centered popup listing the coupons still waiting to be claimed, and lets the user claim
 * them all with one tap. When the popup is created, onCreate filters the list down to NOT_CLAIMED
 * entries, binds it to the adapter and joins their ids into a comma-separated string. That string
 * is the state shared with claimCoupons, which posts it to the claim-all endpoint through
 * requestClaim. On success a "getCouponSuccess" event goes to the default EventBus and the popup
 * dismisses itself; the close button only dismisses.
 */
package com.gy.app.widget.pop;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.adapter.CenterPopupAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MyCouponPopupBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainCenterPopup extends CenterPopupView {

    /**
     * This is the same list object the caller passed in, so the filtering in onCreate removes
     * entries from the caller's list as well.
     */
    List<MyCouponPopupBean.MyCouponPopupChildBean> coupons;
    private ImageView closeButton;
    private TextView claimButton;
    private TextView titleText;
    private RecyclerView couponList;

    private BaseActivity activity;
    /**
     * Comma-separated ids of the kept coupons, built in onCreate; it stays empty if no coupon is
     * left.
     */
    String couponIds="";

    public MainCenterPopup(Context context, List<MyCouponPopupBean.MyCouponPopupChildBean> coupon, BaseActivity activity) {
        super(context);
        this.coupons = coupon;
        this.activity = activity;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mine_coupon_popup_center;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at the full real screen width minus 60 pixels; for example, a width of
        // 1080 gives 1020.
        return getScreenWidth(getContext()) - 60;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // getRealSize includes the system bars, so this is the whole physical display width rather
        // than the app's usable area.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //移除状态不是待领取的项
        for (int i = 0; i < coupons.size(); i++) {
            if (!coupons.get(i).getStatus().equals("NOT_CLAIMED")) {
                coupons.remove(i);
                // Steps back because removing an item shifts the next one into index i; without
                // this, that item would be skipped.
                i--;
            }
        }
        closeButton = findViewById(R.id.center_above_invite_close);
        claimButton = findViewById(R.id.center_above_invite_goto_coupon_center);
        titleText = findViewById(R.id.title_text);
        titleText.setText("你有" + coupons.size() + "张优惠券待领取");

        couponList = findViewById(R.id.coupon_list);
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        CenterPopupAdapter couponsAdapter = new CenterPopupAdapter(coupons, this.getContext());
        couponList.setAdapter(couponsAdapter);
        closeButton.setOnClickListener(this::onCloseClick);
        couponsAdapter.setNewInstance(coupons);
        // Joins the ids with commas and no trailing separator; for example, ids 7, 9 and 12 give
        // "7,9,12".
        for (int i = 0; i < coupons.size(); i++) {
            if (i == 0) {
                this.couponIds = coupons.get(i).getCouponId();
            } else {
                this.couponIds = couponIds + "," + coupons.get(i).getCouponId();
            }
        }
        // Taps within 300 ms after an accepted tap are dropped, so a fast double tap sends only
        // one claim request.
        RxView.clicks(claimButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(applyOnClick -> {
                    claimCoupons(applyOnClick);
                });
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void claimCoupons(Object view) {
        Map<String, String> body = new HashMap<>();
        body.put("couponIds", this.couponIds);
        // The emitted 1 only starts the chain; it reaches requestClaim as page, which does not use
        // it.
        Observable.just(1)
                .compose(new ActivityTransformer<>(this.activity))
                .flatMap((page) -> this.requestClaim(body, page))
                .subscribe(new ResponseObserver<ResponseBean<Object>>(this.activity) {


                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MainCenterPopup.this.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> result) {
                        Toast.makeText(MainCenterPopup.this.getContext(), "成功领取", Toast.LENGTH_SHORT).show();
                        // Posted as a plain String, so any EventBus subscriber that takes a String
                        // receives it before the popup closes.
                        EventBus.getDefault().post("getCouponSuccess");
                        MainCenterPopup.this.dismiss();
                    }
                });
    }

    /**
     * Posts the couponIds body and parses the reply as a ResponseBean with an untyped payload.
     */
    private ObservableSource requestClaim(Map<String, String> data, Integer page) {
        ApiClient<Object> client = new ApiClient<>();
        return client.post(ApiUrls.receiveAllCouponAltUrl, data, new TypeToken<ResponseBean<Object>>() {
        }.getType());
    }

}
