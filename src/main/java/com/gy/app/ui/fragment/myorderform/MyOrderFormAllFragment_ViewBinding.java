/*
 * Looks up recycler_view and smartRefreshLayout in the inflated view and stores them in
 * MyOrderFormAllFragment's fields, throwing if either is missing or of another type; unbind sets
 * both back to null.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormAllFragment_ViewBinding implements Unbinder {
  private MyOrderFormAllFragment target;

  public MyOrderFormAllFragment_ViewBinding(MyOrderFormAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFormAllFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
