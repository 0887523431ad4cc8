/*
 * Resolves the twenty-one views of the order details layout into MyOrderFormDetailsActivity. They
 * range from its two lists and title bar to the state, countdown, code, name, date, remark and
 * payment labels. unbind undoes exactly those assignments and detaches the activity, so one
 * binding serves one bind and one unbind.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

/**
 * Copies each bound view of the order details screen into the activity's fields; unbind clears them
 * again.
 */
public class MyOrderFormDetailsActivity_ViewBinding implements Unbinder {
private MyOrderFormDetailsActivity target;

   public MyOrderFormDetailsActivity_ViewBinding(final MyOrderFormDetailsActivity target, View source) {
      this.target = target;
      // Field names differ from the layout ids here: recyclerView is bound to
      // rv_my_order_form_details and recyclerView1 to rv_my_order_details_btn. Renaming either id
      // therefore means editing these lines as well.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_order_form_details, "field \'recyclerView\'", RecyclerView.class);
      target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_my_order_details_btn, "field \'recyclerView1\'", RecyclerView.class);
      // The title bar ids (toolbar, ll_left, tv_left_text, tv_title, iv_left) are the same ones
      // bound by the other activities' bindings in this package.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.tvOrderFormState = Utils.findRequiredViewAsType(source, R.id.tv_order_form_state, "field \'tvOrderFormState\'", TextView.class);
      // The id tv_order_form_countDown is mixed case and must be written exactly this way for R to
      // resolve it.
      target.tvOrderFormCountDown = Utils.findRequiredViewAsType(source, R.id.tv_order_form_countDown, "field \'tvOrderFormCountDown\'", TextView.class);
      target.ivOrderFormState = Utils.findRequiredViewAsType(source, R.id.iv_order_form_state, "field \'ivOrderFormState\'", ImageView.class);
      target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field \'tvCode\'", TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
      target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field \'tvCreateDate\'", TextView.class);
      target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field \'tvPaymentTime\'", TextView.class);
      target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field \'tvOrderRemark\'", TextView.class);
      // llOrderFormDetailBg, llPayTimeBg and llEstimateBg are looked up as LinearLayout. If the
      // layout makes any of them another view type, this lookup throws at bind time.
      target.llOrderFormDetailBg = Utils.findRequiredViewAsType(source, R.id.ll_order_form_detail_bg, "field \'llOrderFormDetailBg\'", LinearLayout.class);
      target.llPayTimeBg = Utils.findRequiredViewAsType(source, R.id.ll_pay_time_bg, "field \'llPayTimeBg\'", LinearLayout.class);
      target.llEstimateBg = Utils.findRequiredViewAsType(source, R.id.ll_estimate_bg, "field \'llEstimateBg\'", LinearLayout.class);
      target.tvEstimateDate = Utils.findRequiredViewAsType(source, R.id.tv_estimate_date, "field \'tvEstimateDate\'", TextView.class);
      target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field \'tvPaymentMode\'", TextView.class);
      target.tvAdvanceSale = Utils.findRequiredViewAsType(source, R.id.tv_advance_sale, "field \'tvAdvanceSale\'", TextView.class);
   }

   @Override
   public void unbind() {
      MyOrderFormDetailsActivity target = this.target;
      // Binding state lives only in target, so a repeated unbind is caught here before any field
      // is touched.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the reference first marks the binding as spent. The twenty-one nulls that
         // follow mirror the constructor one for one, so any view added above needs a matching
         // line here.
         this.target = null;
         target.recyclerView = null;
         target.recyclerView1 = null;
         target.toolbar = null;
         target.llLeft = null;
         target.tvLeftText = null;
         target.tvTitle = null;
         target.ivLeft = null;
         target.tvOrderFormState = null;
         target.tvOrderFormCountDown = null;
         target.ivOrderFormState = null;
         target.tvCode = null;
         target.tvName = null;
         target.tvCreateDate = null;
         target.tvPaymentTime = null;
         target.tvOrderRemark = null;
         target.llOrderFormDetailBg = null;
         target.llPayTimeBg = null;
         target.llEstimateBg = null;
         target.tvEstimateDate = null;
         target.tvPaymentMode = null;
         target.tvAdvanceSale = null;
      }
   }
}
