/*
 * Binds AgencyInformationActivity's seven view fields, including the TabLayout and ViewPager, and
 * clears them on unbind.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gy.app.R;

public class AgencyInformationActivity_ViewBinding implements Unbinder {
/**
 * Cleared by unbind, which uses the null to refuse a second call.
 */
private AgencyInformationActivity target;

   /**
    * Every lookup is required: a missing id or a mismatched view class throws, naming the field in
    * the message.
    */
   public AgencyInformationActivity_ViewBinding(final AgencyInformationActivity target, View source) {
      this.target = target;
      target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field \'tvLeftText\'", TextView.class);
      target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field \'ivLeft\'", ImageView.class);
      target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field \'llLeft\'", LinearLayout.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'", TabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
   }

   @Override
   public void unbind() {
      AgencyInformationActivity target = this.target;
      // Throws if unbind already ran, because target was nulled then.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Fields are nulled so the activity no longer holds the views after unbind.
         this.target = null;
         target.tvLeftText = null;
         target.ivLeft = null;
         target.llLeft = null;
         target.tvTitle = null;
         target.toolbar = null;
         target.tabLayout = null;
         target.viewPager = null;
      }
   }
}
