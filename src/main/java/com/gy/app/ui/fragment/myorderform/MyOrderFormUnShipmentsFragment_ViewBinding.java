/*
 * Attaches MyOrderFormUnShipmentsFragment to its layout. The constructor finds the recycler view
 * and the refresh layout by id in source and writes them into the fragment's fields, and unbind
 * nulls both fields again.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormUnShipmentsFragment_ViewBinding implements Unbinder {
  private MyOrderFormUnShipmentsFragment target;

  public MyOrderFormUnShipmentsFragment_ViewBinding(MyOrderFormUnShipmentsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFormUnShipmentsFragment target = this.target;
    // Once target has been cleared, a repeated unbind throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
