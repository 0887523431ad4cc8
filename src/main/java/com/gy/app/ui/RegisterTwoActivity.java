/*
 * Second registration step: takes a password and its confirmation, checks them on the device, then
 * sends the phone, verification code and password to the register endpoint. initView reads the
 * phone and code from the launching Intent and builds the dialog. initEvent adds text watchers
 * that hide the error notes and refresh the submit button, plus throttled taps for back, the two
 * visibility toggles and submit. Submit runs checkPasswords and then submitRegister. On success
 * that call stores the token, opens RegisterSuccessActivity and closes this screen and
 * RegisterOneActivity; a server code "500" shows a dialog instead of the default error handling.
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
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.RegisterSuccessBean;
import com.gy.app.bean.base.BaseResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_register_two)
public class RegisterTwoActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Used only for the server "500" error; the back key dismisses it, but a touch outside does
     * not.
     */
    private ConfirmDialog dialog;
    /**
     * Both are overwritten in initView by getStringExtra, which yields null when the extra is
     * absent; whatever they hold is sent unchanged in submitRegister.
     */
    private String phone = "",validateCode = "";

    @Override
    protected void initView() {
        dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        mTvTitle.setText(getResources().getString(R.string.company_register));
        // The extra keys "phone" and "phone_code" must match the ones the launching screen puts.
        phone = getIntent().getStringExtra("phone");
        validateCode = getIntent().getStringExtra("phone_code");
    }

    @Override
    protected void initData() {
       mEtSettingPassword.setText("");
       mEtConfirmPassword.setText("");
    }

    /**
     * Valid means the trimmed text is 8 to 20 characters and holds at least one digit and at least
     * one lowercase letter; other characters are allowed but count for neither. For example
     * "abcdefg1" passes, "ABCDEFG1" fails for lack of a lowercase letter, and "abc1" fails on
     * length.
     */
    private Boolean isPasswordValid() {
        String password = mEtSettingPassword.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            return false;
        } else if(password.length() >= 8 && password.length() <= 20 && password.matches(".*?[\\d]+.*?") && password.matches(".*?[a-z]+.*?")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true only when the password is valid and the confirmation equals it after both are
     * trimmed. Otherwise it shows every note that applies, so both notes can be visible at once,
     * and the text watchers hide them again on the next edit.
     */
    private Boolean checkPasswords() {
       if(isPasswordValid() && TextUtils.equals(mEtConfirmPassword.getText().toString().trim(),mEtSettingPassword.getText().toString().trim())){
            return true;
        }

        // Reached only when the combined check failed; this decides which of the two causes to
        // report.
        if(!isPasswordValid()){
            mTvSettingNote.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.equals(mEtConfirmPassword.getText().toString().trim(),mEtSettingPassword.getText().toString().trim())){
            mTvConfirmNote.setVisibility(View.VISIBLE);
        }

        return false;
    }

    @Override
    protected void initEvent() {
        // throttleFirst keeps the first tap and drops any further taps within 300 ms, so a double
        // tap cannot finish twice or send two register requests.
        RxView.clicks(mLlLeft)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(this::onBackClicked);
        // The eye icon shows only while the raw text is non-empty, and any edit clears the note,
        // so a stale error disappears as the user types.
        mEtSettingPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    mIvPasswordEyes.setVisibility(View.GONE);
                } else {
                    mIvPasswordEyes.setVisibility(View.VISIBLE);
                }

                mTvSettingNote.setVisibility(View.GONE);
                updateSubmitButton();
            }
        });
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
        RxView.clicks(mIvPasswordEyes)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(this::togglePasswordVisibility);
        RxView.clicks(mIvConfirmPasswordEyes)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(this::toggleConfirmPasswordVisibility);
        RxView.clicks(mTvSubmit)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(this::onSubmitClicked);

    }

    private void onBackClicked(Object o) {
        finish();
    }


    /**
     * The icon's selected state records whether the text is shown in plain form: selected means
     * HideReturnsTransformationMethod is showing the characters, and unselected means they are
     * masked.
     */
    private void togglePasswordVisibility(Object o) {
        if (mIvPasswordEyes.isSelected()) {
            mEtSettingPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(false);
        } else {
            mEtSettingPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordEyes.setSelected(true);
        }
        // move the cursor to the very end
        mEtSettingPassword.setSelection(mEtSettingPassword.getText().toString().trim().length());
    }

    private void toggleConfirmPasswordVisibility(Object o) {
        if (mIvConfirmPasswordEyes.isSelected()) {
            mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(false);
        } else {
            mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvConfirmPasswordEyes.setSelected(true);
        }
        // move the cursor to the very end
        mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().toString().trim().length());
    }

    /**
     * Nothing is sent unless the local check passes; on failure only the notes change.
     */
    private void onSubmitClicked(Object o) {
            if(checkPasswords()){
                submitRegister();
            }

    }

    /**
     * page is unused; the request carries only params. The TypeToken subclass captures the
     * generic type so the response can be parsed as ResponseBean<RegisterSuccessBean>.
     */
    private ObservableSource requestRegister(Map<String, Object> params, Integer page) {
        ApiClient<ResponseBean<RegisterSuccessBean>> client = new ApiClient<>();
        // Sent as a PUT to ApiUrls.registerCustomerUrl.
        return client.put(ApiUrls.registerCustomerUrl, params, new TypeToken<ResponseBean<RegisterSuccessBean>>() {
        }.getType());
    }

    /**
     * Enables submit as soon as both trimmed fields are non-empty, without checking rules or
     * equality; those are left to checkPasswords at tap time. For example "abc" and "xyz" enable
     * the button, but tapping it only shows both notes.
     */
    private void updateSubmitButton() {
        boolean flag = (!TextUtils.isEmpty(mEtSettingPassword.getText().toString().trim())
                && !TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim()));
        if (flag){
            mTvSubmit.setBackgroundResource(R.drawable.btn_return_selector);
            mTvSubmit.setEnabled(true);
        }else {
            mTvSubmit.setBackgroundResource(R.drawable.btn_return_radius_n);
            mTvSubmit.setEnabled(false);
        }
    }

    private void submitRegister(){
        // The password is read from the confirmation field; after checkPasswords it equals the
        // first field once trimmed.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        params.put("passWord", mEtConfirmPassword.getText().toString().trim());
        // Each outcome, onSuccess and onError, calls dismissLoading, so the loading view is closed
        // either way.
        showLoading();
        // just(1) emits once, so exactly one request goes out; the 1 reaches requestRegister as
        // page.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(page -> {
                    return requestRegister(params, page);
                })
                .subscribe(new ResponseObserver<ResponseBean<RegisterSuccessBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<RegisterSuccessBean> responseBean) {
                        dismissLoading();
                        // A response without datas leaves the user on this screen with a toast.
                        if (responseBean.datas != null) {
                            // The first-use flag and the token are stored before the success
                            // screen starts; the returned name is passed to it as "login_account".
                            UserSession.saveIsFirst(true);
                            UserSession.saveAuthToken(responseBean.datas.getToken());
                            startActivity(new Intent(currentActivity, RegisterSuccessActivity.class).putExtra("login_account", responseBean.datas.getName()));
                            finish();
                            ActivityStack.finishActivity(RegisterOneActivity.class);
                        } else {
                            ToastUtil.show("数据获取失败");
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        // handle turns true only for an ApiException whose response code is "500";
                        // every other error goes to the observer's default onError.
                        boolean handle = false;
                        if (throwable instanceof ApiException) {
                            BaseResponseBean baseResponseBean = ((ApiException) throwable).getResponseBean();
                            if (baseResponseBean != null && TextUtils.equals("500", baseResponseBean.code)) {
                                // The server's message is shown with two buttons. The confirm
                                // listener finishes only this screen, while cancel also asks
                                // ActivityStack to finish RegisterOneActivity.
                                dialog.showSimple(baseResponseBean.message, "退出注册", "返回修改");
                                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                                    @Override
                                    public void confirm() {
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        finish();
                                        ActivityStack.finishActivity(RegisterOneActivity.class);
                                    }
                                });
                                handle = true;
                            }
                        }
                        if (!handle) {
                            super.onError(throwable);
                        }
                    }
                });

    }


}
