/*
 * Hosts the order list as nine swipeable pages, one fragment per order state, with a tab strip
 * driven by the same pager. The caller chooses the first page through the "tab" extra, which
 * initView reads. Screen-wide reloads run over EventBus: the activity registers in initView, turns
 * each "success" string it receives into a "refresh" post for the pages, and unregisters in
 * onDestroy.
 */
package com.gy.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gy.app.adapter.TabPagerAdapter;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.fragment.myorderform.MyOrderFormAllFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormCanceledFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormPresellFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormRefundFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormReturnFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormUnAccomplishFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormUnPayFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormUnShipmentsFragment;
import com.gy.app.ui.fragment.myorderform.MyOrderFormUnTakeFragment;
import com.gy.app.util.InjectLayout;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单：按状态分页签的订单列表（全部、待支付、待发货、待收货、已完成、已取消、预售、退款、退货）
 */
@InjectLayout(R.layout.activity_my_order_form)
public class MyOrderFormActivity extends BaseActivity {
    /**
     * Each tab constant equals the page's position in fragments and tabTitles. Positions 5
     * (canceled) and 6 (presell) have no constant, which is why TAB_REFUND is 7 and TAB_RETURN is
     * 8.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_UNPAY = 1;
    public static final int TAB_UNSHIPMENTS = 2;
    public static final int TAB_UNTAKE = 3;
    public static final int TAB_ACCOMPLISH = 4;
    public static final int TAB_REFUND = 7;
    public static final int TAB_RETURN = 8;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles pair with fragments by index, so both lists must keep the same nine entries in the
     * same order.
     */
    private String[] tabTitles = {"全部", "待支付", "待发货", "待收货", "已完成", "已取消", "预售", "退款", "退货"};
    private List<Fragment> fragments;

    /**
     * 打开我的订单，tab 为页签下标（TAB_ALL … TAB_RETURN）
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyOrderFormActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // a "refresh" left sticky by an earlier screen must not reload the new, still empty lists
        EventBus.getDefault().removeStickyEvent("refresh");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("我的订单");
        fragments = new ArrayList<>();
        fragments.add(new MyOrderFormAllFragment());
        fragments.add(new MyOrderFormUnPayFragment());
        fragments.add(new MyOrderFormUnShipmentsFragment());
        fragments.add(new MyOrderFormUnTakeFragment());
        fragments.add(new MyOrderFormUnAccomplishFragment());
        fragments.add(new MyOrderFormCanceledFragment());
        fragments.add(new MyOrderFormPresellFragment());
        fragments.add(new MyOrderFormRefundFragment());
        fragments.add(new MyOrderFormReturnFragment());
        // With the limit equal to the page count (9), the pager keeps every page it has created
        // instead of destroying those far from the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
        // Worked cases: with no extra the value is 0 and the pager stays on page 0, and 7 opens
        // the refund page. A value of 9 or -1 fails the bounds check and also leaves page 0. A
        // value of 0 needs no setCurrentItem, because page 0 is already shown.
        int tab = getIntent().getIntExtra("tab", TAB_ALL);
        if (tab > TAB_ALL && tab < fragments.size()) {
            // Passing false switches pages without the scroll animation, so the screen opens
            // directly on the chosen tab.
            viewPager.setCurrentItem(tab, false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first tap and drops any further taps for 300 ms. A double tap
        // therefore finishes the screen, or opens the search, only once.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> finish());
        // 搜索订单
        RxView.clicks(ivRight).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> startActivity(new Intent(currentActivity, SearchOrderFormActivity.class)));
    }

    /**
     * 列表或详情里的操作成功（"success"）后，通知各页签重新加载（"refresh"）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        // The "refresh" post is also a String and comes back into this method. It does not equal
        // "success", so the relay stops after one hop.
        if ("success".equals(str)) {
            EventBus.getDefault().post("refresh");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
