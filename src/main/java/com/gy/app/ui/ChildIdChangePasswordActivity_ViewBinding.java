/*
 * Wires the views of ChildIdChangePasswordActivity to its fields and releases them again. The
 * constructor looks up each view by ID under the given root and stores it on the target. unbind
 * nulls those same fields so the activity no longer holds view references. Each binding can be
 * released only once.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ChildIdChangePasswordActivity_ViewBinding implements Unbinder {
  private ChildIdChangePasswordActivity target;

  public ChildIdChangePasswordActivity_ViewBinding(ChildIdChangePasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type. The
    // quoted field name goes into that error message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text , "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left , "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left , "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title , "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar , "field 'toolbar'", Toolbar.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm , "field 'tvBtnAffirm'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip , "field 'tvTip'", TextView.class);
    target.etNewPassWord = Utils.findRequiredViewAsType(source, R.id.et_new_pass_word , "field 'etNewPassWord'", EditText.class);
  }

  @Override
  public void unbind() {
    ChildIdChangePasswordActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvBtnAffirm = null;
    target.tvTip = null;
    target.etNewPassWord = null;
  }
}
