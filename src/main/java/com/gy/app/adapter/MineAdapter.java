/*
 * Binds each menu entry to a row with a title, an icon drawable and a count badge.
 */
package com.gy.app.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.MineBean;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {

    public MineAdapter(int layoutResId, List<MineBean> data, FragmentActivity fragmentActivity) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        int count = item.getCount();
        helper.setText(R.id.title, item.getTitle());
        helper.setImageDrawable(R.id.img_ic, item.getDrawable());
        // A count above zero shows the badge, with its text capped at "99+": 5 shows "5" and 150
        // shows "99+". Zero or a negative count hides the badge and clears its text.
        if (count > 0) {
            helper.setGone(R.id.ll_pic, false);
            if (count > 99) {
                helper.setText(R.id.cart_count, "99+");
            } else {
                helper.setText(R.id.cart_count, count + "");
            }
        } else {
            helper.setGone(R.id.ll_pic, true);
            helper.setText(R.id.cart_count, "");
        }
    }
}
