/*
 * Binds the pre-sale confirm screen's views to the activity's fields and clears them again. The
 * constructor looks up each view by id under the given root and casts it to its field's type.
 * unbind sets every field to null so the activity no longer holds the views, and it can run only
 * once.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class AdvanceSaleSubActivity_ViewBinding implements Unbinder {
  private AdvanceSaleSubActivity target;

  public AdvanceSaleSubActivity_ViewBinding(AdvanceSaleSubActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'mTvCellphone'", TextView.class);
    target.mTvStreetname = Utils.findRequiredViewAsType(source, R.id.tv_streetname, "field 'mTvStreetname'", TextView.class);
    target.mTvPreDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_deliver_time, "field 'mTvPreDeliverTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'mTvDiscountsPrice'", TextView.class);
    target.mTvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'mTvFreightPrice'", TextView.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mMemoInput = Utils.findRequiredViewAsType(source, R.id.memo_input, "field 'mMemoInput'", EditText.class);
    target.mTvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'mTvActualPayment'", TextView.class);
    target.mTvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvanceSaleSubActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // This must list the same fields as the constructor; any field left out keeps its view
    // reachable after unbind.
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mTvReceiver = null;
    target.mTvCellphone = null;
    target.mTvStreetname = null;
    target.mTvPreDeliverTime = null;
    target.mRecyclerView = null;
    target.mTvOriginalPrice = null;
    target.mTvDiscountsPrice = null;
    target.mTvFreightPrice = null;
    target.mTvPaymentType = null;
    target.mMemoInput = null;
    target.mTvActualPayment = null;
    target.mTvSubmitOrder = null;
  }
}
