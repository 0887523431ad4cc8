/*
 * Binds CertificationActivity's eight view fields from a root view and clears them on unbind. The
 * constructor fills every field once, and unbind nulls them again, after which a second unbind
 * throws.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Each lookup is required: if a view id is missing or has another type, the lookup fails, and
   * the message quotes the field name, such as "field 'ivOne'".
   */
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
  }

  /**
   * The stored target is cleared before the fields, so calling unbind a second time finds null and
   * throws IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field means the activity no longer holds the views once they are released.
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
