/*
 * Assigns RegisterSuccessActivity's six @BindView fields from a root view and clears them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view of the wrong
 * class fails here rather than later in initView. The two MaterialButton fields must be
 * MaterialButton instances in the layout.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target, View source) {
    this.target = target;

    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.mLlLeft, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.mTvAccount, "field 'mTvAccount'", TextView.class);
    target.mTvFastQualification = Utils.findRequiredViewAsType(source, R.id.mTvFastQualification, "field 'mTvFastQualification'", TextView.class);
    target.mTvGoToPlay = Utils.findRequiredViewAsType(source, R.id.mTvGoToPlay, "field 'mTvGoToPlay'", MaterialButton.class);
    target.mMbCopy = Utils.findRequiredViewAsType(source, R.id.mMbCopy, "field 'mMbCopy'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // target also works as the bound flag: it is nulled before the fields, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mTvAccount = null;
    target.mTvFastQualification = null;
    target.mTvGoToPlay = null;
    target.mMbCopy = null;
  }
}
