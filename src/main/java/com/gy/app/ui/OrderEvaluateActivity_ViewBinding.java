/*
 * Connects OrderEvaluateActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each of the seven views by its id and assigns it to the
 * matching field, failing with a message that names the field if a view is missing or has the
 * wrong type. unbind sets the same fields and the stored target to null, and a second call throws,
 * so each binding can be undone only once.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields were set; unbind clears it and uses it to detect a
     * repeated unbind.
     */
    private OrderEvaluateActivity target;

    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity orderEvaluateActivity, View view) {
        this.target = orderEvaluateActivity;
        // The quoted string is used only in the error message when the lookup fails.
        orderEvaluateActivity.tvLeftText = Utils.findRequiredViewAsType(view, R.id.tv_leftText, "field 'tvLeftText'", TextView.class);
        orderEvaluateActivity.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        orderEvaluateActivity.llLeft = Utils.findRequiredViewAsType(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        orderEvaluateActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        orderEvaluateActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        orderEvaluateActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        orderEvaluateActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderEvaluateActivity orderEvaluateActivity = this.target;
        if (orderEvaluateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as undone, and then setting the view fields to
        // null lets the views be garbage collected even if the activity object lives on.
        this.target = null;
        orderEvaluateActivity.tvLeftText = null;
        orderEvaluateActivity.ivLeft = null;
        orderEvaluateActivity.llLeft = null;
        orderEvaluateActivity.tvTitle = null;
        orderEvaluateActivity.toolbar = null;
        orderEvaluateActivity.recyclerView = null;
        orderEvaluateActivity.smartRefreshLayout = null;
    }
}
