/*
 * Fills SubmitSuccessActivity's five view fields by id from a source hierarchy and clears them on
 * unbind. A missing view, or one of another class, throws during construction. A second unbind
 * throws because the stored activity reference is already null.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    target.mTvCheckOrder = Utils.findRequiredViewAsType(source, R.id.tv_check_order, "field 'mTvCheckOrder'", TextView.class);
    // tvPrice must be a TextView because initView writes the formatted price into it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mTvBackHome = null;
    target.mTvCheckOrder = null;
    target.tvPrice = null;
  }
}
