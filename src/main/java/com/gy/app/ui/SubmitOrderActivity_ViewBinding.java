/*
 * Attaches SubmitOrderActivity's order-summary views to the views of a given source hierarchy, and
 * detaches them again. These include the item RecyclerView, the title-info row and the price
 * labels. The constructor fills each field from its id. unbind clears both its own reference to
 * the activity and every bound field, so the activity no longer holds views. Each object supports
 * one bind followed by one unbind.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // Every lookup is mandatory. A missing id, or a view of a different class than the one passed,
    // makes ButterKnife throw with the quoted field description in its message. So a layout change
    // that drops or retypes one of these views fails here, at bind time.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
    target.mTvPostageInfo = Utils.findRequiredViewAsType(source, R.id.tv_postage_info, "field 'mTvPostageInfo'", TextView.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'mTvActualPayment'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'mTvDiscountsPrice'", TextView.class);
    target.mTvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    target.mIvDeleteInfo = Utils.findRequiredViewAsType(source, R.id.iv_delete_info, "field 'mIvDeleteInfo'", ImageView.class);
    target.mLlTitleInfo = Utils.findRequiredViewAsType(source, R.id.ll_title_info, "field 'mLlTitleInfo'", LinearLayout.class);
    target.mTvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'mTvFreightPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored reference before clearing fields makes a second unbind throw instead of
    // repeating the work.
    SubmitOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvTitleInfo = null;
    target.mTvPostageInfo = null;
    target.mTvActualPayment = null;
    target.mTvOriginalPrice = null;
    target.mTvDiscountsPrice = null;
    target.mTvSubmitOrder = null;
    target.mIvDeleteInfo = null;
    target.mLlTitleInfo = null;
    target.mTvFreightPrice = null;
  }
}
