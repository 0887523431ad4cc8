/*
 * Binds AfterSalesServiceActivity's seven view fields to the views found under a source View and
 * clears them again on unbind.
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

public class AfterSalesServiceActivity_ViewBinding implements Unbinder {
/**
 * Null after unbind; that null is how a second unbind call is detected.
 */
private AfterSalesServiceActivity target;

   /**
    * Each lookup is required: a missing id or a view of another class makes the constructor throw,
    * with the field name in the message.
    */
   public AfterSalesServiceActivity_ViewBinding(final AfterSalesServiceActivity target, View source) {
      this.target = target;
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field \'btn1\'", RelativeLayout.class);
      target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field \'btn2\'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      AfterSalesServiceActivity target = this.target;
      // A second call throws instead of passing silently, since the first call nulled target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling the fields drops the activity's references to the view tree.
         this.target = null;
         target.tvLeftText = null;
         target.ivLeft = null;
         target.llLeft = null;
         target.tvTitle = null;
         target.toolbar = null;
         target.btn1 = null;
         target.btn2 = null;
      }
   }
}
