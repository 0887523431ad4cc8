package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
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
        target.mLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'mLoginAccount'", TextView.class);
        target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'mLoginCode'", TextView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        // mViewAccount and mViewPassword use the untyped lookup, so any View at these ids is
        // accepted.
        target.mViewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'mViewAccount'");
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
        target.mViewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'mViewPassword'");
        target.mTvSelectAgreement = Utils.findRequiredViewAsType(source, R.id.tv_select_agreement, "field 'mTvSelectAgreement'", TextView.class);
        target.mTvSelectPassword = Utils.findRequiredViewAsType(source, R.id.tv_select_password, "field 'mTvSelectPassword'", TextView.class);
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        target.mLlWeChatLogin = Utils.findRequiredViewAsType(source, R.id.ll_wechat_login, "field 'mLlWeChatLogin'", LinearLayout.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        target.mLlAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'mLlAccountLogin'", LinearLayout.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mLlCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'mLlCodeLogin'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtPhoneCode'", EditText.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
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
