/*
 * Connects RegisterTwoActivity's view fields to the views under a root view and clears them again.
 * The constructor looks up each id in source; the lookup requires the view to exist and have the
 * expected type, and each result is assigned to the matching field. unbind nulls the stored target
 * and every field, so the activity no longer holds the views, and a second call throws
 * IllegalStateException.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSettingPassword = Utils.findRequiredViewAsType(source, R.id.et_setting_password, "field 'mEtSettingPassword'", EditText.class);
    target.mTvSettingNote = Utils.findRequiredViewAsType(source, R.id.tv_setting_note, "field 'mTvSettingNote'", TextView.class);
    target.mIvPasswordEyes = Utils.findRequiredViewAsType(source, R.id.iv_password_eyes, "field 'mIvPasswordEyes'", ImageView.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    target.mTvConfirmNote = Utils.findRequiredViewAsType(source, R.id.tv_confirm_note, "field 'mTvConfirmNote'", TextView.class);
    target.mIvConfirmPasswordEyes = Utils.findRequiredViewAsType(source, R.id.iv_confirm_password_eyes, "field 'mIvConfirmPasswordEyes'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // The target is cleared before the fields, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mEtSettingPassword = null;
    target.mTvSettingNote = null;
    target.mIvPasswordEyes = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirmNote = null;
    target.mIvConfirmPasswordEyes = null;
    target.mTvSubmit = null;
  }
}
