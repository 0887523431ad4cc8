/*
 * Shows the doing-data entries of a sticky ProcurementRecommendBean event in a list where at most
 * one row is expanded, with pull-to-refresh only. initView creates the backing list and adapter,
 * wires the list and refresh layout, then registers on EventBus; onDestroyView unregisters. A pull
 * posts the sticky string "success", and the refresh indicator stops when a bean or the string
 * "error" arrives. Each bean replaces the list contents in place, so the adapter keeps working on
 * the same list instance.
 */
package com.gy.app.ui.fragment.procurement;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.ProcurementHaveAppliedListAdapter;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.ProcurementRecommendBean;
import com.gy.app.util.ClickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集采管理--进行中
 */
public class ProcurementHaveAppliedListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ProcurementHaveAppliedListAdapter adapter;
    /**
     * Shared with the adapter by reference; it is cleared and refilled rather than replaced, so
     * the adapter sees new rows after notifyDataSetChanged.
     */
    private List<ProcurementRecommendBean.DoingDataBean> doingList;

    /**
     * Index of the expanded row, or -1 when none is open; it is not reset when new data arrives,
     * so the same index stays expanded after a reload.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procurement_list;
    }

    private void setupRecyclerView(RecyclerView recyclerView, ProcurementHaveAppliedListAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
        //添加子view点击事件
        adapter.addChildClickViewIds(R.id.tv_order_detail);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Taps rejected by ClickUtil.canClick are dropped entirely, so the selection
            // stays as it was.
            if (ClickUtil.canClick()) {
                switch (view.getId()) {
                    case R.id.tv_order_detail:
                        // Toggle: with row 2 open, tapping row 2 sets -1 and closes it, while
                        // tapping row 4 moves the expansion to 4, so at most one row is open.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                            adapter.setExpandedPosition(selectedPosition);
                        } else {
                            final int oldSelectedPosition = selectedPosition;
                            selectedPosition = position;
                            adapter.setExpandedPosition(selectedPosition);
                        }
                        // A full redraw covers both the row that closed and the row that opened.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The list must exist before the adapter, which is built around this very instance.
        doingList = new ArrayList<>();
        adapter = new ProcurementHaveAppliedListAdapter(R.layout.item_procurement_have_applied_list, doingList, getActivity());
        setupRecyclerView(recyclerView, adapter);
        setupSmartRefresh();
        // Registered after the views are set up, because a sticky bean may be delivered during
        // registration and getData uses smartRefreshLayout and the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置下拉刷新
     */
    private void setupSmartRefresh() {
        // Only pull-down refresh is used; onLoadMore stays empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This fragment also receives its own post through getData(String), which ignores
                // "success", so the indicator keeps spinning until a bean or "error" is posted.
                EventBus.getDefault().postSticky("success");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ProcurementRecommendBean bean) {
        // Both indicators stop before the data check, so a bean without doing data still ends the
        // refresh but leaves the rows unchanged.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (bean.getDoingData() != null) {

            if (doingList == null) {
                doingList = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new ProcurementHaveAppliedListAdapter(R.layout.item_procurement_have_applied_list, doingList, getActivity());
            }
            // Clear then addAll replaces the rows instead of appending; an empty doing list leaves
            // no rows.
            doingList.clear();
            doingList.addAll(bean.getDoingData());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshData() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String success) {
        // Only "error" stops the indicators; "success", including this fragment's own refresh
        // post, is ignored.
        if (success.equals("error")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
