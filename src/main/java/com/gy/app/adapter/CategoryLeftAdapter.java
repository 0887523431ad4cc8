/*
 * Binds first-level category names into the left column and highlights the row whose isSelect flag
 * is set.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.CategoryFirstBean;

import java.util.List;

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryFirstBean.CategoryDatasBean, BaseViewHolder> {
    /**
     * Needed to resolve color resources while binding.
     */
    private Context context;

    public CategoryLeftAdapter(int layoutResId, List<CategoryFirstBean.CategoryDatasBean> datas, Context context) {
        super(layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryFirstBean.CategoryDatasBean item) {
        helper.setText(R.id.tv_name, item.getName());
        View bg = helper.getView(R.id.tv_name);
        // Both branches set the indicator view, the name's selected state and the row background,
        // so a recycled row never keeps an earlier selection. Selected rows get a white
        // background, and the others get bg_color01.
        if (item.isSelect()) {
            helper.setVisible(R.id.view, true);
            bg.setSelected(true);
            helper.setBackgroundColor(R.id.ll_root, context.getColor(R.color.cb_white));

        } else {
            helper.setVisible(R.id.view, false);
            bg.setSelected(false);
            helper.setBackgroundColor(R.id.ll_root, context.getColor(R.color.bg_color01));
        }
    }
}
