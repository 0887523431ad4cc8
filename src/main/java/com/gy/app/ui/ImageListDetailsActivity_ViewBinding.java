/*
 * Butter Knife binder that looks up the viewPager, tv_index and iv_close views in the given layout
 * and assigns them to ImageListDetailsActivity's three fields, then clears those fields on unbind.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ImageListDetailsActivity_ViewBinding implements Unbinder {
  private ImageListDetailsActivity target;

  public ImageListDetailsActivity_ViewBinding(ImageListDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or has the wrong
    // view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageListDetailsActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvIndex = null;
    target.mIvClose = null;
  }
}
