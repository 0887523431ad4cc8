/*
 * Lists organisations by name with a single-choice marker. selectedPosition holds the adapter
 * position of the chosen row, and each bind shows the check icon only on that row.
 * setSelectedPosition stores the new index and rebinds the whole list, so the old and new rows
 * both update.
 */
package com.gy.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.SelectOrgListBean;

import java.util.List;

public class SelectOrgAdapter extends BaseQuickAdapter<SelectOrgListBean.ListBean, BaseViewHolder> {
    /**
     * -1 means no row has been chosen yet.
     */
    private int selectedPosition = -1;


    public SelectOrgAdapter(int layoutResId, @Nullable List<SelectOrgListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOrgListBean.ListBean item) {
        TextView tv_header = helper.getView(R.id.tv_header);
        tv_header.setText(item.getName());
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        // While nothing is selected, the icon keeps whatever visibility the layout or a previous
        // bind gave it.
        if (selectedPosition != -1) {
            // Compares against the holder's current adapter position; for example, with
            // selectedPosition 2 only the third row shows the icon.
            if (selectedPosition == helper.getAdapterPosition()) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because the previously selected row also has to lose its icon.
        notifyDataSetChanged();
    }
}
