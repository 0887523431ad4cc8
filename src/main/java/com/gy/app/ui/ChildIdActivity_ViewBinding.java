package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.butterknife.ButterKnifeUtils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for ChildIdActivity: every field is required, so a layout without one of these ids
 * throws when binding.
 */
public class ChildIdActivity_ViewBinding implements Unbinder {
  private ChildIdActivity target;

  public ChildIdActivity_ViewBinding(ChildIdActivity target, View source) {
    this.target = target;

    target.tvLeftText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeft = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBtnInviteNew = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_btn_invite_new, "field 'tvBtnInviteNew'", TextView.class);
    target.tvsSetUp = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvs_set_up, "field 'tvsSetUp'", TextView.class);
    target.smartRefreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Single use: target is cleared first, so a repeated unbind throws instead of silently running
   * again.
   */
  @Override
  public void unbind() {
    ChildIdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are set to null so the activity no longer holds views after unbind; any later use of
    // them will throw.
    target.tvLeftText = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvBtnInviteNew = null;
    target.tvsSetUp = null;
    target.smartRefreshLayout = null;
  }
}
