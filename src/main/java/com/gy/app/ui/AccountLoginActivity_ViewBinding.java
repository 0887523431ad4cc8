/*
 * Binds AccountLoginActivity's view fields and clears them again. The constructor looks up each id
 * in the source view and stores the target. unbind nulls every field and works once only; a second
 * call throws IllegalStateException.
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

public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not of the given class.
    target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // The two divider views are plain View fields, so they are looked up without a type check.
    target.mViewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'mViewAccount'");
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
    target.mViewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'mViewPassword'");
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvLegalNotices = Utils.findRequiredViewAsType(source, R.id.tv_legalNotices, "field 'mTvLegalNotices'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'mTvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind finds
    // null and throws.
    this.target = null;

    target.mTvLeftText = null;
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mEtAccount = null;
    target.mIvDelete = null;
    target.mViewAccount = null;
    target.mEtPassword = null;
    target.mIvEyes = null;
    target.mViewPassword = null;
    target.mTvLogin = null;
    target.mTvLegalNotices = null;
    target.mTvPrivacyPolicy = null;
  }
}
