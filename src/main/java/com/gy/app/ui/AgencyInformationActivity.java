/*
 * Shows the current agency's details on three tabs, each a fragment inside a ViewPager. initView
 * clears any stale sticky AgencyInformationBean and builds the fragments, which all share one
 * arguments Bundle. initData then fetches the agency with a GET. On success the bean is posted as
 * a sticky EventBus event and written into the shared Bundle, which is how the fragments receive
 * it. Tab titles come from tabTitles by position, so its order must match the order of the
 * fragments list.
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
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.android.material.tabs.TabLayout;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AgencyInformationBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.fragment.myagency.MyAgencyBasicFragment;
import com.gy.app.ui.fragment.myagency.MyAgencyBusinessFragment;
import com.gy.app.ui.fragment.myagency.MyAgencyCertificationFragment;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_agency_information)
public class AgencyInformationActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in initFragments and tied to the activity's support FragmentManager.
     */
    private FragmentsPagerAdapter pagerAdapter;

    private AgencyInformationBean agencyInfoBean;
    private MyAgencyBasicFragment basicFragment;
    private MyAgencyBusinessFragment businessFragment;
    private MyAgencyCertificationFragment certificationFragment;
    /**
     * Order here is the page order: index 0 basic, 1 business, 2 certification, matching
     * tabTitles.
     */
    private List<Fragment> fragments;
    /**
     * Indexed by page position in getPageTitle, so it needs one entry per fragment.
     */
    private String[] tabTitles = {"基本信息", "工商信息", "资质信息"};

    @Override
    protected void initView() {
        // 上一个账号的机构信息不能先显示出来
        EventBus.getDefault().removeStickyEvent(AgencyInformationBean.class);
        tvTitle.setText(this.getResources().getString(R.string.agency_information));
        initFragments();
    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onBackClick(unit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The fragments get the agency data only once this request succeeds. Until then their
        // arguments stay empty.
        loadAgencyInfo();
    }

    /**
     * Shows the loading indicator and starts the single-item chain; flatMap replaces the item with
     * the GET, whose integer argument is ignored.
     */
    private void loadAgencyInfo() {
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildAgencyInfoRequest(it))
                .subscribe(new ResponseObserver<ResponseBean<AgencyInformationBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<AgencyInformationBean> response) {
                        dismissLoading();
                        agencyInfoBean = response.datas;
                        // The bean is posted on EventBus in addition to the fragment arguments
                        // filled next.
                        EventBus.getDefault().postSticky(agencyInfoBean);
                        passArguments();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure is only logged, so the tabs keep the empty arguments Bundle and
                        // no sticky event is posted.
                        super.onError(t);
                        Logger.logDebug(t.toString());
                    }
                });
    }

    /**
     * GET with no body; the TypeToken tells the client to parse the reply as
     * ResponseBean<AgencyInformationBean>.
     */
    private ObservableSource buildAgencyInfoRequest(Integer it) {
        return new ApiClient<ResponseBean<AgencyInformationBean>>().get(ApiUrls.myCustomerGroupUrl
                        , new TypeToken<ResponseBean<AgencyInformationBean>>() {}.getType()
                );
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        basicFragment = new MyAgencyBasicFragment();
        businessFragment = new MyAgencyBusinessFragment();
        certificationFragment = new MyAgencyCertificationFragment();
        fragments.add(basicFragment);
        fragments.add(businessFragment);
        fragments.add(certificationFragment);
        // passArguments fills this Bundle later; setArguments would throw by then, once the
        // fragments are added and their state saved
        Bundle bundle = new Bundle();
        basicFragment.setArguments(bundle);
        businessFragment.setArguments(bundle);
        certificationFragment.setArguments(bundle);
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 3 keeps every created page attached, so swiping between
        // tabs does not tear any of them down.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each label from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void onBackClick(Object unit) {
        AgencyInformationActivity.this.finish();
    }

    /**
     * One Bundle instance, given in initFragments, is shared by all three fragments. "data" holds a
     * fixed string and the agency bean sits under "bean".
     */
    private void passArguments() {
        // Reading from basicFragment is enough because the other two hold the same Bundle; any
        // fragment sees the new entries the next time it reads its arguments.
        Bundle bundle = basicFragment.getArguments();
        bundle.putString("data", "传递到的数据");
        bundle.putSerializable("bean",agencyInfoBean);
    }

    /**
     * Pager adapter over the prebuilt fragments list; getItem hands back the same instances rather
     * than making new ones.
     */
    class FragmentsPagerAdapter extends FragmentPagerAdapter {

        public FragmentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the last title would throw ArrayIndexOutOfBoundsException, which
            // cannot happen while tabTitles and fragments both hold three entries.
            return tabTitles[position];
        }
    }
}
