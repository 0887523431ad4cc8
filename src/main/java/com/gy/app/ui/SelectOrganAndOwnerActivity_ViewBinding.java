/*
 * Connects SelectOrganAndOwnerActivity to its layout. The constructor resolves each of the eight
 * @BindView ids under the given root through ButterKnife's required lookup, which throws when a
 * view is absent or of the wrong type, and writes each view into the activity's package-visible
 * field. unbind drops the target first and then nulls every field, so the activity no longer holds
 * those views. Calling unbind a second time throws IllegalStateException because the target is
 * already null.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;

public class SelectOrganAndOwnerActivity_ViewBinding implements Unbinder {
  private SelectOrganAndOwnerActivity target;

  /**
   * source is the root that is searched for the ids; the quoted field names only appear in lookup
   * error messages.
   */
  public SelectOrganAndOwnerActivity_ViewBinding(SelectOrganAndOwnerActivity target,
      View source) {
    this.target = target;

    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvOrgan = Utils.findRequiredViewAsType(source, R.id.iv_organ, "field 'mIvOrgan'", ImageView.class);
    target.mTvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simpleName, "field 'mTvSimpleName'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mRvOwner = Utils.findRequiredViewAsType(source, R.id.rv_owner, "field 'mRvOwner'", RecyclerView.class);
    target.mMbConfirm = Utils.findRequiredViewAsType(source, R.id.mb_confirm, "field 'mMbConfirm'", MaterialButton.class);
    target.mLlOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'mLlOrg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectOrganAndOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mIvOrgan = null;
    target.mTvSimpleName = null;
    target.mIvStatus = null;
    target.mRvOwner = null;
    target.mMbConfirm = null;
    target.mLlOrg = null;
  }
}
