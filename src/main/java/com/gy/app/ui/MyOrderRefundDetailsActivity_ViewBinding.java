/*
 * Fills the fourteen view fields that MyOrderRefundDetailsActivity declares. These include the
 * refresh layout, the seven detail labels and the photo RecyclerView that its initView and
 * bindDetails use.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

/**
 * Copies each bound view of MyOrderRefundDetailsActivity into its fields; unbind clears them again.
 */
public class MyOrderRefundDetailsActivity_ViewBinding implements Unbinder {
private MyOrderRefundDetailsActivity target;

   /**
    * The activity's fields are written directly, which is why they must not be private in the
    * activity.
    */
   public MyOrderRefundDetailsActivity_ViewBinding(final MyOrderRefundDetailsActivity target, View source) {
      this.target = target;
      // The order of these lookups only decides which missing view is reported first.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      // smartRefreshLayout must be the library's SmartRefreshLayout class, because the activity
      // calls setOnRefreshListener, setEnableLoadMore and finishRefresh on it.
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
      target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refund_code_tv, "field \'refundCodeTv\'", TextView.class);
      target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field \'statusTv\'", TextView.class);
      target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field \'orderCodeTv\'", TextView.class);
      target.paymentCodeTv = Utils.findRequiredViewAsType(source, R.id.payment_code_tv, "field \'paymentCodeTv\'", TextView.class);
      target.refundTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_total_price_tv, "field \'refundTotalPriceTv\'", TextView.class);
      target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field \'refundReasonTv\'", TextView.class);
      target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field \'tvApplyTime\'", TextView.class);
      // The view at id recyclerView holds the photo grid. This lookup fails at bind time if the
      // layout puts another view type there.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      MyOrderRefundDetailsActivity target = this.target;
      // A null target means unbind already ran. The exception keeps a second call from passing as
      // a success.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // After unbind, every field listed below is null, so activity code that runs afterwards
         // must not touch them.
         this.target = null;
         target.toolbar = null;
         target.llLeft = null;
         target.ivLeft = null;
         target.tvLeftText = null;
         target.tvTitle = null;
         target.smartRefreshLayout = null;
         target.refundCodeTv = null;
         target.statusTv = null;
         target.orderCodeTv = null;
         target.paymentCodeTv = null;
         target.refundTotalPriceTv = null;
         target.refundReasonTv = null;
         target.tvApplyTime = null;
         target.recyclerView = null;
      }
   }
}
