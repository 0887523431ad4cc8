/*
 * Shows the user's coupons in a four-tab pager and feeds every tab from one network load. initView
 * drops any sticky MyCouponBean left on EventBus, registers this activity and builds the pager;
 * initData then calls loadData. The reply is posted as a sticky event, so a tab that registers
 * after it arrives still gets it, and a failure posts the sticky string "error". A posted
 * "success" string reaches getData, which reloads without the loading dialog. The EventBus
 * registration lasts from initView until onDestroy.
 */
package com.gy.app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gy.app.adapter.TabPagerAdapter;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MyCouponBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.fragment.mycoupon.MyCouponGetMoreFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponHaveExpiredFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponUnusedFragment;
import com.gy.app.ui.fragment.mycoupon.MyCouponUsedFragment;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券: 领券中心 / 未使用 / 已使用 / 已过期. Loads the user's coupons and hands them to the four tabs as a sticky
 * MyCouponBean ("error" on failure); a tab posts "success" (claim, pull-to-refresh) to reload.
 */
@InjectLayout(R.layout.activity_my_coupon)
public class MyCouponCenterActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * The back tap area; initEvent turns its clicks into finish().
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order here must match tabTitles, since the adapter pairs fragments and titles by index.
     */
    private List<Fragment> fragments;

    private String[] tabTitles = {"领券中心", "未使用", "已使用", "已过期"};

    /**
     * 我的优惠券请求
     */
    private ObservableSource buildCouponsRequest(Integer i) {
        // The Integer from Observable.just(1) only triggers the call and is not used; the
        // TypeToken's generic type lets Gson parse the reply as ResponseBean<MyCouponBean>.
        return new ApiClient<>().get(ApiUrls.myCouponsUrl,
                new TypeToken<ResponseBean<MyCouponBean>>() {
                }.getType());
    }

    /**
     * loadSwitch true is a silent reload after a claim or refresh; false is the first load, which
     * shows the loading dialog and dismisses it on success.
     */
    private void loadData(boolean loadSwitch) {
        if (!loadSwitch) {
            showLoading();
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(this::buildCouponsRequest)
                .subscribe(new ResponseObserver<ResponseBean<MyCouponBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        // Sticky, so a tab that registers later still learns that the load failed;
                        // it arrives as a String event, so getData also receives it and ignores
                        // it.
                        EventBus.getDefault().postSticky("error");
                    }

                    @Override
                    public void onSuccess(ResponseBean<MyCouponBean> responseBean) {
                        if (!loadSwitch) {
                            dismissLoading();
                        }
                        // Sticky because the tabs may register after the reply; EventBus keeps one
                        // sticky event per type, so each reload replaces the previous coupons.
                        EventBus.getDefault().postSticky(responseBean.datas);
                    }
                });
    }

    @Override
    protected void initView() {
        // 上一次打开时的优惠券(可能是别的账号的)不能先显示出来
        EventBus.getDefault().removeStickyEvent(MyCouponBean.class);
        // Registers only after the stale coupons are removed; because getData is sticky,
        // registering also delivers the last sticky String at once, and a leftover "success" would
        // start a reload here.
        EventBus.getDefault().register(this);
        tvTitle.setText("优惠券");
        setupViewPager();
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    private void closeActivity(Object obj) {
        this.finish();
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops taps within 300 ms of the first one, so a double tap calls finish
        // only once.
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::closeActivity);
    }

    // 领取成功或下拉刷新后重新加载; 首页的优惠券也随之刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        if (str.equals("success")) {
            loadData(true);
            // A plain post, not sticky: only subscribers registered at this moment get it.
            EventBus.getDefault().post("getCouponSuccess");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new MyCouponGetMoreFragment());
        fragments.add(new MyCouponUnusedFragment());
        fragments.add(new MyCouponUsedFragment());
        fragments.add(new MyCouponHaveExpiredFragment());
        // A limit of 4 keeps all four tab fragments alive, so each one receives the sticky coupons
        // and keeps its list; with ViewPager's default of 1, distant tabs would be destroyed and
        // rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // The tab labels come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
