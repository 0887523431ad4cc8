/*
 * Sets a new password for one sub-account, whose uid comes from the "uid" intent extra. A text
 * watcher keeps the confirm button enabled only while the trimmed input passes PasswordValidator,
 * and shows a hint when it does not. Submitting checks the input again, sends the password and uid
 * as JSON in a PUT to resetPwdChildUrl, and shows a tip. After 1.5 s it returns result 101 and
 * closes, which is one of the codes that makes ChildIdActivity reload its list.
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
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.LoadingTipHelper;
import com.gy.app.util.Logger;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.x_activity_child_id_change_password)
public class ChildIdChangePasswordActivity extends BaseActivity {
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
    @BindView(R.id.et_new_pass_word)
    EditText etNewPassWord;
    @BindView(R.id.tv_btn_affirm)
    TextView tvBtnAffirm;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * Shows the success tip and dismisses it after the delay.
     */
    private LoadingTipHelper dialogHelper;

    /**
     * 用户ID
     */
    private String childUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.X_04_06));

        dialogHelper = new LoadingTipHelper();
        //获取
        childUid = getIntent().getStringExtra("uid");

        // The button starts disabled until the watcher sees valid text.
        updateButtonState(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //返回
        RxView.clicks(llLeft).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::finishActivity);
        //确认
        RxView.clicks(tvBtnAffirm).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                submitNewPassword();
            }
        });

        // The check runs after every edit, so the button state and hint always follow the current
        // text.
        etNewPassWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty input disables the button without showing the hint, so clearing the field
                // does not count as an error.
                if (TextUtils.isEmpty(s.toString())) {
                    updateButtonState(false);
                } else {
                    // The value is trimmed before validation, so leading and trailing spaces
                    // neither pass nor fail the check; the same trimmed value is what gets
                    // submitted.
                    if (PasswordValidator.isValidPassword(etNewPassWord.getText().toString().trim())) {
                        updateButtonState(true);
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                        updateButtonState(false);
                    }
                }

            }
        });

    }

    private void finishActivity(Object o) {
        finish();
    }

    /**
     * 更新按钮状态
     */
    private void updateButtonState(boolean isEdit) {
        // Enabled state and background change together, so the button looks disabled whenever it
        // cannot be clicked.
        if (isEdit) {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_btn));
            tvBtnAffirm.setEnabled(true);
        } else {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_btn_lucency));
            tvBtnAffirm.setEnabled(false);
        }
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        // 先隐藏键盘
        hideKeyboard();

        // Runs the same validation again on the submit path, so it does not depend only on the
        // button state.
        if (!PasswordValidator.isValidPassword(etNewPassWord.getText().toString().trim())) {
            ToastUtil.show("请输入正确的新密码");
            return;
        }

        showLoading();
        Map<String, String> params = new HashMap<>();
        // The trimmed text is stored under "password" and the uid under "uid"; these are the map
        // keys the JSON body will contain.
        params.put("password", etNewPassWord.getText().toString().trim());
        params.put("uid", childUid);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(transform -> this.buildChangePasswordRequest(params, transform))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> bean) {
                        // The loading indicator is closed before the success tip appears, so the
                        // two never show at once.
                        dismissLoading();
                        //设置成功
                        dialogHelper.showMessageTip("修改成功", ChildIdChangePasswordActivity.this,
                                false);
                        // 1.5秒后退出本页面
                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long t) {
                                        // Result 101 falls in the 100 to 103 range that
                                        // ChildIdActivity reloads on; finish follows right after,
                                        // so the result goes back with it.
                                        dialogHelper.dismissDelayed(0);
                                        //如果返回成功, 那么刷新列表
                                        setResult(101);
                                        finish();
                                    }
                                });
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                });
    }

    /**
     * 修改密码
     */
    private ObservableSource buildChangePasswordRequest(Map params, Integer t) {
        // Gson turns the map into the body, e.g. {"password":"abc123","uid":"u1"}, in HashMap
        // order; the Integer trigger is not used.
        Gson request = new Gson();
        ApiClient<ResponseBean<EmptyBean>> client = new ApiClient<>();
        return client.putBody(ApiUrls.resetPwdChildUrl, request.toJson(params), new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }


}
