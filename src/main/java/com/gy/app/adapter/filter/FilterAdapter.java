/*
 * Shows a two-level filter tree. FacetsBean nodes are group rows drawn by GroupProvider across the
 * full width, and every other node is a value row drawn by ValueProvider. getItemType picks the
 * provider from each node's class, and clicking a group expands or collapses its values.
 */
package com.gy.app.adapter.filter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.SearchBean;

import java.util.List;

/**
 * 筛选框的树形列表：分组（FacetsBean，占满一行，点击展开/收起）和筛选值（ValuesBean，两列）
 */
public class FilterAdapter extends BaseNodeAdapter {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_VALUE = 1;

    public FilterAdapter() {
        // Starts with no data; nodes are supplied later.
        super(null);
        addFullSpanNodeProvider(new GroupProvider());
        addNodeProvider(new ValueProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Any node that is not a FacetsBean is taken for a value, so ValueProvider casts it to
        // ValuesBean.
        return data.get(position) instanceof SearchBean.FacetsBean ? TYPE_GROUP : TYPE_VALUE;
    }

    /**
     * 分组
     */
    static class GroupProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_GROUP;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_group;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            SearchBean.FacetsBean facet = (SearchBean.FacetsBean) item;
            helper.setText(R.id.tv_filter_group_name, facet.getName());
            // The arrow turns 90 degrees while the group is expanded and lies at 0 when it is
            // collapsed.
            helper.getView(R.id.iv_filter_arrow).setRotation(facet.isExpanded() ? 90f : 0f);
        }

        /**
         * Toggles the group at the clicked position through the owning adapter, with animation and
         * notification turned on.
         */
        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // 展开或收起该分组
            getAdapter().expandOrCollapse(position, true, true, null);
        }
    }

    /**
     * 筛选值
     */
    static class ValueProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_VALUE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_value;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            SearchBean.FacetsBean.ValuesBean value = (SearchBean.FacetsBean.ValuesBean) item;
            helper.setText(R.id.tv_filter_value_name, value.getName());
            // The count sits in brackets, so 12 shows as "(12)".
            helper.setText(R.id.tv_filter_value_count, "(" + value.getCount() + ")");
            // The bar's selected state follows isSelected on each bind.
            helper.getView(R.id.have_child_bar).setSelected(value.isSelected());
        }
    }
}
