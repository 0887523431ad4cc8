/*
 * Lets the user change a password through three masked fields (current, new, repeat new), each
 * with a checkbox that reveals its text, and a confirm button whose look and enabled state follow
 * the fields' contents. Text watchers on the fields show or hide the matching checkbox and call
 * setAffirmEnabled, and the new-password watcher also toggles tvTip according to
 * PasswordValidator. A throttled tap on the confirm button runs submitPasswordChange, which checks
 * the fields again, serializes them with Gson and sends them through createUpdateObservable. On
 * success a tip stays up for 1500 ms, then the activity finishes with result code 101.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.rxjava3.core.Observable;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.jakewharton.rxbinding4.view.RxView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.LoadingTipHelper;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 修改密码
 */
@InjectLayout(R.layout.activity_update_password)
public class UpdatePasswordActivity extends BaseActivity {

    /**
     * Confirm button; it starts disabled in initView and becomes tappable only when a text watcher
     * calls setAffirmEnabled(true).
     */
    @BindView(R.id.tvBtnAffirm)
    TextView tvBtnAffirm;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvLeftText)
    TextView tvLeftText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etOldPassWord)
    EditText etOldPassWord;
    @BindView(R.id.etNewPassWord)
    EditText etNewPassWord;
    @BindView(R.id.etNewTwoPassWord)
    EditText etNewTwoPassWord;
    @BindView(R.id.cbOldPassWord)
    CheckBox cbOldPassWord;
    @BindView(R.id.cbNewPassWord)
    CheckBox cbNewPassWord;
    @BindView(R.id.cbNewTwoPassWord)
    CheckBox cbNewTwoPassWord;
    @BindView(R.id.reBg)
    RelativeLayout reBg;
    /**
     * Shown while the new password is non-empty and rejected by PasswordValidator, and hidden
     * again when that field is cleared.
     */
    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Shows the success tip in onSuccess; the 1500 ms timer dismisses it just before the activity
     * finishes.
     */
    private LoadingTipHelper loadingDialog4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Any code that touches a view field before this call would
        // hit null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.update_password));
        loadingDialog4 = new LoadingTipHelper();
        // All fields start out empty here, so the button starts off and only the text watchers can
        // turn it on.
        setAffirmEnabled(false);
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first tap and drops any others for 300 ms, e.g. taps at 0, 100
        // and 350 ms handle only those at 0 and 350, so a double tap cannot finish or submit
        // twice.
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onBackClick(o));
        RxView.clicks(tvBtnAffirm).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onAffirmClick(o));
        // Current-password watcher: it enables the button when all three fields have text, but it
        // never checks the new password's validity, which submitPasswordChange does on tap.
        etOldPassWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The field's own text is tested untrimmed, so a field holding only spaces counts
                // as filled here, yet counts as empty in the other watchers, which trim it.
                if (TextUtils.isEmpty(s.toString())) {
                    setAffirmEnabled(false);
                    cbOldPassWord.setVisibility(View.INVISIBLE);
                } else {
                    cbOldPassWord.setVisibility(View.VISIBLE);
                    // Nothing is disabled in this branch, so the button keeps whatever state the
                    // other watchers last gave it.
                    if (!TextUtils.isEmpty(etNewPassWord.getText().toString().trim())
                            && !TextUtils.isEmpty(etNewTwoPassWord.getText().toString().trim())) {
                        setAffirmEnabled(true);
                    }
                }
            }
        });
        // New-password watcher: it is the only one that consults PasswordValidator, so tvTip
        // tracks validity while the user types even before the other fields are filled.
        etNewPassWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    setAffirmEnabled(false);
                    tvTip.setVisibility(View.GONE);
                    cbNewPassWord.setVisibility(View.INVISIBLE);
                } else {
                    cbNewPassWord.setVisibility(View.VISIBLE);
                    // All three fields filled: the button's state follows validity, e.g. a
                    // rejected new password turns the button off and shows tvTip.
                    if (!TextUtils.isEmpty(etOldPassWord.getText().toString().trim())
                            && !TextUtils.isEmpty(etNewTwoPassWord.getText().toString().trim())) {
                        if (PasswordValidator.isValidPassword(etNewPassWord.getText().toString().trim())) {
                            setAffirmEnabled(true);
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.VISIBLE);
                            setAffirmEnabled(false);
                        }
                    } else {
                        // Another field is still empty, so the button stays off, but tvTip still
                        // reports whether the new password passes.
                        setAffirmEnabled(false);
                        if (PasswordValidator.isValidPassword(etNewPassWord.getText().toString().trim())) {
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Repeat-password watcher: it only checks that the fields have text; whether the two new
        // passwords match is checked only in submitPasswordChange.
        etNewTwoPassWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    setAffirmEnabled(false);
                    cbNewTwoPassWord.setVisibility(View.INVISIBLE);

                } else {
                    cbNewTwoPassWord.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(etOldPassWord.getText().toString().trim())
                            && !TextUtils.isEmpty(etNewPassWord.getText().toString().trim())) {
                        setAffirmEnabled(true);
                    }
                }
            }
        });
        // Checked shows the plain text through HideReturnsTransformationMethod; unchecked masks it
        // again through PasswordTransformationMethod.
        cbOldPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etOldPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etOldPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation can move the cursor, so it is put back at the end of
                // the text.
                etOldPassWord.setSelection(etOldPassWord.getText().length());
            }
        });
        cbNewPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNewPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNewPassWord.setSelection(etNewPassWord.getText().length());

                } else {
                    etNewPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etNewPassWord.setSelection(etNewPassWord.getText().length());
                }
            }
        });
        cbNewTwoPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    etNewTwoPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNewTwoPassWord.setSelection(etNewTwoPassWord.getText().length());

                } else {
                    etNewTwoPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etNewTwoPassWord.setSelection(etNewTwoPassWord.getText().length());
                }
            }
        });

    }

    private void onBackClick(Object object) {
        finish();
    }

    private void onAffirmClick(Object object) {
        submitPasswordChange();
    }

    /**
     * Hides the keyboard, then runs three checks in order, and stops at the first one that fails
     * with a toast: current password not empty, new password passes PasswordValidator, repeat
     * equals new. Only when all three pass does it show loading and send the request.
     */
    private void submitPasswordChange() {
        hideKeyboard();
        if (TextUtils.isEmpty(etOldPassWord.getText().toString().trim())) {
            ToastUtil.show("请输入当前密码");
            return;
        }
        if (!PasswordValidator.isValidPassword(etNewPassWord.getText().toString().trim())) {
            ToastUtil.show("请输入正确的新密码");
            return;
        }
        // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as equal, and
        // the same trimmed values are what get sent.
        if (!etNewTwoPassWord.getText().toString().trim().equals(etNewPassWord.getText().toString().trim())) {
            ToastUtil.show("新密码与确认密码不一致");
            return;
        }
        showLoading();
        // Every value in the body is trimmed, so leading or trailing spaces typed in a field never
        // reach the server.
        Map<String, String> map = new HashMap<>();
        map.put("currentPassword", etOldPassWord.getText().toString().trim());
        map.put("newPassword", etNewPassWord.getText().toString().trim());
        map.put("checkNewPassword", etNewTwoPassWord.getText().toString().trim());
        // just(1) only starts the chain. flatMap swaps the 1 for the network call, and the value
        // itself is ignored.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createUpdateObservable(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The parent observer runs first; the extra line only logs the throwable's
                        // text for debugging.
                        super.onError(throwable);
                        Logger.logDebug("异常" + throwable.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> emptyBeanResponseBean) {

                        // The loading indicator from showLoading is replaced by the "修改成功" tip
                        // before the delayed close.
                        dismissLoading();
                        loadingDialog4.showMessageTip("修改成功", UpdatePasswordActivity.this, false);
                        // Keeps the success tip visible for 1500 ms before closing the screen.
                        Observable.timer(1500L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) {
                                        loadingDialog4.dismissDelayed(0);
                                        // Result code 101 tells the calling screen that the
                                        // password was changed; a back press finishes without
                                        // setting it.
                                        setResult(101);
                                        finish();
                                    }
                                });
                    }
                });
    }

    /**
     * Gson turns the map into a flat JSON object with the keys currentPassword, newPassword and
     * checkNewPassword, and sends it with putBody. The anonymous TypeToken carries the generic
     * type ResponseBean<EmptyBean> so the reply can be parsed into it. The integer argument is not
     * used.
     */
    private ObservableSource createUpdateObservable(Map<String, String> map, Integer integer) {
        return new ApiClient<>().putBody(ApiUrls.updatePasswordUrl, new Gson().toJson(map),
                new TypeToken<ResponseBean<EmptyBean>>() {
                }.getType());
    }

    /**
     * The background drawable and the enabled flag change together, so the button only looks
     * active when it can actually be tapped.
     */
    private void setAffirmEnabled(boolean isSelect) {
        if (isSelect) {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_updatamessage_bg_blu_normal_22dp));
            tvBtnAffirm.setEnabled(true);
        } else {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_updatamessage_bg_grayblu_normal_22dp));
            tvBtnAffirm.setEnabled(false);
        }
    }

}
