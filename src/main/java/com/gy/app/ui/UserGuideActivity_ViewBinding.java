/*
 * Connects UserGuideActivity's view fields to its layout, and clears them again. The constructor
 * finds each id in source, checks that the view has the field's class, and stores it on target.
 * unbind sets all eleven fields back to null.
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

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  /**
   * findRequiredViewAsType throws as soon as an id is missing or the view has the wrong class, so
   * a layout problem fails right at binding.
   */
  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tvLeftText, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RelativeLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RelativeLayout.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RelativeLayout.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    // The binding can be cleared only once; target goes null on the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.image = null;
    target.btn4 = null;
    target.btn5 = null;
  }
}
