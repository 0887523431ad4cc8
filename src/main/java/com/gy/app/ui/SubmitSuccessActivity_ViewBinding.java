package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.binding.ButterKnifeUtils;
import com.gy.app.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.mLlLeft = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBackHome = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    target.mTvCheckOrder = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_check_order, "field 'mTvCheckOrder'", TextView.class);
    target.tvPrice = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call throws.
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
