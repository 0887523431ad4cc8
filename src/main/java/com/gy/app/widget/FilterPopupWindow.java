/*
 * Shows search facets in a full-screen, focusable popup with a two-column tree list. Construction
 * must run initViews before setupAdapter, because setupAdapter uses the RecyclerView found there.
 * The items list is shared with the adapter: updateFacets refills it, carrying over which facet
 * groups were expanded, and hands it back to the adapter. Tapping a value row that has a query
 * sends its query URL to the listener. The confirm button and the outside area only dismiss the
 * popup, and reset only notifies the listener.
 */
package com.gy.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.filter.FilterAdapter;
import com.gy.app.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc   : 折叠筛选框
 */

public class FilterPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;
    private TextView confirmButton;
    private TextView resetButton;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;
    private FilterListener listener;
    /**
     * Holds the top-level facets last passed to updateFacets; it starts empty, so the first update
     * restores no expansion.
     */
    private List<BaseNode> items = new ArrayList<>();


    public interface FilterListener {
        void confirm(String queryUrl);

        void onReset();
    }

    public FilterPopupWindow(Context context) {
        this.context = context;
        initViews();
        setupAdapter();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<BaseNode> items = this.adapter.getData();
        if (items == null || items.size() <= position) {
            return;
        }
        BaseNode item = items.get(position);
        // Only value rows carry a query; clicks on other node types reach this point but are
        // ignored.
        if (item instanceof SearchBean.FacetsBean.ValuesBean) {
            SearchBean.FacetsBean.ValuesBean value = (SearchBean.FacetsBean.ValuesBean) item;
            if (value != null && value.getQuery() != null) {
                listener.confirm(value.getQuery().getQueryUrl());
            }
        }
    }

    private void onOutsideClick(Object o) {
        dismiss();
    }

    private void onConfirmClicked(Object o) {
        dismiss();
    }

    private void onResetClicked(Object o) {
        if (listener != null) {
            listener.onReset();
        }
    }

    public void setupAdapter() {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter = new FilterAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setList(items);

        // Child clicks are reported only for views with this id; onItemChildClick then filters by
        // row type.
        adapter.addChildClickViewIds(R.id.have_child_bar);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * 树形筛选框：更新数据，保留原来已展开的分组
     */
    public void updateFacets(List<SearchBean.FacetsBean> facets) {
        //获取原来的结构
        for (int i = 0; i < items.size(); i++) {
            // The cast relies on items holding only FacetsBean entries, as updateFacets adds
            // nothing else.
            SearchBean.FacetsBean item = (SearchBean.FacetsBean) items.get(i);
            if (item.isExpanded()) {
                // Groups are matched by code: if an old group with code "color" was expanded and
                // the new facets contain a group with code "color", the new one is marked
                // expanded. The passed-in objects are changed in place.
                for (int j = 0; j < facets.size(); j++) {
                    if (item.getCode().equals(facets.get(j).getCode())) {
                        facets.get(j).setExpanded(true);
                    }
                }
            }
        }
        // items is cleared and refilled rather than replaced, so the adapter keeps receiving the
        // same list object that was given to it at setup.
        items.clear();
        items.addAll(facets);
        adapter.setList(items);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_filter_popup_window, null);
        View outside = contentView.findViewById(R.id.outside_view);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        confirmButton = contentView.findViewById(R.id.button_confirm);
        resetButton = contentView.findViewById(R.id.button_reset);

        // Full width and height make the popup cover the screen; outside_view in the layout stands
        // for the area around the panel and dismisses the popup when clicked.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //获取焦点
        setFocusable(true);
        // 设置允许在外点击消失
        setBackgroundDrawable(new ColorDrawable(0x72000000));
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.PopupWindowAnim);

        RxView.clicks(outside).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onOutsideClick);

        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);

        RxView.clicks(resetButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onResetClicked);

    }

    public void showWithFacets(List<SearchBean.FacetsBean> facets) {

        updateFacets(facets);
        // The data is updated before the popup appears, so it opens with the new facets and the
        // kept expansion.
        showAtLocation(contentView, Gravity.TOP, 0, 0);
    }
}
