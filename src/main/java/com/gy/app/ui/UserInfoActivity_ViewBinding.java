/*
 * Connects each view field of UserInfoActivity to the view with the matching id inside a given
 * root view, and later clears those references. The constructor does all the lookups at once and
 * unbind reverses them; unbind may be called only once per instance.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null to mark the bindings as cleared.
   */
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWeChat'", TextView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    target.mTvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'mTvChangeInfo'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reBtnUpdateMessage = Utils.findRequiredViewAsType(source, R.id.re_btn_update_message, "field 'reBtnUpdateMessage'", RelativeLayout.class);
    target.reBtnUpdatePassword = Utils.findRequiredViewAsType(source, R.id.re_btn_update_password, "field 'reBtnUpdatePassword'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping all fourteen view references stops the activity from holding on to the view tree
    // after unbinding.
    target.mTvLeftText = null;
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mTvAccount = null;
    target.mTvCode = null;
    target.mTvAccountName = null;
    target.mTvPhone = null;
    target.mTvWeChat = null;
    target.mTvBind = null;
    target.mTvChangeInfo = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.reBtnUpdateMessage = null;
    target.reBtnUpdatePassword = null;
  }
}
