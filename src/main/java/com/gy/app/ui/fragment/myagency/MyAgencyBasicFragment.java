/*
 * Shows an agency's basic details, taken from an AgencyInformationBean delivered over EventBus.
 * initView registers the fragment with the default bus and onDestroyView unregisters it. Because
 * the subscription is sticky, registering is enough to receive the most recently posted bean.
 * getData copies name, type, address, street, business scope, business attribute, contact name and
 * phone from the bean's GpcCustomerGroupDetailData into text views, then shows llBg.
 */
package com.gy.app.ui.fragment.myagency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gy.app.R;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.AgencyInformationBean;
import com.gy.app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAgencyBasicFragment extends BaseFragment {
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_enterprise_type)
    TextView tvEnterpriseType;
    @BindView(R.id.tv_enterprise_address)
    TextView tvEnterpriseAddress;
    @BindView(R.id.tv_enterprise_address_details)
    TextView tvEnterpriseAddressDetails;
    @BindView(R.id.tv_enterprise_control_limit)
    TextView tvEnterpriseControlLimit;
    @BindView(R.id.tv_management_properties)
    TextView tvManagementProperties;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_linkman_phone)
    TextView tvLinkmanPhone;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Being sticky, the AgencyInformationBean the screen posts can reach this method even if it was
     * posted before this fragment subscribed; the screen drops an earlier one as it opens. MAIN keeps
     * the setText calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(AgencyInformationBean data) {
        // A null event changes nothing, so the text views and llBg stay as the layout defines
        // them.
        if (data != null) {
            tvEnterpriseType.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getBusinessTyp()));
            tvEnterpriseName.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getName()));
            tvEnterpriseAddress.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getAddress()));
            tvEnterpriseAddressDetails.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getStreetName()));
            tvEnterpriseControlLimit.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getBusinessScope()));
            tvManagementProperties.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getBusinessAttr()));
            // Appending "" turns the value into a String before emptyIfNull is applied, so
            // emptyIfNull receives the converted text rather than the raw value.
            tvLinkman.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getFirstName() + ""));
            tvLinkmanPhone.setText(StringUtils.emptyIfNull(data.getGpcCustomerGroupDetailData().getCellphone() + ""));
            // llBg is made visible only here, after every text view has been filled from the same
            // bean.
            llBg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in initView, so the bus stops delivering
        // events once the bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myagency_basic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

}
