/*
 * Connects UpdateMessageActivity's toolbar, input and button fields to views found by id in a
 * source hierarchy, and releases them on unbind. Until this constructor runs, each of these fields
 * is null, so the activity's initView and initEvent, which use them, depend on binding having
 * happened. unbind drops the stored activity first and then nulls every field, so a second call
 * throws.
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

public class UpdateMessageActivity_ViewBinding implements Unbinder {
  private UpdateMessageActivity target;

  public UpdateMessageActivity_ViewBinding(UpdateMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the listed class. tvCode must
    // be a TextView because the SMS timer and a click stream use it. The three EditTexts back the
    // text watchers and the submit checks.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llBtnSendCode = Utils.findRequiredViewAsType(source, R.id.ll_btn_send_code, "field 'llBtnSendCode'", LinearLayout.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm, "field 'tvBtnAffirm'", TextView.class);
    target.llBtnClose = Utils.findRequiredViewAsType(source, R.id.ll_btn_close, "field 'llBtnClose'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateMessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvCode = null;
    target.llBtnSendCode = null;
    target.tvBtnAffirm = null;
    target.llBtnClose = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etCode = null;
  }
}
