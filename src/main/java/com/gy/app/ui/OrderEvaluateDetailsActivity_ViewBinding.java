/*
 * Copies views from a layout into the fields of OrderEvaluateDetailsActivity and later clears them
 * again. The constructor looks up each id under source with Utils.findRequiredViewAsType, which
 * throws an exception naming the field when a view is absent or of the wrong type, so the layout
 * must hold all thirteen ids. unbind nulls the same fields and may run only once per binding.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.gy.app.widget.andratingbar.AndRatingBar;

public class OrderEvaluateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null marks the binding
     * as cleared.
     */
    private OrderEvaluateDetailsActivity target;

    public OrderEvaluateDetailsActivity_ViewBinding(OrderEvaluateDetailsActivity target, View source) {
        this.target = target;

        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field name and the id differ here: tvDescribeCount comes from R.id.tv_count, so
        // renaming either one must be mirrored in this line.
        target.tvDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvDescribeCount'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'imageRecyclerView'", RecyclerView.class);
        target.orderEvaluateRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_evaluate_recyclerview, "field 'orderEvaluateRecyclerView'", RecyclerView.class);
        target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm, "field 'tvBtnAffirm'", TextView.class);
        target.mAndRatingBar = Utils.findRequiredViewAsType(source, R.id.rs_ratingbar, "field 'mAndRatingBar'", AndRatingBar.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderEvaluateDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference means the activity no longer holds these views once unbinding is
        // done.
        target.tvLeftText = null;
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvDescribeCount = null;
        target.etDescribe = null;
        target.imageRecyclerView = null;
        target.orderEvaluateRecyclerView = null;
        target.tvBtnAffirm = null;
        target.mAndRatingBar = null;
        target.radio1 = null;
        target.llBg = null;
    }
}
