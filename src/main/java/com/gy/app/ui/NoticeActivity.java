/*
 * Shows notices in two swipeable tabs and closes when the back area is tapped. Each page is a
 * NoticeFragment built with page type 1 or 2. initView fills the fragment list, hands it with the
 * tab titles to a TabPagerAdapter and then ties the TabLayout to the pager; initData loads nothing
 * itself.
 */
package com.gy.app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gy.app.adapter.TabPagerAdapter;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.fragment.NoticeFragment;
import com.gy.app.util.InjectLayout;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 公告: 供应商公告 (pageType 1) / 平台公告 (gpc) 两个标签
 */
@InjectLayout(R.layout.activity_notice)
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Titles pair with fragments by index, so index 0 must stay the type 1 page and index 1 the
     * type 2 page.
     */
    private String[] tabTitles = {"供应商公告", "平台公告"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        mTvTitle.setText("公告");
        fragments.add(NoticeFragment.newInstance(1));
        fragments.add(NoticeFragment.newInstance(2));
        // With a limit equal to the page count, neither page is destroyed while swiping.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still lets only the visible page reach the resumed
        // state.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first tap and drops further taps for 300 ms, so a double tap
        // calls finish only once.
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());
    }
}
