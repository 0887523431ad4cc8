/*
 * Binds the fourteen views of ChildIdSetUpActivity to its fields and releases them. The
 * constructor resolves each ID under the root view and stores it on the target. unbind nulls the
 * same fields, so the activity stops holding the view tree. The target is cleared first, so each
 * binding can be released only once.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ChildIdSetUpActivity_ViewBinding implements Unbinder {
  private ChildIdSetUpActivity target;

  public ChildIdSetUpActivity_ViewBinding(ChildIdSetUpActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another type throws, with the quoted
    // field name in the message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text , "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left , "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left , "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title , "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar , "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name , "field 'etName'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word , "field 'etPassWord'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip , "field 'tvTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone , "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email , "field 'etEmail'", EditText.class);
    // radio1 and radio2 are resolved as CheckBox, so each keeps its own checked state.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1 , "field 'radio1'", CheckBox.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2 , "field 'radio2'", CheckBox.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm , "field 'tvBtnAffirm'", TextView.class);
    target.cbNewPassWord = Utils.findRequiredViewAsType(source, R.id.cb_new_pass_word , "field 'cbNewPassWord'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChildIdSetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    // All fourteen fields are cleared, matching the constructor one for one.
    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etPassWord = null;
    target.tvTip = null;
    target.etPhone = null;
    target.etEmail = null;
    target.radio1 = null;
    target.radio2 = null;
    target.tvBtnAffirm = null;
    target.cbNewPassWord = null;
  }
}
