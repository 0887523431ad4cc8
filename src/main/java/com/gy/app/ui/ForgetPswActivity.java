/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then types and
 * confirms a new password. requestVerifyCode checks the number and posts it with the type code
 * "forget_password". Only on success does codeSent become true and the countdown start. Text
 * watchers call updateSubmitButton, which enables submit only when every field is filled and a
 * code has been sent. Submit re-checks the phone and runs validatePasswords, then resetPassword
 * posts the fields. A "500" error reply opens confirmDialog.
 */
package com.gy.app.ui;

import android.os.CountDownTimer;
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
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.RegisterSuccessBean;
import com.gy.app.bean.base.BaseResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.SmsCountDownTimer;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.SimpleTextWatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.error.ApiException;
import com.tellevik.upbc.cashier.network.ApiClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */
@InjectLayout(R.layout.activity_forget_psw)
public class ForgetPswActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView mTvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_setting_password)
    EditText mEtSettingPassword;
    @BindView(R.id.tv_setting_note)
    TextView mTvSettingNote;
    @BindView(R.id.iv_password_eyes)
    ImageView mIvPasswordEyes;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_confirm_note)
    TextView mTvConfirmNote;
    @BindView(R.id.iv_confirm_password_eyes)
    ImageView mIvConfirmPasswordEyes;

    /**
     * Set only in requestVerifyCode's onSuccess and never cleared. After one successful send, the
     * submit gate no longer depends on it.
     */
    private boolean codeSent = false;          // 已发送验证码
    /**
     * Built in initView with mTvGetCode as its button, a 60000 ms total and 1000 ms steps. Started
     * after each successful code request and cancelled in onDestroy.
     */
    private SmsCountDownTimer countDownTimer;  // 短信验证码倒计时类
    /**
     * Created once in initView and reused; resetPassword's error path shows it and sets a new
     * listener each time.
     */
    private ConfirmDialog confirmDialog; // 确认dialog

    /**
     * 请求验证码接口
     */
    private void requestVerifyCode() {
        // Both checks and the request use the trimmed number. The pattern needs exactly 11 digits
        // starting with 1, so "12345678901" passes, while "1234567890" (10 digits) and
        // "21234567890" fail. Each failure toasts and returns before loading starts.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!mEtPhone.getText().toString().trim().matches("^[1]\\d{10}$")) {
            ToastUtil.show("请输入正确手机号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", mEtPhone.getText().toString().trim());
        map.put("typeCode", "forget_password");

        // Loading is dismissed in onSuccess; errors are left to ResponseObserver.
        showLoading();

        Observable.just(1)
            .compose(new ActivityTransformer<>(currentActivity))
            .flatMap( it -> {
                return buildCodeRequest(map, it);
            })
            .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                @Override
                public void onSuccess(ResponseBean<EmptyBean> data) {
                    dismissLoading();
                    // codeSent is set before the countdown starts, but updateSubmitButton is not
                    // called here. The submit button reflects the new flag at the next edit of any
                    // watched field.
                    codeSent = true;
                    ToastUtil.show("验证码已发送，请注意查收");
                    countDownTimer.start();
                }
            });
    }

    /**
     * 验证密码规则
     * @return 规则通过返回true，不通过返回false
     */
    private Boolean isPasswordValid() {
        // The rules run on the trimmed text: length 8 to 20, at least one digit and at least one
        // lowercase letter a-z. "abcd1234" passes. "abc123" is too short, "ABCD1234" has no
        // lowercase letter and "abcdefgh" has no digit. Other characters are allowed.
        String password = mEtSettingPassword.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            return false;
        }

        // 检测密码长度
        if (password.length() < 8 || password.length() > 20) {
            return false;
        }

        // 检测密码是否同时包含数字和字母
        if (!password.matches(".*?[\\d]+.*?") || !password.matches(".*?[a-z]+.*?")) {
            return false;
        }

        return true;
    }

    /**
     * 密码格式错误提示
     * 密码规则判断
     */
    private Boolean validatePasswords() {
        // True only when the password passes isPasswordValid and the trimmed confirmation equals
        // the trimmed password. On failure it shows mTvSettingNote for a rule failure and
        // mTvConfirmNote for a mismatch, or both. Each note is hidden again by its field's watcher
        // on the next edit.
        if (isPasswordValid() && TextUtils.equals(mEtConfirmPassword.getText().toString().trim(), mEtSettingPassword.getText().toString().trim())) {
            return true;
        } else {
            if (!isPasswordValid()) {
                mTvSettingNote.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(mEtConfirmPassword.getText().toString().trim(), mEtSettingPassword.getText().toString().trim())) {
                mTvConfirmNote.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    /**
     * Posts the map as JSON to ApiUrls.loginSmsValidateUrl and asks ApiClient to parse the reply
     * as ResponseBean<EmptyBean>; the Integer trigger value is not read.
     */
    private ObservableSource buildCodeRequest(Map<String, String> map, Integer it) {
        return new ApiClient<>().postBody(ApiUrls.loginSmsValidateUrl,
            new Gson().toJson(map),
            new TypeToken<ResponseBean<EmptyBean>>() { }.getType());
    }

    private void onBackClick(Object it) {
        finish();
    }

    /**
     * The phone is checked again here because the button only requires the field to be non-empty.
     * validatePasswords shows its own notes, so only the phone failure gets a toast.
     */
    private void onSubmitClick(Object it) {
        // 检测手机号
        if (!mEtPhone.getText().toString().trim().matches("^[1]\\d{10}$")) {
            ToastUtil.show("请输入正确手机号");
            return;
        }
        // 检测密码
        if (validatePasswords()) {
            // 提交重置密码请求
            resetPassword();
        }
    }

    private void onGetCodeClick(Object it) {
        // 请求短信
        requestVerifyCode();
    }

    /**
     * The eye icon's selected state records the mode: selected means the password is shown as
     * plain text, unselected means it is masked.
     */
    private void togglePasswordVisibility(Object it) {
        // 切换密码隐藏/显示
        if (mIvPasswordEyes.isSelected()) {
            // 隐藏密码
            mEtSettingPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(false);
        } else {
            // 显示密码
            mEtSettingPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(true);
        }
        // Changing the transformation method can move the cursor, so it is put back at the end.
        // The trimmed length never exceeds the text length, so the index stays in range: for "ab1
        // " it is 3, just before the trailing space.
        mEtSettingPassword.setSelection(mEtSettingPassword.getText().toString().trim().length());
    }

    /**
     * Same toggle as togglePasswordVisibility, applied to the confirmation field and its own eye
     * icon, so the two fields are shown or masked independently.
     */
    private void toggleConfirmPasswordVisibility(Object it) {
        // 切换密码隐藏/显示
        if (mIvConfirmPasswordEyes.isSelected()) {
            // 隐藏密码
            mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(false);
        } else {
            // 显示密码
            mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(true);
        }
        mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().toString().trim().length());
    }

    /**
     * Posts the reset map to ApiUrls.resetPwdUrl and asks for the reply as
     * ResponseBean<RegisterSuccessBean>, the type that resetPassword's observer expects.
     */
    private ObservableSource buildResetRequest( Map<String, String> map, Integer it) {
        return new ApiClient<>().postBody(ApiUrls.resetPwdUrl,
            new Gson().toJson(map),
            new TypeToken<ResponseBean<RegisterSuccessBean>>() { }.getType());
    }

    /**
     * 处理提交按钮状态
     */
    private void updateSubmitButton() {
        // 检测以上几项内容是否已填写，且短信已被发送
        if (!TextUtils.isEmpty(mEtPhone.getText().toString().trim())
            && !TextUtils.isEmpty(mEtPhoneCode.getText().toString().trim())
            && !TextUtils.isEmpty(mEtSettingPassword.getText().toString().trim())
            && !TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim())
            && codeSent == true
        ) {
            // 修改按钮样式
            mTvSubmit.setBackgroundResource(R.drawable.layer_orange_roundrect_background);
            // 设置按钮可点击
            mTvSubmit.setEnabled(true);
        } else {
            // 修改按钮样式
            mTvSubmit.setBackgroundResource(R.drawable.layer_deep_orange_roundrect_background);
            // 设置按钮不可点击
            mTvSubmit.setEnabled(false);
        }
    }

    /**
     * 提交重置密码请求
     */
    private void resetPassword() {
        // Phone and code are sent as typed, untrimmed, while both passwords are trimmed, the same
        // text that validatePasswords compared.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", mEtPhone.getText().toString());
        map.put("validateCode", mEtPhoneCode.getText().toString());
        map.put("newPwd",  mEtSettingPassword.getText().toString().trim());
        map.put("checkNewPwd", mEtConfirmPassword.getText().toString().trim());

        showLoading();

        Observable.just(1)
            .compose(new ActivityTransformer<>(currentActivity))
            .flatMap(it -> {
                return buildResetRequest(map, it);
            })
            .subscribe(new ResponseObserver<ResponseBean<RegisterSuccessBean>>(currentActivity) {
                @Override
                public void onError(Throwable e) {
                    // Loading is dismissed first on every error path, whether the dialog opens or
                    // ResponseObserver takes over.
                    dismissLoading();
                    if (e instanceof ApiException) {
                        BaseResponseBean error = ((ApiException) e).getResponseBean();
                        // Only an ApiException whose response carries code "500" opens the dialog
                        // with the server's message. A null response, any other code or a non-API
                        // error goes to super.onError.
                        if (error != null && TextUtils.equals("500", error.code)) {
                            confirmDialog.showSimple(error.message,"退出注册","返回修改");
                                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void cancel() {
                                        // cancel closes this screen and also asks ActivityStack to
                                        // finish RegisterOneActivity; confirm closes only this
                                        // screen.
                                        finish();
                                        // 删除之前的activity
                                        ActivityStack.finishActivity(RegisterOneActivity.class);
                                    }

                                    @Override
                                    public void confirm() {
                                        finish();
                                    }
                                });
                        } else {
                            super.onError(e);
                        }
                    } else {
                        super.onError(e);
                    }
                }

                @Override
                public void onSuccess(ResponseBean<RegisterSuccessBean> data) {
                    dismissLoading();
                    ToastUtil.show("密码修改成功 ");
                    finish();
                }
            });
    }

    @Override
    protected void initData() {
        mEtSettingPassword.setText("");
        mEtConfirmPassword.setText("");
    }

    @Override
    protected void initEvent() {

        // 左上角返回键
        RxView.clicks(mLlLeft)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::onBackClick);

        // 手机号
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        });

        // 验证码
        mEtPhoneCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        });

        // 提交
        RxView.clicks(mTvSubmit)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::onSubmitClick);

        // 获取验证码
        RxView.clicks(mTvGetCode)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::onGetCodeClick);

        // 设置密码
        mEtSettingPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each password watcher hides its eye icon while the field is empty and hides its
                // error note on any change. A note from validatePasswords stays visible only until
                // the user edits that field.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvPasswordEyes.setVisibility(View.GONE);
                } else {
                    mIvPasswordEyes.setVisibility(View.VISIBLE);
                }
                mTvSettingNote.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });

        // 确认设置的密码
        mEtConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    mIvConfirmPasswordEyes.setVisibility(View.GONE);
                } else {
                    mIvConfirmPasswordEyes.setVisibility(View.VISIBLE);
                }
                mTvConfirmNote.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });

        // 设置密码明暗
        RxView.clicks(mIvPasswordEyes)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::togglePasswordVisibility);
        // 确认设置的密码明暗
        RxView.clicks(mIvConfirmPasswordEyes)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::toggleConfirmPasswordVisibility);

    }

    @Override
    protected void initView() {
        // 短信验证码倒计时类初始化（参数：按钮、总时间、间隔时间、上下文）
        countDownTimer = new SmsCountDownTimer(mTvGetCode, 60000, 1000, this);

        mTvTitle.setText(getResources().getString(R.string.forget_title));

        mEtPhone.setText("");

        mEtPhoneCode.setText("");

        confirmDialog = new ConfirmDialog(this);
        // The dialog can be cancelled with back, but not by touching outside it.
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        mTvTitle.setText(getResources().getString(R.string.forget_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消计时器
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
