/*
 * Shows a pull-to-refresh list of the created section of a MyCouponBean, and opens a coupon's url
 * when its content row is tapped. initView builds the list and adapter, wires the RecyclerView and
 * refresh layout, and registers on the default EventBus last; onDestroyView unregisters. Rows
 * arrive only through the sticky getData(MyCouponBean) handler, which replaces the list contents.
 * Pulling to refresh posts a sticky "success" String, and the spinner stops on a MyCouponBean or
 * an "error" String.
 */
package com.gy.app.ui.fragment.mycoupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.MyCouponUnusedListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.MyCouponBean;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponUnusedFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to show new
     * rows.
     */
    private List<MyCouponBean.CreatedBean> unusedCoupons;
    private MyCouponUnusedListAdapter unusedAdapter;

    @Override
    protected void initView() {
        unusedCoupons = new ArrayList<>();
        unusedAdapter = new MyCouponUnusedListAdapter(R.layout.item_my_coupon_unused, unusedCoupons, getActivity());
        setupRecyclerView(recyclerView, unusedAdapter);

        setupRefresh();
        // Comes after setup because a waiting sticky MyCouponBean is handed over during
        // register().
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

    private void setupRecyclerView(RecyclerView recyclerView, MyCouponUnusedListAdapter unusedAdapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(unusedAdapter);


        // The content row must be registered here for its taps to raise onItemChildClick.
        unusedAdapter.addChildClickViewIds(R.id.llt_content_coupon);
        unusedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.canClick()) {
                    switch (view.getId()) {
                        case R.id.llt_content_coupon:
                            // Skipped when ClickUtil.canClick() refuses. position indexes
                            // unusedCoupons directly to pick the url.
                            openUrl(unusedCoupons.get(position).getUrl());
                            break;
                    }
                }
            }

        });
    }

    private void setupRefresh() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Does not stop the spinner; getData does that when a MyCouponBean or "error"
                // arrives.
                EventBus.getDefault().postSticky("success");
            }
        });

    }

    /**
     * Hands the url to UrlRouter with the host cast to BaseActivity, so a host of any other type
     * throws ClassCastException.
     */
    private void openUrl(String url) {
        UrlRouter.handleItemClick((BaseActivity) getActivity(), null, url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; EventBus throws if the same object registers
        // twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread handler that also receives a sticky MyCouponBean posted before registration. The
     * animations stop first, even when the created section is null; in that case the existing rows
     * stay.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(MyCouponBean data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (data.getCreated() == null) {
            return;
        }

        if (unusedCoupons == null) {
            unusedCoupons = new ArrayList<>();
        }


        if (unusedAdapter == null) {
            unusedAdapter = new MyCouponUnusedListAdapter(R.layout.item_my_coupon_unused, unusedCoupons, getActivity());
        }

        // Replaces the rows. For example, 4 shown coupons and an empty created section leave 0
        // rows, which triggers the empty view below.
        unusedCoupons.clear();
        unusedCoupons.addAll(data.getCreated());
        unusedAdapter.notifyDataSetChanged();

        if (unusedCoupons.size() <= 0) {
            unusedAdapter.setEmptyView(R.layout.empty_view_coupon);
            unusedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reacts only to the exact String "error", by stopping the animations; other Strings do
     * nothing.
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
