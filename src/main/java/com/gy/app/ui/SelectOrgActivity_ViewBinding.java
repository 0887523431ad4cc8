/*
 * Binds SelectOrgActivity's four view fields from a root view and clears them again. The
 * constructor resolves each id through ButterKnife's required lookup, which throws if the view is
 * missing or of another type. unbind nulls the target and then each field, and a second unbind
 * throws IllegalStateException.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SelectOrgActivity_ViewBinding implements Unbinder {
  private SelectOrgActivity target;

  public SelectOrgActivity_ViewBinding(SelectOrgActivity target, View source) {
    this.target = target;

    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
  }
}
