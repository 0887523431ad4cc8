package com.gy.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.network.b;
import com.tellevik.upbc.cashier.network.f;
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

@InjectLayout(R.layout.activity_procurement)
public class ProcurementActivity extends BaseActivity {

    @BindView
    ImageView ivLeft;
    @BindView
    LinearLayout llLeft;
    @BindView
    TextView tvTitle;
    @BindView
    TextView tvLeftText;
    @BindView
    Toolbar toolbar;
    @BindView
    TabLayout tabLayout;
    @BindView
    ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;


    private String[] tabTitles = {"推介商家", "已申请", "已建立"};



    /**
     * 构建列表数据请求
     */
    private com.tellevik.upbc.cashier.y6.c buildRecommendRequest(Map map, Integer i) {
        return new com.tellevik.upbc.cashier.v4.d<>().i(ApiUrls.procurementRelUrl, new com.tellevik.upbc.cashier.m3.f().r(map),
                new com.tellevik.upbc.cashier.s3.a<ResponseBean<ProcurementRecommendBean>>() {
                }.e());
    }

    private void loadData(boolean loadSwitch) {
        if (!loadSwitch) {
            showLoading();
        }
        Map  map = new HashMap();

        com.tellevik.upbc.cashier.y6.b.k(1)
                .c(new b<>(currentActivity))
                .g(i -> buildRecommendRequest(map, i))
                .a(new f<ResponseBean<ProcurementRecommendBean>>(currentActivity) {
                    @Override
                    public void a(Throwable e) {
                        super.a(e);
                        Logger.logDebug(e.toString());
                        EventBus.c().n("error");
                    }

                    @Override
                    public void b(ResponseBean<ProcurementRecommendBean> responseBean) {
                        if (!loadSwitch) {
                            dismissLoading();
                        }
                        EventBus.c().n(responseBean.datas);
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
        com.tellevik.upbc.cashier.a5.a.a(llLeft).q(300L, TimeUnit.MILLISECONDS).n(this::closeActivity);
    }

    // 界面刷新接收信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        if (str.equals("success")) {
            loadData(true);
        }
    }

    @Override
    protected void initView() {
        EventBus.c().p(this);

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
        EventBus.c().r(this);
    }


    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new ProcurementRecommendListFragment());
        fragments.add(new ProcurementHaveAppliedListFragment());
        fragments.add(new ProcurementHaveEstablishListFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    class TabPagerAdapter extends n {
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
