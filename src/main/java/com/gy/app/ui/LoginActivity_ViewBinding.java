package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tellevik.upbc.cashier.binding.ButterKnifeUtils;
import com.gy.app.R;

/**
 * Fills each view field of LoginActivity from the given root. One instance serves one bind and is
 * released by unbind().
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Every lookup here is required. A missing id, or a view of another type, fails at
     * construction, and the quoted field name is what the failure reports. The layout must
     * therefore hold all 24 ids below.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.mLoginAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'mLoginAccount'", TextView.class);
        target.mLoginCode = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'mLoginCode'", TextView.class);
        target.mEtAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mIvDelete = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        // mViewAccount and mViewPassword use the untyped lookup, so any View at these ids is
        // accepted.
        target.mViewAccount = ButterKnifeUtils.findRequiredView(source, R.id.view_account, "field 'mViewAccount'");
        target.mEtPassword = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mIvEyes = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
        target.mViewPassword = ButterKnifeUtils.findRequiredView(source, R.id.view_password, "field 'mViewPassword'");
        target.mTvSelectAgreement = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_select_agreement, "field 'mTvSelectAgreement'", TextView.class);
        target.mTvSelectPassword = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_select_password, "field 'mTvSelectPassword'", TextView.class);
        target.mTvLogin = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        target.mLlWeChatLogin = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_wechat_login, "field 'mLlWeChatLogin'", LinearLayout.class);
        target.mTvRegister = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mTvPrivacyPolicy = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        target.mLlAccountLogin = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'mLlAccountLogin'", LinearLayout.class);
        target.mTvGetCode = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mLlCodeLogin = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'mLlCodeLogin'", LinearLayout.class);
        target.mEtPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPhoneCode = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtPhoneCode'", EditText.class);
        target.mIvBack = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.tvForget = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
        target.ivStatus = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.llView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.tvKf = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
    }

    /**
     * unbind() may run only once per binding. A second call throws rather than silently passing.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call trips the check above. Nulling the fields
        // drops this activity's references to its views.
        this.target = null;
        target.mLoginAccount = null;
        target.mLoginCode = null;
        target.mEtAccount = null;
        target.mIvDelete = null;
        target.mViewAccount = null;
        target.mEtPassword = null;
        target.mIvEyes = null;
        target.mViewPassword = null;
        target.mTvSelectAgreement = null;
        target.mTvSelectPassword = null;
        target.mTvLogin = null;
        target.mLlWeChatLogin = null;
        target.mTvRegister = null;
        target.mTvPrivacyPolicy = null;
        target.mLlAccountLogin = null;
        target.mTvGetCode = null;
        target.mLlCodeLogin = null;
        target.mEtPhone = null;
        target.mEtPhoneCode = null;
        target.mIvBack = null;
        target.tvForget = null;
        target.ivStatus = null;
        target.llView = null;
        target.tvKf = null;
    }
}
