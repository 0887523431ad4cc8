/*
 * Binds the five view fields of ShoppingCartAdapter.ViewHolder to their views in a package row,
 * and clears them again. The constructor looks up each view by ID in the given source and fails if
 * one is missing or has the wrong type. unbind() nulls those fields.
 */
package com.gy.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  public ShoppingCartAdapter$ViewHolder_ViewBinding(ShoppingCartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvPackageImage = Utils.findRequiredViewAsType(source, R.id.iv_package_image, "field 'mIvPackageImage'", ImageView.class);
    target.mTvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'mTvPackageTitle'", TextView.class);
    target.mTvPackageManufacturers = Utils.findRequiredViewAsType(source, R.id.tv_package_manufacturers, "field 'mTvPackageManufacturers'", TextView.class);
    target.mTvPackagePriceCount = Utils.findRequiredViewAsType(source, R.id.tv_package_price_count, "field 'mTvPackagePriceCount'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPackageImage = null;
    target.mTvPackageTitle = null;
    target.mTvPackageManufacturers = null;
    target.mTvPackagePriceCount = null;
    target.mContent = null;
  }
}
