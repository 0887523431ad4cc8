/*
 * Looks up twelve views of a MyOrderReturnDetailsActivity layout by resource id and stores them in
 * the activity's fields, and unbind sets those same twelve fields back to null. Every lookup
 * searches the passed source view, so that view must already hold the inflated layout when the
 * constructor runs. Each binding object may be unbound only once.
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
 * Copies each bound view of MyOrderReturnDetailsActivity into its fields; unbind clears them again.
 */
public class MyOrderReturnDetailsActivity_ViewBinding implements Unbinder {
/**
 * Holds the activity until unbind. It is null afterwards, and that null is how a second unbind
 * call is detected.
 */
private MyOrderReturnDetailsActivity target;

   public MyOrderReturnDetailsActivity_ViewBinding(final MyOrderReturnDetailsActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType searches source for the id and casts the result to the given class.
      // If the view is absent or of another type, it throws IllegalStateException with the quoted
      // field name in the message, so a layout missing any of these ids fails here rather than
      // later with a null field.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
      target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field \'tvReturnNum\'", TextView.class);
      target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_status, "field \'tvReturnStatus\'", TextView.class);
      target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field \'tvApplyTime\'", TextView.class);
      target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field \'tvReason\'", TextView.class);
      target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field \'tvTotalPrice\'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      MyOrderReturnDetailsActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The binding's own reference is dropped before the fields are cleared, so any later
         // unbind call hits the exception above instead of clearing a second time.
         this.target = null;
         target.toolbar = null;
         target.llLeft = null;
         target.ivLeft = null;
         target.tvLeftText = null;
         target.tvTitle = null;
         target.smartRefreshLayout = null;
         target.tvReturnNum = null;
         target.tvReturnStatus = null;
         target.tvApplyTime = null;
         target.tvReason = null;
         target.tvTotalPrice = null;
         target.recyclerView = null;
      }
   }
}
