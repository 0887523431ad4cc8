/*
 * Connects MyAgencyBasicFragment's eight detail TextViews and its llBg LinearLayout to views in
 * the inflated layout, and releases them again. The constructor looks up each id in the source
 * view and casts it to the declared class. unbind nulls the same nine fields after clearing the
 * stored target.
 */
package com.gy.app.ui.fragment.myagency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class MyAgencyBasicFragment_ViewBinding implements Unbinder {
    private MyAgencyBasicFragment target;

    /**
     * The layout must contain all nine ids with matching view types; a missing or mismatched view
     * raises an error naming the field.
     */
    public MyAgencyBasicFragment_ViewBinding(MyAgencyBasicFragment target, View source) {
        this.target = target;

        target.tvEnterpriseType = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_type, "field 'tvEnterpriseType'", TextView.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_address, "field 'tvEnterpriseAddress'", TextView.class);
        target.tvEnterpriseAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_address_details, "field 'tvEnterpriseAddressDetails'", TextView.class);
        target.tvEnterpriseControlLimit = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_control_limit, "field 'tvEnterpriseControlLimit'", TextView.class);
        target.tvManagementProperties = Utils.findRequiredViewAsType(source, R.id.tv_management_properties, "field 'tvManagementProperties'", TextView.class);
        target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        target.tvLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tvLinkmanPhone'", TextView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyAgencyBasicFragment target = this.target;
        // Once target is null the bindings are already released, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves no references to the destroyed view hierarchy; any getData
        // call that arrived afterwards would find these fields null.
        target.tvEnterpriseType = null;
        target.tvEnterpriseName = null;
        target.tvEnterpriseAddress = null;
        target.tvEnterpriseAddressDetails = null;
        target.tvEnterpriseControlLimit = null;
        target.tvManagementProperties = null;
        target.tvLinkman = null;
        target.tvLinkmanPhone = null;
        target.llBg = null;
    }
}
