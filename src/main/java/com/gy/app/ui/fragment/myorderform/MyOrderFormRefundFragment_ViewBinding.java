/*
 * Butter Knife view binding for MyOrderFormRefundFragment: the constructor looks up the recycler
 * view and refresh layout by id in the inflated view and stores them in the fragment's fields, and
 * unbind clears them.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormRefundFragment_ViewBinding implements Unbinder {
    private MyOrderFormRefundFragment target;

    public MyOrderFormRefundFragment_ViewBinding(MyOrderFormRefundFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of the wrong type; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderFormRefundFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
