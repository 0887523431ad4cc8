/*
 * Connects the eight views that ChildIdInviteNewActivity declares with @BindView to its fields and
 * clears them again. The constructor resolves each ID under the root view and assigns it to the
 * target. unbind nulls the same fields and drops the target, so each binding can be undone only
 * once.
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

public class ChildIdInviteNewActivity_ViewBinding implements Unbinder {
  private ChildIdInviteNewActivity target;

  public ChildIdInviteNewActivity_ViewBinding(ChildIdInviteNewActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text , "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left , "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left , "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title , "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar , "field 'toolbar'", Toolbar.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm , "field 'tvBtnAffirm'", TextView.class);
    // The two input fields are looked up like the rest. They fail the same way if the layout lacks
    // them or gives them another view type.
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_id , "field 'etID'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone , "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ChildIdInviteNewActivity target = this.target;
    // Calling unbind again throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvBtnAffirm = null;
    target.etID = null;
    target.etPhone = null;
  }
}
