/*
 * Login form that links an account to the value passed in as encryptStr. Two text watchers keep
 * the clear and show-password icons and the login button in step with the fields, so login can be
 * clicked only once both trimmed fields have text. The click posts the trimmed credentials with
 * encryptStr and an appType of "1" as JSON. On success the reply's message is stored as the auth
 * token, ActivityStack is pruned and HomeActivity is started.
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
import com.gy.app.widget.SimpleTextWatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_bind_account)
public class BindAccountActivity extends BaseActivity {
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

    /**
     * Replaced in initView by the Intent extra, which is null if the launcher did not set it.
     */
    private String encryptStr = "";

    @Override
    protected void initView() {
        encryptStr = getIntent().getStringExtra("encryptStr");
        mTvTitle.setText(getResources().getString(R.string.bind_account));
        // Runs once with both fields empty, so the button starts disabled with the shape_blue1_btn
        // background.
        updateLoginButtonState();
    }

    @Override
    protected void initEvent() {
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onBackClick(unit));
        mEtAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the account also empties the password; that setText fires the password
                // watcher, which hides the eye icon.
                if (TextUtils.isEmpty(s.toString())) {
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
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    mIvEyes.setVisibility(View.GONE);
                } else {
                    mIvEyes.setVisibility(View.VISIBLE);
                }
                updateLoginButtonState();
            }
        });
        RxView.clicks(mIvDelete)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(it -> onClearAccountClick(it));

        RxView.clicks(mIvEyes)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(it -> onTogglePasswordClick(it));
        RxView.clicks(mTvLogin)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(it -> onLoginClick(it));
    }

    @Override
    protected void initData() {
    }

    private void onBackClick(Object unit) {
        finish();
    }

    /**
     * setText("") runs the account watcher, which hides this icon and clears the password, so the
     * button ends up disabled.
     */
    private void onClearAccountClick(Object unit) {
        mEtAccount.setText("");
        updateLoginButtonState();
    }

    /**
     * The icon's selected state records whether the password is shown: selected means plain text.
     */
    private void onTogglePasswordClick(Object unit) {
        if (mIvEyes.isSelected()) {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setSelected(false);
        } else {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setSelected(true);
        }
        // Puts the cursor at the end of the trimmed text after the switch; with "abc  " it lands
        // at 3, before the two trailing spaces.
        mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
    }

    private void onLoginClick(Object unit) {
        login();
    }

    private ObservableSource buildLoginRequest(Map<String, String> params, Integer it) {
        return new ApiClient<ResponseBean<EmptyBean>>().postBody(ApiUrls.bindWechatUrl
                , new Gson().toJson(params)
                , new TypeToken<ResponseBean<EmptyBean>>() {}.getType()
        );
    }


    /**
     * Both fields are trimmed here as in updateLoginButtonState, so a value of only spaces never
     * reaches this point.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", mEtAccount.getText().toString().trim());
        params.put("passWord", mEtPassword.getText().toString().trim());
        params.put("encryptStr", encryptStr);
        params.put("appType", "1");
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildLoginRequest(params, it))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> response) {
                        UserSession.saveIsFirst(true);
                        dismissLoading();
                        // The token is taken from message, not datas, which is typed as EmptyBean.
                        UserSession.saveAuthToken(response.message);
                        ActivityStack.finishAllExcept(HomeActivity.class);
                        startActivity(new Intent(BindAccountActivity.this,HomeActivity.class));
                    }
                });
    }

    /**
     * Enabled state and background change together: shape_blue1_btn while either trimmed field is
     * empty, shape_blue2_btn once both have text.
     */
    private void updateLoginButtonState() {
        if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())
                || TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            mTvLogin.setBackgroundResource(R.drawable.shape_blue1_btn);
            mTvLogin.setEnabled(false);
        } else {
            mTvLogin.setBackgroundResource(R.drawable.shape_blue2_btn);
            mTvLogin.setEnabled(true);
        }
    }
}
