/*
 * Binds the four views that AdvanceSaleActivity marks with @BindView. The constructor looks each
 * one up by id in the source view and assigns it to the activity's field. unbind clears those
 * fields again and can run only once per binding.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdvanceSaleActivity_ViewBinding implements Unbinder {
  private AdvanceSaleActivity target;

  public AdvanceSaleActivity_ViewBinding(AdvanceSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has the wrong type, and the quoted
    // field name is used in that error.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceSaleActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
