/*
 * Butter Knife binding for MyOrderFormUnAccomplishFragment: the constructor finds the recycler
 * view and refresh layout by id in the inflated view and stores them on the fragment, and unbind
 * clears those fields again.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormUnAccomplishFragment_ViewBinding implements Unbinder {
    private MyOrderFormUnAccomplishFragment target;

    public MyOrderFormUnAccomplishFragment_ViewBinding(MyOrderFormUnAccomplishFragment target, View source) {
        this.target = target;

        // Throws when an id is absent or of the wrong type; the quoted text names the field in
        // that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderFormUnAccomplishFragment target = this.target;
        // Fails on a repeated unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
