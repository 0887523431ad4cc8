/*
 * Fills the eight view fields that MyOrderFormActivity declares with @BindView. These include
 * tvTitle, viewPager and tabLayout, which initView uses, and llLeft and ivRight, which initEvent
 * uses.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

/**
 * Copies each bound view of MyOrderFormActivity into its fields; unbind clears them again.
 */
public class MyOrderFormActivity_ViewBinding implements Unbinder {
private MyOrderFormActivity target;

   /**
    * Each id must resolve to a view of the given class under source, or the lookup throws and
    * names the field. A layout change that drops or retypes one of these views therefore fails at
    * bind time.
    */
   public MyOrderFormActivity_ViewBinding(final MyOrderFormActivity target, View source) {
      this.target = target;
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field \'ivRight\'", ImageView.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'", TabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
   }

   @Override
   public void unbind() {
      MyOrderFormActivity target = this.target;
      // target doubles as the bound flag: non-null means bound, and null means the bindings were
      // already cleared.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Only the eight fields set by the constructor are nulled; the rest of the activity's
         // state is left alone.
         this.target = null;
         target.toolbar = null;
         target.llLeft = null;
         target.ivLeft = null;
         target.tvLeftText = null;
         target.tvTitle = null;
         target.ivRight = null;
         target.tabLayout = null;
         target.viewPager = null;
      }
   }
}
