package com.gy.app.ui.fragment.myagency;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.z0.c;
import com.gy.app.R;

/**
 * Assigns recyclerView of MyAgencyBusinessFragment from source by id. initView uses it, so this
 * must run first.
 */
public class MyAgencyBusinessFragment_ViewBinding implements Unbinder {
    private MyAgencyBusinessFragment target;

    public MyAgencyBusinessFragment_ViewBinding(MyAgencyBusinessFragment target, View source) {
        this.target = target;

        target.recyclerView = c.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void a() {
        MyAgencyBusinessFragment target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
