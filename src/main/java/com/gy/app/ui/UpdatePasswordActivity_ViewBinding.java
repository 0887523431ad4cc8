/*
 * Connects UpdatePasswordActivity's view fields to the views in its layout, and clears them again.
 * The constructor looks up each id in source and assigns the view to the matching field on target.
 * unbind sets every one of those fields to null, and it can succeed only once per binding.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has a
   * different class, so a layout without any one of these fourteen ids fails here instead of
   * leaving a null field.
   */
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tvLeftText, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tvBtnAffirm, "field 'tvBtnAffirm'", TextView.class);
    target.etOldPassWord = Utils.findRequiredViewAsType(source, R.id.etOldPassWord, "field 'etOldPassWord'", EditText.class);
    target.etNewPassWord = Utils.findRequiredViewAsType(source, R.id.etNewPassWord, "field 'etNewPassWord'", EditText.class);
    target.etNewTwoPassWord = Utils.findRequiredViewAsType(source, R.id.etNewTwoPassWord, "field 'etNewTwoPassWord'", EditText.class);
    target.cbOldPassWord = Utils.findRequiredViewAsType(source, R.id.cbOldPassWord, "field 'cbOldPassWord'", CheckBox.class);
    target.cbNewPassWord = Utils.findRequiredViewAsType(source, R.id.cbNewPassWord, "field 'cbNewPassWord'", CheckBox.class);
    target.cbNewTwoPassWord = Utils.findRequiredViewAsType(source, R.id.cbNewTwoPassWord, "field 'cbNewTwoPassWord'", CheckBox.class);
    target.reBg = Utils.findRequiredViewAsType(source, R.id.reBg, "field 'reBg'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvBtnAffirm = null;
    target.etOldPassWord = null;
    target.etNewPassWord = null;
    target.etNewTwoPassWord = null;
    target.cbOldPassWord = null;
    target.cbNewPassWord = null;
    target.cbNewTwoPassWord = null;
    target.reBg = null;
    target.tvTip = null;
  }
}
