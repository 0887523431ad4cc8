/*
 * Shows a pull-to-refresh list of the used section of a MyCouponBean. initView creates the list
 * and adapter, configures the RecyclerView and refresh layout, and then registers on the default
 * EventBus; onDestroyView unregisters. The sticky getData(MyCouponBean) handler is the only source
 * of rows and replaces the list each time. Pulling to refresh posts a sticky "success" String, and
 * the spinner stops when a MyCouponBean or an "error" String arrives.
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
import com.gy.app.adapter.MyCouponUsedListAdapter;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.MyCouponBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponUsedFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter holds this same list, and getData refills it in place.
     */
    private List<MyCouponBean.UsedBean> usedCoupons;
    private MyCouponUsedListAdapter usedAdapter;

    @Override
    protected void initView() {
        usedCoupons = new ArrayList<>();
        usedAdapter = new MyCouponUsedListAdapter(R.layout.item_my_coupon_used, usedCoupons, getActivity());
        setupRecyclerView(recyclerView, usedAdapter);

        setupRefresh();
        // Last step, because a sticky MyCouponBean already on the bus is delivered during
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

    private void setupRecyclerView(RecyclerView recyclerView, MyCouponUsedListAdapter usedAdapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(usedAdapter);

        usedAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }

        });
    }

    private void setupRefresh() {
        // Only pull-to-refresh is enabled, so the layout does not trigger onLoadMore.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posts the sticky "success" String and leaves the spinner running until getData
                // stops it.
                EventBus.getDefault().postSticky("success");
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView so the bus stops delivering to this fragment after
        // its views are destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread handler. The animations are finished before the null check, so a null used
     * section stops the spinner but leaves the current rows unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(MyCouponBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (data.getUsed() == null) {
            return;
        }

        if (usedCoupons == null) {
            usedCoupons = new ArrayList<>();
        }


        if (usedAdapter == null) {
            usedAdapter = new MyCouponUsedListAdapter(R.layout.item_my_coupon_used, usedCoupons, getActivity());
        }

        // Clear then add, so only the latest used section is shown. For example, 5 old rows and an
        // empty section leave 0 rows and the empty view.
        usedCoupons.clear();
        usedCoupons.addAll(data.getUsed());
        usedAdapter.notifyDataSetChanged();

        if (usedCoupons.size() <= 0) {
            usedAdapter.setEmptyView(R.layout.empty_view_coupon);
            usedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the exact String "error" matters here; it stops both animations.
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
