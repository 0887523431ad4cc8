/*
 * Signs the user in by one of three paths: account and password, phone plus an SMS code, or a
 * WeChat authorization code that arrives as an AuthCodeEvent on EventBus. Each path posts its
 * parameters as JSON through buildRequest, chained after ActivityTransformer and handled by a
 * ResponseObserver. A successful reply's message is the token, and onLoginSuccess stores it,
 * remembers the account, loads the user info and then goes home. The codeLogin flag is shared
 * state: it decides which two inputs enable the login button and which request the button sends.
 * Earlier accounts are kept as a JSON list in preferences and offered in a popup.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.adapter.LoginDataAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.bean.base.BaseResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.ConvertibleMap;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.PreferenceHelper;
import com.gy.app.util.SmsCountDownTimer;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.error.ApiException;
import com.tellevik.upbc.cashier.event.AuthCodeEvent;
import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.tellevik.upbc.cashier.flow.UserInfoApi;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 登录: 账号密码 / 短信验证码两种方式, 微信登录, 已登录过的账号列表, 注册、忘记密码、客服、隐私政策入口。
 * 登录成功后发出 "LoginSuccess" (HomeFragment 监听) 并回到首页。
 */
@InjectLayout(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    /** 已登录过的账号 (JSON 列表, 每项 login_account / name / login_password) */
    private static final String KEY_LOGIN_DATA = "login_data";
    /** 验证码登录时服务端返回: 手机号未注册 */
    private static final String CODE_NOT_REGISTERED = "A0201";

    /**
     * The two mode tabs; showLoginMode keeps exactly one of them selected to mark the current
     * mode.
     */
    @BindView(R.id.tv_login_account)
    TextView mLoginAccount;
    @BindView(R.id.tv_login_code)
    TextView mLoginCode;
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
    @BindView(R.id.tv_select_agreement)
    TextView mTvSelectAgreement;
    /**
     * Selected means "remember password"; it starts selected in initView, and onLoginSuccess
     * stores an empty password when it is off.
     */
    @BindView(R.id.tv_select_password)
    TextView mTvSelectPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.ll_wechat_login)
    LinearLayout mLlWeChatLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.ll_account_login)
    LinearLayout mLlAccountLogin;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.ll_code_login)
    LinearLayout mLlCodeLogin;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Agreement checkbox, read through isSelected by checkAgreement; both this icon and
     * mTvSelectAgreement toggle it.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tv_kf)
    TextView tvKf;

    /** true = 验证码登录 */
    private boolean codeLogin = false;
    /**
     * Created in initView on mTvGetCode with a 60 s span and 1 s ticks, started only after a code
     * is sent, and cancelled in onDestroy.
     */
    private SmsCountDownTimer countDownTimer;
    private IWXAPI wxApi;
    /**
     * Built anew each time the saved-account list opens; kept in a field so an item click and
     * onDestroy can dismiss it.
     */
    private PopupWindow accountPopup;

    @Override
    protected void initView() {
        // Registration lets onAuthCodeEvent receive the WeChat result; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // 60 * 1000 = 60000 ms in total, ticking every 1000 ms, for 60 ticks.
        countDownTimer = new SmsCountDownTimer(mTvGetCode, 60 * 1000, 1000, this);
        mTvSelectPassword.setSelected(true);
        // Starts in account mode; showLoginMode also sets the login button's first enabled state.
        showLoginMode(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        RxView.clicks(mIvBack).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
        RxView.clicks(mLoginAccount).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> showLoginMode(false));
        RxView.clicks(mLoginCode).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> showLoginMode(true));
        // One watcher is shared by the two phone-mode fields, since they only need the button
        // state refreshed.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateLoginButtonState();
            }
        };
        mEtAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Clearing the account also clears the password, so a remembered password never
                // stays behind with an empty account.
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
                mIvEyes.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
                updateLoginButtonState();
            }
        });
        mEtPhone.addTextChangedListener(watcher);
        mEtPhoneCode.addTextChangedListener(watcher);
        // Tapping the account field opens the list of earlier accounts, when there are any.
        RxView.clicks(mEtAccount).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::showSavedAccounts);
        RxView.clicks(mIvDelete).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> mEtAccount.setText(""));
        RxView.clicks(mIvEyes).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::togglePasswordVisibility);
        RxView.clicks(mTvSelectPassword).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> mTvSelectPassword.setSelected(!mTvSelectPassword.isSelected()));
        RxView.clicks(ivStatus).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::toggleAgreement);
        RxView.clicks(mTvSelectAgreement).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::toggleAgreement);
        RxView.clicks(mTvPrivacyPolicy).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> WebActivity.start(this, getString(R.string.mall_privacy_policy), ApiUrls.privacyPolicyUrl));
        RxView.clicks(mTvGetCode).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> sendLoginCode());
        RxView.clicks(mTvLogin).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onLoginClick);
        RxView.clicks(mLlWeChatLogin).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onWeChatClick);
        RxView.clicks(mTvRegister).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> startActivity(new Intent(this, RegisterOneActivity.class)));
        RxView.clicks(tvForget).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> startActivity(new Intent(this, ForgetPswActivity.class)));
        RxView.clicks(tvKf).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> ConsultHelper.startConsult(this));

        // Runs after the watchers are attached, so the restored text shows the delete and eye
        // icons and enables the button when both fields are filled.
        restoreSavedAccount();
    }

    /**
     * 上次登录的账号
     */
    private void restoreSavedAccount() {
        // Both keys are written by onLoginSuccess and by picking an entry in the saved-account
        // popup.
        mEtAccount.setText(PreferenceHelper.getInstance().getString("login_account", ""));
        mEtPassword.setText(PreferenceHelper.getInstance().getString("login_password", ""));
    }

    private void onBackClick(Object o) {
        finish();
    }

    /**
     * 切换 账号登录 / 验证码登录
     */
    private void showLoginMode(boolean code) {
        // codeLogin is read later by updateLoginButtonState and onLoginClick, so it must be set
        // before the button state is refreshed.
        codeLogin = code;
        mLoginAccount.setSelected(!code);
        mLoginCode.setSelected(code);
        mLlAccountLogin.setVisibility(code ? View.GONE : View.VISIBLE);
        mLlCodeLogin.setVisibility(code ? View.VISIBLE : View.GONE);
        updateLoginButtonState();
    }

    private void togglePasswordVisibility(Object o) {
        // A selected eye means the password is shown as plain text; each click swaps the
        // transformation method and the selected state together.
        if (mIvEyes.isSelected()) {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setSelected(false);
        } else {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setSelected(true);
        }
        // Places the cursor at the end of the trimmed text; for "abc  " it lands at 3, before the
        // trailing spaces.
        mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
    }

    private void toggleAgreement(Object o) {
        ivStatus.setSelected(!ivStatus.isSelected());
    }

    /**
     * 更新按钮状态: 当前方式的两个输入框都不为空才可点
     */
    private void updateLoginButtonState() {
        // Only the current mode's fields count; for example, in code mode a filled phone with an
        // empty code gives false, so the button is greyed out and disabled.
        boolean filled = codeLogin
                ? !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtPhoneCode.getText().toString().trim())
                : !TextUtils.isEmpty(mEtAccount.getText().toString().trim()) && !TextUtils.isEmpty(mEtPassword.getText().toString().trim());
        mTvLogin.setBackgroundResource(filled ? R.drawable.btn_login : R.drawable.btn_submit_disabled);
        mTvLogin.setEnabled(filled);
    }

    /**
     * 须先勾选同意用户协议和隐私政策
     */
    private boolean checkAgreement() {
        // Both the login button and WeChat login check this; sending an SMS code does not.
        if (!ivStatus.isSelected()) {
            ToastUtil.show("请先阅读并同意《用户协议》《隐私政策》");
            return false;
        }
        return true;
    }

    private void onLoginClick(Object o) {
        if (!checkAgreement()) {
            return;
        }
        if (codeLogin) {
            // Only code mode checks the phone format here; account mode sends whatever was typed.
            if (!PasswordValidator.isValidPhone(mEtPhone.getText().toString().trim())) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            loginBySms();
        } else {
            loginByAccount();
        }
    }

    // ---- 账号密码登录 ----

    private void loginByAccount() {
        // The trimmed values are sent and are also what onLoginSuccess may remember.
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("userName", account);
        params.put("passWord", password);
        showLoading();
        // just(1) only starts the chain; ActivityTransformer is applied before flatMap swaps in
        // the real POST request.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildRequest(ApiUrls.loginUserUrl, params))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        // The reply's message is passed on as the auth token, with the typed
                        // account and password to remember.
                        onLoginSuccess(bean.message, account, password);
                    }
                });
    }

    // ---- 短信验证码登录 ----

    /**
     * 获取验证码
     */
    private void sendLoginCode() {
        String phone = mEtPhone.getText().toString().trim();
        // An empty phone and a badly formed phone get different messages; neither sends a request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!PasswordValidator.isValidPhone(phone)) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("typeCode", "login");
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildRequest(ApiUrls.loginSmsValidateUrl, params))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        // Loading is dismissed here, and the countdown starts only once the server
                        // accepts the request.
                        dismissLoading();
                        ToastUtil.show("验证码已发送，请注意查收");
                        countDownTimer.start();
                    }
                });
    }

    private void loginBySms() {
        String phone = mEtPhone.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("validateCode", mEtPhoneCode.getText().toString().trim());
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildRequest(ApiUrls.loginSmsUrl, params))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        // The phone number is remembered as the account with an empty password.
                        onLoginSuccess(bean.message, phone, "");
                    }

                    /**
                     * 手机号未注册 (code "A0201"): 带手机号和验证码去设置密码, 完成注册
                     */
                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            BaseResponseBean data = ((ApiException) throwable).getResponseBean();
                            // Only code "A0201" goes to RegisterTwoActivity with the phone and the
                            // code that was typed; every other error, and every non-API error,
                            // goes to the default handler through super.onError.
                            if (data != null && TextUtils.equals(CODE_NOT_REGISTERED, data.code)) {
                                dismissLoading();
                                startActivity(new Intent(currentActivity, RegisterTwoActivity.class).putExtra("phone", phone)
                                        .putExtra("phone_code", params.get("validateCode")));
                                return;
                            }
                        }
                        super.onError(throwable);
                    }
                });
    }

    // ---- 微信登录 ----

    private void onWeChatClick(Object o) {
        if (!checkAgreement()) {
            return;
        }
        // The result does not come back here; the authorization code returns later through
        // onAuthCodeEvent.
        if (wxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        } else {
            ToastUtil.show("您的设备未安装微信客户端");
        }
    }

    /**
     * 微信授权返回 (WXEntryActivity)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthCodeEvent(AuthCodeEvent event) {
        // An event with an empty code is ignored, so no request is sent.
        if (!TextUtils.isEmpty(event.getCode())) {
            loginByWeChat(event.getCode());
        }
    }

    /**
     * 微信号未绑定账号时服务端返回 code "500", message 为 encryptStr, 去绑定账号
     */
    private void loginByWeChat(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("appType", "1");
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildRequest(ApiUrls.loginWechatUrl, params))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        // A null account means nothing is remembered for WeChat logins.
                        onLoginSuccess(bean.message, null, "");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            BaseResponseBean data = ((ApiException) throwable).getResponseBean();
                            // Code "500" is not shown as an error; its message is passed as
                            // "encryptStr" to BindAccountActivity.
                            if (data != null && TextUtils.equals("500", data.code)) {
                                dismissLoading();
                                startActivity(new Intent(currentActivity, BindAccountActivity.class).putExtra("encryptStr", data.message));
                                return;
                            }
                        }
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Serializes the parameters to a JSON body with Gson and POSTs it, parsing the reply as
     * ResponseBean<EmptyBean>; every login request here uses this.
     */
    private ObservableSource buildRequest(String url, Map<String, String> params) {
        return new ApiClient<ResponseBean<EmptyBean>>().postBody(url, new Gson().toJson(params),
                new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    /**
     * 保存 token, 记住账号, 读取用户信息后回到首页
     */
    private void onLoginSuccess(String token, String account, String password) {
        UserSession.saveIsFirst(true);
        dismissLoading();
        UserSession.saveAuthToken(token);
        // With remember off, an account "u1" logged in with "pw" is stored as "u1" with an empty
        // password.
        String savedPassword = mTvSelectPassword.isSelected() ? password : "";
        // Null only for WeChat, so that path leaves the saved account and password untouched.
        if (account != null) {
            PreferenceHelper.getInstance().putString("login_account", account);
            PreferenceHelper.getInstance().putString("login_password", savedPassword);
        }
        // Either result goes home; the account-list entry is written only on success because it
        // needs the user's name.
        UserInfoApi.loadUserInfo(currentActivity, new UserInfoApi.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoBean info) {
                if (account != null) {
                    saveAccount(account, info.getCustomerData().getName(), savedPassword);
                }
                goHome();
            }

            @Override
            public void onError(Throwable e) {
                goHome();
            }
        });
    }

    private void goHome() {
        // Posts the plain string "LoginSuccess", closes every activity except HomeActivity, then
        // starts HomeActivity.
        EventBus.getDefault().post("LoginSuccess");
        ActivityStack.finishAllExcept(HomeActivity.class);
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
    }

    // ---- 已登录过的账号 ----

    private List<ConvertibleMap<String, Object>> loadAccounts() {
        // A missing or empty value yields a new empty list; otherwise the stored JSON is parsed
        // into a list that callers may change.
        String json = PreferenceHelper.getInstance().getString(KEY_LOGIN_DATA, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<ConvertibleMap<String, Object>>>() {
        }.getType());
    }

    /**
     * 最近登录的账号排在最前
     */
    private void saveAccount(String account, String name, String password) {
        List<ConvertibleMap<String, Object>> accounts = loadAccounts();
        // Walks backward so removing an entry does not skip the next one; every entry with the
        // same account is dropped.
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (account.equals(accounts.get(i).getString("login_account"))) {
                accounts.remove(i);
            }
        }
        ConvertibleMap<String, Object> item = new ConvertibleMap<>();
        item.put("login_account", account);
        item.put("name", name);
        item.put("login_password", password);
        // Inserting at 0 puts the latest login first; for example [B, A] then logging in as A
        // gives [A, B].
        accounts.add(0, item);
        PreferenceHelper.getInstance().putString(KEY_LOGIN_DATA, new Gson().toJson(accounts));
    }

    /**
     * 点击账号输入框时列出已登录过的账号, 当前账号高亮; 选中一项进入该账号的登录页
     */
    private void showSavedAccounts(Object o) {
        List<ConvertibleMap<String, Object>> accounts = loadAccounts();
        if (accounts.isEmpty()) {
            return;
        }
        String current = mEtAccount.getText().toString().trim();
        for (ConvertibleMap<String, Object> item : accounts) {
            // "index" is "1" only for the entry matching the typed account; it is set on this
            // in-memory copy and never saved.
            item.put("index", current.equals(item.getString("login_account")) ? "1" : "0");
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.login_data_popup, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LoginDataAdapter adapter = new LoginDataAdapter(this, accounts);
        adapter.setOnItemClickListener((a, view, position) -> {
            ConvertibleMap<String, Object> item = accounts.get(position);
            accountPopup.dismiss();
            // The chosen entry is written to the same keys restoreSavedAccount reads before
            // AccountLoginActivity opens.
            PreferenceHelper.getInstance().putString("login_account", item.getString("login_account"));
            PreferenceHelper.getInstance().putString("login_password", item.getString("login_password"));
            startActivity(new Intent(this, AccountLoginActivity.class));
        });
        recyclerView.setAdapter(adapter);
        // The popup is focusable, and outside touches close it.
        accountPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setOutsideTouchable(true);
        // Drops down below the account row's view.
        accountPopup.showAsDropDown(mViewAccount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }
}
