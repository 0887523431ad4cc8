/*
 * Attaches a RefundOrderFragment to its inflated layout: the constructor finds the RecyclerView
 * and SmartRefreshLayout by id under the source view and writes them into the fragment's fields,
 * and unbind later nulls those fields and the stored target.
 */
package com.gy.app.ui.fragment.refund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundOrderFragment_ViewBinding implements Unbinder {
  private RefundOrderFragment target;

  public RefundOrderFragment_ViewBinding(RefundOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderFragment target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
