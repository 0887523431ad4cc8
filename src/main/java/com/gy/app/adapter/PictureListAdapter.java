/*
 * Shows a picture list with two row kinds chosen by each bean's item type. Type 1 rows use
 * item_picturelist and receive no binding. Type 2 rows use item_picturelist_more and load the
 * bean's image URL into R.id.iv_picture through ImageLoader with its default options.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.PictureListBean;
import com.gy.app.util.ImageLoader;

import java.util.List;

public class PictureListAdapter extends BaseMultiItemQuickAdapter<PictureListBean, BaseViewHolder> {

    private Context context;

    public PictureListAdapter(List<PictureListBean> data, Context context) {
        super(data);
        this.context = context;

        // These type codes must agree with the item types the beans report, since convert switches
        // on the same two values.
        addItemType(1, R.layout.item_picturelist);

        addItemType(2, R.layout.item_picturelist_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindPlaceholder(helper, item);
                break;
            case 2:
                loadImage(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds nothing, so a type 1 row shows only what its inflated layout contains.
     */
    private void bindPlaceholder(BaseViewHolder holder, PictureListBean item) { }

    private void loadImage(BaseViewHolder holder, PictureListBean item) {
        ImageView ivImage = holder.getView(R.id.iv_picture);
        ImageLoader.managerFor(context)
                .loadImage(item.getImgUrl(), ivImage, ImageLoader.buildDefaultOptions());
    }
}
