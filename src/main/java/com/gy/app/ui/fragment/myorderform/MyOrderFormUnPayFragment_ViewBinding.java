/*
 * Connects MyOrderFormUnPayFragment to its layout. The constructor looks up the recycler view and
 * the refresh layout by id in source and stores them in the fragment's fields, and unbind sets
 * both back to null.
 */
package com.gy.app.ui.fragment.myorderform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderFormUnPayFragment_ViewBinding implements Unbinder {
  private MyOrderFormUnPayFragment target;

  public MyOrderFormUnPayFragment_ViewBinding(MyOrderFormUnPayFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFormUnPayFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
