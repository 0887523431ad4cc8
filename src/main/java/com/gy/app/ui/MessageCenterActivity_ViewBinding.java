package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills each view field of MessageCenterActivity from the given root. One instance serves one
 * bind, and unbind() releases it.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    /**
     * Each lookup is required and typed. A missing id, or a view not of the named class, fails
     * here with the quoted field name. All 30 ids, the service row's included, must be in the
     * layout.
     */
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
        target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tvSystemContent'", TextView.class);
        target.llSystemBg = Utils.findRequiredViewAsType(source, R.id.ll_system_bg, "field 'llSystemBg'", LinearLayout.class);
        target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tvSystemCount'", TextView.class);
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_business_content, "field 'tvBusinessContent'", TextView.class);
        target.llBusinessBg = Utils.findRequiredViewAsType(source, R.id.ll_business_bg, "field 'llBusinessBg'", LinearLayout.class);
        target.tvBusinessCount = Utils.findRequiredViewAsType(source, R.id.tv_business_count, "field 'tvBusinessCount'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
        target.llOrderBg = Utils.findRequiredViewAsType(source, R.id.ll_order_bg, "field 'llOrderBg'", LinearLayout.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvAccTime = Utils.findRequiredViewAsType(source, R.id.tv_acc_time, "field 'tvAccTime'", TextView.class);
        target.tvAccContent = Utils.findRequiredViewAsType(source, R.id.tv_acc_content, "field 'tvAccContent'", TextView.class);
        target.llAccBg = Utils.findRequiredViewAsType(source, R.id.ll_acc_bg, "field 'llAccBg'", LinearLayout.class);
        target.tvAccCount = Utils.findRequiredViewAsType(source, R.id.tv_acc_count, "field 'tvAccCount'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
        target.llServiceBg = Utils.findRequiredViewAsType(source, R.id.ll_service_bg, "field 'llServiceBg'", LinearLayout.class);
        target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
        target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
        target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.llAcc = Utils.findRequiredViewAsType(source, R.id.ll_acc, "field 'llAcc'", LinearLayout.class);
        target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        // The view at this id must be a SmartRefreshLayout. A plain layout in its place fails the
        // typed lookup.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * unbind() may run once. Calling it again throws instead of passing quietly.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind() call fails the check
        // above. Nulling each field drops this activity's references to its views.
        this.target = null;
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvClear = null;
        target.tvSystemTime = null;
        target.tvSystemContent = null;
        target.llSystemBg = null;
        target.tvSystemCount = null;
        target.tvBusinessTime = null;
        target.tvBusinessContent = null;
        target.llBusinessBg = null;
        target.tvBusinessCount = null;
        target.tvOrderTime = null;
        target.tvOrderContent = null;
        target.llOrderBg = null;
        target.tvOrderCount = null;
        target.tvAccTime = null;
        target.tvAccContent = null;
        target.llAccBg = null;
        target.tvAccCount = null;
        target.tvServiceTime = null;
        target.tvServiceContent = null;
        target.llServiceBg = null;
        target.tvServiceCount = null;
        target.llSystem = null;
        target.llBusiness = null;
        target.llOrder = null;
        target.llAcc = null;
        target.llKf = null;
        target.smartRefreshLayout = null;
    }
}
