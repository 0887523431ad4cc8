package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.z0.c;
import com.gy.app.R;

public class SelectOrgActivity_ViewBinding implements Unbinder {
  private SelectOrgActivity target;

  public SelectOrgActivity_ViewBinding(SelectOrgActivity target, View source) {
    this.target = target;

    target.mLlLeft = c.c(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = c.c(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = c.c(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfirm = c.c(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrgActivity target = this.target;
    // A second unbind() throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
  }
}
