/*
 * Stores the recycler_view and smartRefreshLayout found in the inflated view into
 * MyOrderFormCanceledFragment's fields, throwing if either id is missing or has another type;
 * unbind nulls those fields again.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormCanceledFragment_ViewBinding implements Unbinder {
  private MyOrderFormCanceledFragment target;

  public MyOrderFormCanceledFragment_ViewBinding(MyOrderFormCanceledFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFormCanceledFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
