/*
 * Shows a picture grid with two row kinds, chosen by each bean's item type: type 1 inflates
 * item_picturelist and type 2 inflates item_picturelist_more. One adapter-wide flag, isSelectMode,
 * controls visibility in both kinds. In type 1 rows it shows or hides ll_picture_evaluate_layout.
 * In type 2 rows it shows or hides the select icon after ImageLoader loads the bean's image, and
 * setSelectMode changes the flag and rebinds every row.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.PictureEvaluateListBean;
import com.gy.app.util.ImageLoader;

import java.util.List;

public class PictureEvaluateListAdapter extends BaseMultiItemQuickAdapter<PictureEvaluateListBean, BaseViewHolder> {

    private Context context;

    // 是否为选择模式
    private boolean isSelectMode = false;

    public PictureEvaluateListAdapter(List<PictureEvaluateListBean> data, Context context) {
        super(data);
        this.context = context;

        // These type codes must match the item types the beans report, because convert switches on
        // the same values 1 and 2.
        addItemType(1, R.layout.item_picturelist);

        addItemType(2, R.layout.item_picturelist_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureEvaluateListBean item) {
        // The holder's view type comes from the type registered for its bean, so each case here
        // lines up with one of the two layouts registered in the constructor.
        switch (helper.getItemViewType()) {
            case 1:
                bindLayoutVisibility(helper, item);
                break;
            case 2:
                bindImageItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * The item is not read here; only the mode flag decides whether the layout is shown.
     */
    private void bindLayoutVisibility(BaseViewHolder holder, PictureEvaluateListBean item) {
        LinearLayout llPictureEvaluateLayout = holder.getView(R.id.ll_picture_evaluate_layout);
        if (isSelectMode) {
            llPictureEvaluateLayout.setVisibility(View.VISIBLE);
        } else {
            llPictureEvaluateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定图片条目
     */
    private void bindImageItem(BaseViewHolder holder, PictureEvaluateListBean item) {
        ImageView ivImage = holder.getView(R.id.iv_picture);
        ImageView ivSelect = holder.getView(R.id.iv_picture_select);
        ImageLoader.managerFor(context)
                .loadImage(item.getImgUrl(), ivImage, ImageLoader.buildDefaultOptions());
        if (isSelectMode) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 设置为选择模式
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        // A full rebind is required because convert reads the flag for each visible row and
        // nothing per item records the mode.
        notifyDataSetChanged();
    }
}
