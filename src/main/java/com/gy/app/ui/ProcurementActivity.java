/*
 * Shows three procurement tabs in a ViewPager and requests the related list once. The result is
 * not passed to the fragments directly. Instead, the response data, or the string "error", is
 * posted as a sticky EventBus event, so subscribers still receive it if they register later. A
 * sticky String "success" reaching this activity triggers a silent reload. Registration happens in
 * initView and is undone in onDestroy, and the back area closes the screen.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.android.material.tabs.TabLayout;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.ProcurementRecommendBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.fragment.procurement.ProcurementHaveAppliedListFragment;
import com.gy.app.ui.fragment.procurement.ProcurementHaveEstablishListFragment;
import com.gy.app.ui.fragment.procurement.ProcurementRecommendListFragment;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ApiClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

@InjectLayout(R.layout.activity_procurement)
public class ProcurementActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;


    /**
     * Indexed by page position in getPageTitle, so this order must match the order of fragments
     * added in setupViewPager.
     */
    private String[] tabTitles = {"推介商家", "已申请", "已建立"};



    /**
     * 构建列表数据请求
     */
    private ObservableSource buildRecommendRequest(Map map, Integer i) {
        // The map becomes the PUT body as JSON; loadData passes an empty map, so the body is {}.
        // The TypeToken tells ApiClient to decode the reply as
        // ResponseBean<ProcurementRecommendBean>.
        return new ApiClient<>().putBody(ApiUrls.procurementRelUrl, new Gson().toJson(map),
                new TypeToken<ResponseBean<ProcurementRecommendBean>>() {
                }.getType());
    }

    /**
     * loadSwitch true means a background refresh: no loading indicator is shown here and none is
     * dismissed on success. false shows one for the first load.
     */
    private void loadData(boolean loadSwitch) {
        if (!loadSwitch) {
            showLoading();
        }
        Map  map = new HashMap();

        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(i -> buildRecommendRequest(map, i))
                .subscribe(new ResponseObserver<ResponseBean<ProcurementRecommendBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        // Failure is signalled as the sticky string "error". getData below ignores
                        // it because only "success" reloads, so no refresh loop starts.
                        EventBus.getDefault().postSticky("error");
                    }

                    @Override
                    public void onSuccess(ResponseBean<ProcurementRecommendBean> responseBean) {
                        if (!loadSwitch) {
                            dismissLoading();
                        }
                        // Posted as sticky, so a subscriber that registers after the reply still
                        // gets the latest data.
                        EventBus.getDefault().postSticky(responseBean.datas);
                    }
                });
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
        // throttleFirst passes the first tap and drops any other within 300 ms, so a double tap
        // calls finish only once.
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::closeActivity);
    }

    // 界面刷新接收信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        // Because the subscription is sticky, a "success" string posted earlier is delivered as
        // soon as initView registers, which triggers loadData(true) right away.
        if (str.equals("success")) {
            loadData(true);
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the sticky getData handler may already
        // run during this call.
        EventBus.getDefault().register(this);

        tvTitle.setText(getResources().getString(R.string.sign_contract_procurement));
        setupViewPager();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new ProcurementRecommendListFragment());
        fragments.add(new ProcurementHaveAppliedListFragment());
        fragments.add(new ProcurementHaveEstablishListFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps all three fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads the activity's fragments and tabTitles, so setupViewPager must fill fragments before
     * it sets the adapter.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }
}
