/*
 * Lets the user change the account's phone number and optional email after confirming an SMS code.
 * The send-code tap validates the phone and requests a code through ApiClient. Only a successful
 * request starts the countdown on tvCode. Two text watchers enable or disable the confirm button
 * as the phone and code fields change, and submit re-validates all three fields before sending the
 * update. On success it shows a tip, waits 1.5 seconds, sets result 100 and finishes.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.functions.Consumer;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import io.reactivex.rxjava3.core.Observable;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.LoadingTipHelper;
import com.gy.app.util.Logger;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.SmsCountDownTimer;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.gy.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_update_message)
public class UpdateMessageActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_btn_send_code)
    LinearLayout llBtnSendCode;
    @BindView(R.id.tv_btn_affirm)
    TextView tvBtnAffirm;
    @BindView(R.id.ll_btn_close)
    LinearLayout llBtnClose;
    private LoadingTipHelper loadingDialog5;
    private SmsCountDownTimer countDownTimer;

    @Override
    protected void initEvent() {
        // Each click stream keeps only its first tap per 300 ms, so repeated taps cannot fire two
        // code requests or two submits at once.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> exitPage(o));
        RxView.clicks(llBtnClose).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> hideCloseButton(o));
        RxView.clicks(tvCode).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onSendCodeClick(o));
        RxView.clicks(tvBtnAffirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onAffirmClick(o));
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty or invalid phone disables the button. A valid phone enables it only if
                // the trimmed code is non-empty. A valid phone with an empty code leaves the state
                // unchanged.
                if (TextUtils.isEmpty(s.toString()))
                    setAffirmButtonState(false);
                else {
                    if (PasswordValidator.isValidPhone(s.toString())) {
                        if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                            setAffirmButtonState(true);
                        }
                    } else {
                        setAffirmButtonState(false);
                    }
                }
            }
        });
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    setAffirmButtonState(false);
                else {
                    // This watcher checks only that the phone field is non-empty, not that it is
                    // valid. An invalid phone plus a code therefore enables the button, and submit
                    // rejects that phone instead.
                    if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        setAffirmButtonState(true);
                    }
                }
            }
        });
    }

    private void onAffirmClick(Object o) {
        submit();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(this.getResources().getString(R.string.update_message));
        // The timer is tied to tvCode and receives 60 * 1000 = 60000 and 1000 as its two timing
        // values.
        countDownTimer = new SmsCountDownTimer(tvCode, 60 * 1000, 1000,this);
        loadingDialog5 = new LoadingTipHelper();
        // The confirm button starts disabled until the watchers see input in both the phone and
        // code fields.
        setAffirmButtonState(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void exitPage(Object o) {
        finish();
    }

    private void onSendCodeClick(Object o) {
        checkPhoneAndSendCode();
    }

    private ObservableSource createSendCodeObservable(Map map,
                                                       Integer type) {
        // Serializes the map to JSON with Gson and passes it to ApiClient.putBody for
        // loginSmsValidateUrl. The TypeToken tells the client to parse the reply as
        // ResponseBean<EmptyBean>.
        return new ApiClient<>()
                .putBody(ApiUrls.loginSmsValidateUrl,
                        new Gson().toJson(map),
                        new TypeToken<ResponseBean<EmptyBean>>() {
                        }.getType());
    }

    private void checkPhoneAndSendCode() {
        if (!PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
        } else {
            sendCode();
        }
    }

    private void sendCode() {
        requestSmsCode();
    }

    private void requestSmsCode() {
        Map parameters = new HashMap();
        parameters.put("phoneNumber", etPhone.getText().toString().trim());
        parameters.put("typeCode", "update_phone");
        parameters.put("isCheckExist", "false");
        // Observable.just(1) only starts the chain. ActivityTransformer is applied before flatMap
        // turns that single item into the network request, and the emitted 1 becomes the type
        // argument.
        Observable.just(1).compose(
                new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createSendCodeObservable(parameters,
                        integer)).subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.logDebug(e.toString());
            }

            @Override
            public void onSuccess(ResponseBean<EmptyBean> result) {
                // The countdown starts only after the server accepts the request. A failure goes
                // to ResponseObserver's handling and a debug log, and the countdown does not
                // start.
                countDownTimer.start();
            }
        });
    }

    private void setAffirmButtonState(boolean b) {
        // The background and the enabled flag change together, so the blue or gray-blue shape
        // matches whether taps are accepted.
        if (b) {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_updatamessage_bg_blu_normal_22dp));
            tvBtnAffirm.setEnabled(true);
        } else {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_updatamessage_bg_grayblu_normal_22dp));
            tvBtnAffirm.setEnabled(false);
        }
    }

    private void hideCloseButton(Object o) {
        // GONE removes the close button from the layout as well as hiding it, and nothing in this
        // class shows it again.
        llBtnClose.setVisibility(View.GONE);
    }

    private void submit() {
        hideKeyboard();
        // Checks run in order and stop at the first failure, each with its own toast. The phone
        // must be valid. The email may be empty but must be valid if present. The code must be
        // non-empty.
        if (!PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号");
        } else if (!TextUtils.isEmpty(etEmail.getText().toString().trim()) && !PasswordValidator.isValidEmail(etEmail.getText().toString().trim())) {
            ToastUtil.show("请输入正确的邮箱号");
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
        } else {
            showLoading();
            Map map = new HashMap();
            // Only the phone is trimmed in the request body. validateCode and email are sent as
            // typed, and an empty email field is sent as an empty string.
            map.put("phone", etPhone.getText().toString().trim());
            map.put("validateCode", etCode.getText().toString());
            map.put("email", etEmail.getText().toString());
            Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                    .flatMap(integer -> createUpdateObservable(map, integer)).subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Logger.logDebug(e.toString());
                }

                @Override
                public void onSuccess(ResponseBean<EmptyBean> result) {
                    dismissLoading();
                    loadingDialog5.showMessageTip("更新成功", UpdateMessageActivity.this, false);
                    // After the 1500 ms pause the tip is dismissed at once, result code 100 is set
                    // for the caller, and the activity finishes.
                    Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            loadingDialog5.dismissDelayed(0);
                            setResult(100);
                            finish();
                        }
                    });
                }
            });
        }

    }

    private ObservableSource createUpdateObservable(Map map, Integer integer) {
        // Same request shape as createSendCodeObservable, but sent to updateProfileUrl with the
        // phone, code and email map.
        return new ApiClient<>()
                .putBody(ApiUrls.updateProfileUrl, new Gson().toJson(map),
                        new TypeToken<ResponseBean<EmptyBean>>() {
                        }.getType());
    }
}
