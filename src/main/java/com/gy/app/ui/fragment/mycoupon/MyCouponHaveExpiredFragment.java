/*
 * Shows a pull-to-refresh list of the expired section of a MyCouponBean. initView creates the list
 * and adapter, sets up the RecyclerView and refresh layout, and then registers on the default
 * EventBus; onDestroyView unregisters. Rows come only from the sticky getData(MyCouponBean)
 * handler, which replaces the list contents. Pulling to refresh posts a sticky "success" String,
 * and the spinner stops when a MyCouponBean or an "error" String arrives.
 */
package com.gy.app.ui.fragment.mycoupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.MyCouponHaveExpiredListAdapter;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.MyCouponBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponHaveExpiredFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The same list instance is held by the adapter and refilled in place by getData.
     */
    private List<MyCouponBean.ExpiredBean> expiredCoupons;
    private MyCouponHaveExpiredListAdapter expiredAdapter;

    @Override
    protected void initView() {
        expiredCoupons = new ArrayList<>();
        expiredAdapter = new MyCouponHaveExpiredListAdapter(R.layout.item_my_coupon_have_expired, expiredCoupons, getActivity());
        setupRecyclerView(recyclerView, expiredAdapter);

        setupRefresh();
        // Registered after setup because a waiting sticky MyCouponBean is delivered during
        // register() and needs the list and refresh layout ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    private void setupRecyclerView(RecyclerView recyclerView, MyCouponHaveExpiredListAdapter expiredAdapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(expiredAdapter);


        expiredAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }

        });
    }

    private void setupRefresh() {
        // Load-more is turned off, so only pull-to-refresh can fire this listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posts the sticky "success" String without stopping the spinner; the getData
                // handlers stop it later.
                EventBus.getDefault().postSticky("success");
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView; without it, a second registration of this object
        // would throw in EventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The animations are finished before the null check, so they stop
     * even when the expired section is null, and the current rows are then kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(MyCouponBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (data.getExpired() == null) {
            return;
        }

        // Fallbacks so the update below never dereferences null.
        if (expiredCoupons == null) {
            expiredCoupons = new ArrayList<>();
        }


        if (expiredAdapter == null) {
            expiredAdapter = new MyCouponHaveExpiredListAdapter(R.layout.item_my_coupon_have_expired, expiredCoupons, getActivity());
        }

        // Clears before adding, so the list shows only the latest expired section. For example, 2
        // old rows and an empty new section leave 0 rows, and the empty view is installed.
        expiredCoupons.clear();
        expiredCoupons.addAll(data.getExpired());
        expiredAdapter.notifyDataSetChanged();

        if (expiredCoupons.size() <= 0) {
            expiredAdapter.setEmptyView(R.layout.empty_view_coupon);
            expiredAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores every String except the exact value "error", which only stops the animations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String data) {

        if (data.equals("error")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onHide() {
    }


}
