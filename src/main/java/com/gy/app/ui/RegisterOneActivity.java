/*
 * Runs the phone registration form: a phone number, an SMS code, a password and its confirmation.
 * Text watchers on the four fields recompute whether the submit button is enabled, which also
 * needs a code request to have succeeded in this screen (codeSent). Tapping get-code checks the
 * phone number, posts a send-code request and starts the countdown on success. Tapping submit
 * checks the phone number and passwords locally, then sends a put request to the register
 * endpoint. A successful registration stores the token in UserSession, opens
 * RegisterSuccessActivity with the returned account name and closes this screen; a server error
 * with code "500" is shown in tipDialog instead.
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

import com.tellevik.upbc.cashier.error.ApiException;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.RegisterSuccessBean;
import com.gy.app.bean.base.BaseResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.SmsCountDownTimer;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_register_one)
public class RegisterOneActivity extends BaseActivity {

    @BindView(R.id.mEtConfirmPassword)
    EditText mEtConfirmPassword;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtPhoneCode)
    EditText mEtPhoneCode;
    @BindView(R.id.mEtSettingPassword)
    EditText mEtSettingPassword;
    @BindView(R.id.mIvConfirmPasswordEyes)
    ImageView mIvConfirmPasswordEyes;
    @BindView(R.id.mIvPasswordEyes)
    ImageView mIvPasswordEyes;
    @BindView(R.id.mLlLeft)
    LinearLayout mLlLeft;
    @BindView(R.id.mTvConfirmNote)
    TextView mTvConfirmNote;
    @BindView(R.id.mTvGetCode)
    TextView mTvGetCode;
    @BindView(R.id.mTvLeftText)
    TextView mTvLeftText;
    @BindView(R.id.mTvSettingNote)
    TextView mTvSettingNote;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    /**
     * Created once in initView and reused for the "500" server error in submitRegister; back can
     * dismiss it, but a touch outside cannot.
     */
    private ConfirmDialog tipDialog;
    /**
     * Set to true only in the send-code success callback and never reset, so after one successful
     * request in this screen the submit gate no longer depends on it.
     */
    private boolean codeSent = false;
    /**
     * Assigned in initView and cancelled in onDestroy; it is started only after a send-code
     * request succeeds.
     */
    private SmsCountDownTimer countDownTimer;


    @Override
    protected void initView() {
        // Gets the get-code view, a span of 60 * 1000 = 60 000 ms and a step of 1000 ms.
        countDownTimer = new SmsCountDownTimer(mTvGetCode, 60 * 1000, 1000, this);
        mTvTitle.setText(getResources().getString(R.string.tv_register_account));
        mEtPhone.setText("");
        mEtPhoneCode.setText("");
        tipDialog = new ConfirmDialog(this);
        tipDialog.setCancelable(true);
        tipDialog.setCanceledOnTouchOutside(false);
        mTvTitle.setText(getResources().getString(R.string.tv_register_account));
    }

    @Override
    protected void initData() {
        mEtSettingPassword.setText("");
        mEtConfirmPassword.setText("");
    }

    /**
     * Each of the five click streams uses throttleFirst(300 ms), so only the first tap in each 300
     * ms window reaches its handler. Each of the four text watchers ends in updateSubmitButton, so
     * the button state follows every edit.
     */
    @Override
    protected void initEvent() {
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onBackClicked(o));

        // 手机号码输入监听
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        });

        // 验证码输入监听
        mEtPhoneCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        });

        // 注册按钮点击监听
        RxView.clicks(mTvSubmit)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onSubmitClicked(o));

        // 获取验证码按钮点击监听
        RxView.clicks(mTvGetCode)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onGetCodeClicked(o));

        // 设置密码输入监听
        mEtSettingPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    mIvPasswordEyes.setVisibility(View.GONE);
                } else {
                    mIvPasswordEyes.setVisibility(View.VISIBLE);
                }
                // Hides the rule note that validatePasswords may have shown, so the warning clears
                // on the first edit after a failed submit.
                mTvSettingNote.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });

        // 确认密码输入监听
        mEtConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    mIvConfirmPasswordEyes.setVisibility(View.GONE);
                } else {
                    mIvConfirmPasswordEyes.setVisibility(View.VISIBLE);
                }
                // Clears only the mismatch note; editing the password field above leaves this note
                // visible.
                mTvConfirmNote.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });

        // 设置密码可见性点击监听
        RxView.clicks(mIvPasswordEyes)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> togglePasswordVisibility(o));

        // 确认密码可见性点击监听
        RxView.clicks(mIvConfirmPasswordEyes)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> toggleConfirmPasswordVisibility(o));
    }

    private void onBackClicked(Object o) {
        finish();
    }

    /**
     * Checks run in order: phone format first, then passwords. The code field is checked here only
     * through updateSubmitButton, which required it to be non-blank.
     */
    private void onSubmitClicked(Object o) {
        // Accepts exactly 11 digits starting with 1 after trimming: "12345678901" passes, while a
        // 10-digit value or one starting with 2 fails.
        if (!mEtPhone.getText().toString().trim().matches("^[1]\\d{10}$")) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        // validatePasswords shows its own notes on failure, so no toast is needed on that path.
        if (validatePasswords()) {
            submitRegister();
        }
    }

    private void onGetCodeClicked(Object o) {
        sendVerifyCode();
    }

    /**
     * The icon's selected state records the mode: selected means plain text via
     * HideReturnsTransformationMethod, unselected means masked. Each tap flips both together so
     * they stay in step.
     */
    private void togglePasswordVisibility(Object o) {
        if (mIvPasswordEyes.isSelected()) {
            mEtSettingPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(false);
        } else {
            mEtSettingPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(true);
        }
        // 光标移到末尾
        mEtSettingPassword.setSelection(mEtSettingPassword.getText().toString().trim().length());
    }

    /**
     * Same toggle for the confirmation field with its own icon state, so the two fields are shown
     * or masked independently.
     */
    private void toggleConfirmPasswordVisibility(Object o) {
        if (mIvConfirmPasswordEyes.isSelected()) {
            mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(false);
        } else {
            mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(true);
        }
        // 光标移到末尾
        mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().toString().trim().length());
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButton() {
        // All four fields must be non-blank after trimming and codeSent must be true; for example,
        // filling every field before any code request leaves the button disabled.
        boolean canSubmit = !TextUtils.isEmpty(mEtPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEtPhoneCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEtSettingPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim()) &&
                codeSent;

        // Background and enabled state change together, so a button that looks disabled also takes
        // no taps.
        if (canSubmit) {
            mTvSubmit.setBackgroundResource(R.drawable.btn_login);
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setBackgroundResource(R.drawable.btn_submit_disabled);
            mTvSubmit.setEnabled(false);
        }
    }

    /**
     * 验证密码
     */
    private Boolean validatePasswords() {
        // Passes only when isPasswordValid holds and the trimmed confirmation equals the trimmed
        // password. On failure both checks are redone below so both notes can appear at once:
        // "abc" confirmed as "abd" shows both.
        if (isPasswordValid()  && TextUtils.equals(mEtConfirmPassword.getText().toString().trim(), mEtSettingPassword.getText().toString().trim())) {
            return true;
        }

        if (!isPasswordValid()) {
            mTvSettingNote.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.equals(mEtConfirmPassword.getText().toString().trim(), mEtSettingPassword.getText().toString().trim())) {
            mTvConfirmNote.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Rules on the trimmed password: 8 to 20 characters, at least one digit and at least one
     * lowercase ASCII letter, other characters allowed. "abc12345" passes, "ABC12345" fails the
     * lowercase check and "abcdefgh" fails the digit check.
     */
    private Boolean isPasswordValid() {
        String password = mEtSettingPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.length() < 8 || password.length() > 20) {
            return false;
        }
        if (!password.matches(".*?[\\d]+.*?")) {
            return false;
        }
        if (!password.matches(".*?[a-z]+.*?")) {
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        // Empty and malformed numbers are checked separately so each gets its own toast; both
        // checks use the trimmed text.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.show("请输入手机号");
            return;
        }

        // 验证手机号格式
        if (!mEtPhone.getText().toString().trim().matches("^[1]\\d{10}$")) {
            ToastUtil.show("请输入正确手机号");
            return;
        }

        // The request body holds the trimmed phone and the fixed typeCode "register";
        // buildSendCodeRequest turns it into JSON.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("phoneNumber", mEtPhone.getText().toString().trim());
        requestMap.put("typeCode", "register");

        showLoading();
        // Observable.just(1) emits one item, which flatMap turns into the request, so the request
        // is subscribed through the ActivityTransformer chain.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> buildSendCodeRequest(requestMap, integer))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    // Only success is overridden here; failures go to ResponseObserver's own
                    // onError, which leaves codeSent unchanged and does not start the countdown.
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> responseBean) {
                        dismissLoading();
                        codeSent = true;
                        ToastUtil.show("验证码已发送，请注意查收");
                        countDownTimer.start();
                    }
                });
    }

    /**
     * Posts the map as a Gson JSON string. The anonymous TypeToken subclass keeps the full generic
     * type ResponseBean<EmptyBean>, which a plain class literal would lose to erasure, so the
     * response can be parsed into it.
     */
    private ObservableSource buildSendCodeRequest(Map<String, Object> requestMap, Integer integer) {
        return new ApiClient<>().postBody(ApiUrls.SEND_VERIFY_CODE, new Gson().toJson(requestMap), new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }

    /**
     * 手机注册
     */
    private void submitRegister() {

        // Phone and code are sent as typed. The password is the trimmed confirmation, which
        // validatePasswords has already required to equal the trimmed password.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("phone", mEtPhone.getText().toString());
        requestMap.put("validateCode", mEtPhoneCode.getText().toString());
        requestMap.put("passWord", mEtConfirmPassword.getText().toString().trim());

        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> buildRegisterRequest(requestMap, integer))
                .subscribe(new ResponseObserver<ResponseBean<RegisterSuccessBean>>(currentActivity) {
                    // Only an ApiException whose response bean has code "500" gets the dialog with
                    // the server's message. A null bean, any other code or any other throwable
                    // goes to ResponseObserver's default handling.
                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        if (throwable instanceof ApiException) {
                            BaseResponseBean data = ((ApiException) throwable).getResponseBean();
                            if (data != null && TextUtils.equals("500", data.code)) {
                                tipDialog.showSimple(data.message, "退出注册", "返回修改");
                                // cancel() closes this screen and also asks ActivityStack to
                                // finish RegisterOneActivity. confirm() leaves the form open for
                                // editing; the dialog has closed itself.
                                tipDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void cancel() {
                                        finish();
                                        ActivityStack.finishActivity(RegisterOneActivity.class);
                                    }

                                    @Override
                                    public void confirm() {
                                    }
                                });
                            } else {
                                super.onError(throwable);
                            }
                        } else {
                            super.onError(throwable);
                        }
                    }

                    // A non-null datas completes registration. The first-login flag and token are
                    // saved to UserSession before RegisterSuccessActivity starts, and the account
                    // name goes in the "login_account" extra that RegisterSuccessActivity reads in
                    // initData.
                    @Override
                    public void onSuccess(ResponseBean<RegisterSuccessBean> response) {
                        dismissLoading();
                        if (response.datas != null) {
                            UserSession.saveIsFirst(true);
                            UserSession.saveAuthToken(response.datas.getToken());
                            startActivity(new Intent(currentActivity, RegisterSuccessActivity.class).putExtra("login_account", response.datas.getName()));
                            finish();
                            ActivityStack.finishActivity(RegisterOneActivity.class);
                        } else {
                            // A success response without datas saves nothing and leaves the form
                            // open for another try.
                            ToastUtil.show("数据获取失败");
                        }
                    }
                });
    }

    /**
     * Unlike the send-code call, this passes the map itself to ApiClient.put rather than a JSON
     * string.
     */
    private ObservableSource buildRegisterRequest(Map<String, Object> requestMap, Integer integer) {
        return new ApiClient<>().put(ApiUrls.REGISTER, requestMap, new TypeToken<ResponseBean<RegisterSuccessBean>>() {
        }.getType());
    }


    /**
     * Cancels the countdown so it stops driving mTvGetCode once the screen is gone; the null check
     * covers a destroy before initView assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
