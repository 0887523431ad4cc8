/*
 * Shows a name and a star rating in each row and forwards rating changes, with the row's position,
 * to an optional listener. Whether the bars accept input is set by one adapter-wide flag, and the
 * context argument is not stored.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.OrderEvaluateRatingBean;
import com.gy.app.util.StringUtils;
import com.gy.app.widget.andratingbar.AndRatingBar;

import java.util.List;

public class OrderEvaluateRatingAdapter extends BaseQuickAdapter<OrderEvaluateRatingBean, BaseViewHolder> {
    private RatingListener listener;
    /**
     * Defaults to false, so every bar is indicator-only until setEditable(true) is called.
     */
    private boolean editable;
    public OrderEvaluateRatingAdapter(int layoutResId, List<OrderEvaluateRatingBean> data, Context context) {
        super(layoutResId, data);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds all rows so that each bar's setIsIndicator picks up the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderEvaluateRatingBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        AndRatingBar ratingBar = holder.getView(R.id.ratingBar);
        tv_name.setText(StringUtils.dashIfNull(item.getName()));
        // An empty or null star string skips parsing, and a value such as 3.5 sets three and a
        // half stars.
        if(!TextUtils.isEmpty(item.getStar())){
            ratingBar.setRating(Float.parseFloat(item.getStar()));
        }
        ratingBar.setIsIndicator(!editable);
        // 评分变化监听
        ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar bar, float rating) {
                // The listener field is read when the change happens, so a listener set after
                // binding still receives it. The callback gets the bar's current rating and the
                // holder's position at that moment, not its position at bind time.
                if(listener!=null)
                    listener.onRatingChanged(ratingBar.getRating(), holder.getAdapterPosition());
            }
        });
    }


    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * 定义接口，回调时需要
     */
    public interface RatingListener {
        /**
         * Receives the new rating and the adapter position of the row whose bar changed.
         */
        void onRatingChanged(float rating, int position);
    }
}
