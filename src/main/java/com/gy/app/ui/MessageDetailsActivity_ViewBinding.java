/*
 * Binds the views of MessageDetailsActivity's layout into its fields and later clears them. The
 * constructor looks up each view once, and unbind detaches the activity and nulls every field it
 * set.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    /**
     * Each lookup throws if the id is absent under source or the view is not of the stated class.
     * The quoted field name only labels that error.
     */
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind call fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
