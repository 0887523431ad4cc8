/*
 * Assigns each of RegisterOneActivity's thirteen @BindView fields from a root view, then clears
 * them again on unbind. The constructor looks up every id under source with
 * Utils.findRequiredViewAsType, which fails when a view is absent or of another class. unbind sets
 * the same thirteen fields to null and may run only once per binding.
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

public class RegisterOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that is already cleared.
   */
  private RegisterOneActivity target;

  public RegisterOneActivity_ViewBinding(RegisterOneActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when an id is absent or has the wrong
    // class, so the error points at the activity field.
    target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.mTvLeftText, "field 'mTvLeftText'", TextView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.mLlLeft, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.mEtPhoneCode, "field 'mEtPhoneCode'", EditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.mTvGetCode, "field 'mTvGetCode'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mEtSettingPassword = Utils.findRequiredViewAsType(source, R.id.mEtSettingPassword, "field 'mEtSettingPassword'", EditText.class);
    target.mTvSettingNote = Utils.findRequiredViewAsType(source, R.id.mTvSettingNote, "field 'mTvSettingNote'", TextView.class);
    target.mIvPasswordEyes = Utils.findRequiredViewAsType(source, R.id.mIvPasswordEyes, "field 'mIvPasswordEyes'", ImageView.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.mEtConfirmPassword, "field 'mEtConfirmPassword'", EditText.class);
    target.mTvConfirmNote = Utils.findRequiredViewAsType(source, R.id.mTvConfirmNote, "field 'mTvConfirmNote'", TextView.class);
    target.mIvConfirmPasswordEyes = Utils.findRequiredViewAsType(source, R.id.mIvConfirmPasswordEyes, "field 'mIvConfirmPasswordEyes'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterOneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views, and any code reading these
    // fields gets null.
    target.mTvLeftText = null;
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtPhoneCode = null;
    target.mTvGetCode = null;
    target.mTvSubmit = null;
    target.mEtSettingPassword = null;
    target.mTvSettingNote = null;
    target.mIvPasswordEyes = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirmNote = null;
    target.mIvConfirmPasswordEyes = null;
  }
}
