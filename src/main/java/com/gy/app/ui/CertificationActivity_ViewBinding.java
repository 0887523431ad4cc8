package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.butterknife.ButterKnifeUtils;
import com.gy.app.R;

/**
 * Binding for CertificationActivity: every view is required, so a missing id in the layout fails
 * at bind time instead of leaving a null field.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.llLeft = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlOne = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlThree = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.ivOne = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
  }

  /**
   * unbind may run once only; a second call throws because target is cleared before the fields.
   */
  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
  }
}
