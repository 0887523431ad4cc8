/*
 * Binds BindAccountActivity's ten view fields to views found under a source View and clears them
 * on unbind.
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

public class BindAccountActivity_ViewBinding implements Unbinder {
/**
 * Set to null by unbind; a null here means the bindings are already gone.
 */
private BindAccountActivity target;

   /**
    * Each lookup is required and throws, with the field name in the message, when the id is
    * missing or, for typed fields, when the view is of another class.
    */
   public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
      this.target = target;
      target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'mTvLeftText\'", TextView.class);
      target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'mLlLeft\'", LinearLayout.class);
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
      target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field \'mEtAccount\'", EditText.class);
      target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field \'mIvDelete\'", ImageView.class);
      // mViewAccount and mViewPassword are declared as plain View, so findRequiredView is used
      // with no cast or type check.
      target.mViewAccount = Utils.findRequiredView(source, R.id.view_account, "field \'mViewAccount\'");
      target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field \'mEtPassword\'", EditText.class);
      target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field \'mIvEyes\'", ImageView.class);
      target.mViewPassword = Utils.findRequiredView(source, R.id.view_password, "field \'mViewPassword\'");
      target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field \'mTvLogin\'", TextView.class);
   }

   @Override
   public void unbind() {
      BindAccountActivity target = this.target;
      // A second unbind throws rather than doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling each field lets the view tree be released while the activity object lives on.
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
      }
   }
}
