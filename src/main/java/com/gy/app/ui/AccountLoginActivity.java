/*
 * Login screen that restores the last saved account and password and posts them as JSON to the
 * login endpoint. initView sets the title and the starting button state. initEvent wires throttled
 * click handlers and text watchers and then fills both fields from preferences, so the watchers
 * set the icons and the button. On success the response message is stored as the auth token and
 * the credentials are saved. Every activity except HomeActivity is then finished and HomeActivity
 * is started.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.PreferenceHelper;
import com.gy.app.widget.SimpleTextWatcher;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_account_login)
public class AccountLoginActivity extends BaseActivity {
    /**
     * Views assigned by AccountLoginActivity_ViewBinding; they become null again once it is
     * unbound.
     */
    @BindView(R.id.tv_left_text)
    TextView mTvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.view_account)
    View mViewAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;
    @BindView(R.id.view_password)
    View mViewPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_legalNotices)
    TextView mTvLegalNotices;
    @BindView(R.id.tv_privacyPolicy)
    TextView mTvPrivacyPolicy;

    /**
     * 返回
     */
    private void onBackClick(Object o) {
        finish();
    }

    /**
     * 清除输入框
     */
    private void clearAccount(Object o) {
        // Emptying the account also fires the account watcher, which clears the password field and
        // hides this delete icon.
        mEtAccount.setText("");
        updateLoginButtonState();
    }

    /**
     * 是否现明文
     */
    private void togglePasswordVisibility(Object o) {
        // The eye icon's selected state records whether the password is shown: selected means
        // plain text.
        if (mIvEyes.isSelected()) {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setSelected(false);
        } else {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setSelected(true);
        }
        // Changing the transformation method moves the cursor, so it is put back at the trimmed
        // length; for "ab " it lands at index 2.
        mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());

    }

    /**
     * 登录
     */
    private void onLoginClick(Object o) {
        doLogin();
    }

    /**
     * 跳转-法律声明
     */
    private void onLegalNoticesClick(Object o) {
        WebActivity.start(this, getResources().getString(R.string.text_legal_notices), "");

    }

    /**
     * 跳转-隐私政策
     */
    private void onPrivacyPolicyClick(Object o) {
        WebActivity.start(this, getResources().getString(R.string.text_privacy_policy), "");

    }


    /**
     * Serializes the parameter map with Gson and posts it as the request body, parsed as
     * ResponseBean<EmptyBean>.
     */
    private ObservableSource buildLoginRequest(Map paramsMap, Integer pageNum) {
        final Gson jsonConverter = new Gson();
        return new ApiClient<EmptyBean>().postBody(ApiUrls.loginUserUrl, jsonConverter.toJson(paramsMap), new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }

    private void doLogin() {
        // The map keys "userName" and "passWord" become the JSON field names; both values are
        // trimmed.
        Map paramsMap = new HashMap();
        paramsMap.put("userName", mEtAccount.getText().toString().trim());
        paramsMap.put("passWord", mEtPassword.getText().toString().trim());
        showLoading();
        // just(1) starts the chain, ActivityTransformer ties it to the current activity, and
        // flatMap swaps in the login request. Only onSuccess is overridden here, so it is the only
        // path in this class that dismisses the loading dialog.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(pageNum -> buildLoginRequest(paramsMap, pageNum))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        UserSession.saveIsFirst(true);
                        dismissLoading();
                        // The token comes from the response's message field, not from its data.
                        UserSession.saveAuthToken(bean.message);
                        PreferenceHelper.getInstance().putString("login_account", mEtAccount.getText().toString().trim());
                        PreferenceHelper.getInstance().putString("login_password", mEtPassword.getText().toString().trim());

                        // Closing the other activities before starting HomeActivity leaves the new
                        // HomeActivity on top of a cleared stack.
                        ActivityStack.finishAllExcept(HomeActivity.class);
                        startActivity(new Intent(AccountLoginActivity.this, HomeActivity.class));
                    }
                });
    }

    private void restoreSavedAccount() {
        // An empty default leaves both fields blank and the login button disabled.
        mEtAccount.setText(PreferenceHelper.getInstance().getString("login_account", ""));
        mEtPassword.setText(PreferenceHelper.getInstance().getString("login_password", ""));
    }


    /**
     * 更新按钮状态
     */
    private void updateLoginButtonState() {
        // Whitespace-only input counts as empty after trim, so "   " keeps the button disabled.
        if (!TextUtils.isEmpty(mEtAccount.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            mTvLogin.setBackgroundResource(R.drawable.shape_fff2b433_bottom_radius_12);
            mTvLogin.setEnabled(true);
        } else {
            mTvLogin.setBackgroundResource(R.drawable.shape_e6e7ea_bottom_radius_12);
            mTvLogin.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        mTvTitle.setText(getResources().getString(R.string.text_login));
        updateLoginButtonState();

    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first tap and drops any further taps within the next 300 ms.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
        mEtAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Clearing the account also clears the password, which fires the password watcher
                // and hides the eye icon.
                if (TextUtils.isEmpty(editable.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                    mEtPassword.setText("");
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                updateLoginButtonState();
            }
        });
        mEtPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (TextUtils.isEmpty(editable.toString())) {
                    mIvEyes.setVisibility(View.GONE);
                } else {
                    mIvEyes.setVisibility(View.VISIBLE);
                }

                updateLoginButtonState();
            }
        });
        RxView.clicks(mIvDelete).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::clearAccount);
        RxView.clicks(mIvEyes).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::togglePasswordVisibility);
        RxView.clicks(mTvLogin).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onLoginClick);
        RxView.clicks(mTvLegalNotices).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onLegalNoticesClick);
        RxView.clicks(mTvPrivacyPolicy).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onPrivacyPolicyClick);

        // The fields are restored after the watchers are registered, so these setText calls also
        // update the icons and the button.
        restoreSavedAccount();
    }

}
