/*
 * Looks up 29 views under a root view and stores each in a RefundActivity field: header views,
 * text and image views, four checkboxes, two input fields, an image RecyclerView and a confirm
 * button. unbind sets the same 29 fields back to null in the same order, and unbind may only be
 * called once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * All lookups run in order in the constructor. The first missing or wrongly typed view throws,
   * leaving the earlier fields set and the later ones untouched.
   */
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // These first five lookups use the same ids and types as the header bindings of
    // ProductDetailActivity and ProductEvaluateListActivity.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvManufacturersName = Utils.findRequiredViewAsType(source, R.id.tv_manufacturers_name, "field 'tvManufacturersName'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvAggregateAmount = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_amount, "field 'tvAggregateAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOrderFormState = Utils.findRequiredViewAsType(source, R.id.tv_order_form_state, "field 'tvOrderFormState'", TextView.class);
    target.tvRefundAndReturn = Utils.findRequiredViewAsType(source, R.id.tv_refund_and_return, "field 'tvRefundAndReturn'", TextView.class);
    // radio1 to radio4 are looked up as CheckBox, so the layout views under these ids must be
    // CheckBox or a subclass of it. Nothing in this binding makes them exclusive of one another.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", CheckBox.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", CheckBox.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", CheckBox.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", CheckBox.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    // The error message uses the quoted field name, not the id, so a failure on iv_image_1 reports
    // ivImage1.
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
    target.reBtn1 = Utils.findRequiredViewAsType(source, R.id.re_btn_1, "field 'reBtn1'", RelativeLayout.class);
    // etCount and etDescribe are bound as EditText, so the activity can read and edit their text.
    // Here they only get their reference.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'tvMaxMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_describe_count, "field 'tvDescribeCount'", TextView.class);
    // Only the reference is stored here; this class sets no layout manager or adapter on
    // imageRecyclerView.
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm, "field 'tvBtnAffirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor has a matching line here. A lookup added there without a
    // line here leaves that view held by the activity after unbind.
    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvManufacturersName = null;
    target.tvExpiryDate = null;
    target.tvActualPayment = null;
    target.tvAggregateAmount = null;
    target.tvCount = null;
    target.tvOrderFormState = null;
    target.tvRefundAndReturn = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.tvCause = null;
    target.ivImage1 = null;
    target.reBtn1 = null;
    target.etCount = null;
    target.ll = null;
    target.tvMaxMoney = null;
    target.tvMoney = null;
    target.etDescribe = null;
    target.tvDescribeCount = null;
    target.imageRecyclerView = null;
    target.tvBtnAffirm = null;
  }
}
