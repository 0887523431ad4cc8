/*
 * Binds ChildIdActivity's nine view fields, including the toolbar, list and refresh layout, from a
 * root view, and clears them on unbind. The constructor fills every field once, and each view must
 * exist with the matching type. unbind drops the stored target first, nulls each field and throws
 * if it is called again. The activity's initView, list setup and refresh setup all use these
 * fields, so they must be bound before those run.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChildIdActivity_ViewBinding implements Unbinder {
  private ChildIdActivity target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails at once with a
   * message naming the field, for example "field 'smartRefreshLayout'".
   */
  public ChildIdActivity_ViewBinding(ChildIdActivity target, View source) {
    this.target = target;

    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBtnInviteNew = Utils.findRequiredViewAsType(source, R.id.tv_btn_invite_new, "field 'tvBtnInviteNew'", TextView.class);
    target.tvsSetUp = Utils.findRequiredViewAsType(source, R.id.tvs_set_up, "field 'tvsSetUp'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException, because the first call already set target
   * to null.
   */
  @Override
  public void unbind() {
    ChildIdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means an error partway through still counts as already
    // unbound.
    this.target = null;

    // Nulling the fields releases the activity's hold on these views, including the RecyclerView
    // and its adapter.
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
