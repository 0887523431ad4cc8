/*
 * Connects SetUpActivity's view fields to the views in a given source hierarchy, then releases
 * them later. The constructor looks up each id once and stores the result directly in the
 * activity's package-visible fields. unbind reverses this. The only link back to the activity is
 * cleared on unbind, so each binding object supports one bind followed by one unbind.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Each lookup requires a view with that id under source, and it must be an instance of the class
   * passed. Otherwise ButterKnife throws, with the quoted field description in the message. btn5
   * is looked up as a TextView while the other btn fields are RelativeLayouts, so the layout and
   * the field declarations must agree view by view.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btn1'", RelativeLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btn2'", RelativeLayout.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btn3'", RelativeLayout.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btn4'", RelativeLayout.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btn5'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.rlReplenish = Utils.findRequiredViewAsType(source, R.id.rl_replenish, "field 'rlReplenish'", RelativeLayout.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn_six, "field 'btn6'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing the views makes a repeated unbind
    // throw instead of passing silently.
    SetUpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.image = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.tvVersionName = null;
    target.rlReplenish = null;
    target.btn6 = null;
  }
}
