/*
 * Screen for editing a child account. initView fills the name, phone and email fields and the two
 * permission check boxes from the launching intent's extras. initEvent wires the back area and the
 * confirm button through 300 ms click throttles. A confirm click runs submitUpdate, which checks
 * the fields, builds a flat string map and sends it as a JSON body through buildUpdateRequest. On
 * success the screen closes with result code 100. The @BindView fields are filled by
 * ButterKnife.bind in onCreate and are null before that call.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ApiClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description:   更改
 */

@InjectLayout(R.layout.activity_child_id_update)
public class ChildIdUpdateActivity extends BaseActivity {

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
    @BindView(R.id.radio1)
    CheckBox radio1;
    @BindView(R.id.radio2)
    CheckBox radio2;
    @BindView(R.id.tv_btn_affirm)
    TextView tvBtnAffirm;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_email)
    EditText tvEmail;

    /**
     * Uid of the child being edited, read from the "uid" extra and sent back unchanged under the
     * "uid" key, so the update is aimed at the same record.
     */
    private String childUid;
    private String childName;
    private String childPhone;
    private String childEmail;
    /**
     * Start state for radio1 and radio2. Both default to true when the caller passes no extra, so
     * a missing extra shows both permissions as granted.
     */
    private boolean submitPermission;
    private boolean viewPermission;

    /**
     * 提交更新接口
     */
    private void submitUpdate() {

        // Name and phone are required and are checked in that order. Each failure shows a toast
        // and returns before loading starts. The text is not trimmed, so a single space counts as
        // filled.
        if (TextUtils.isEmpty(tvName.getText().toString()))  {
            ToastUtil.show("请输入名称");
            return;
        }

        if (TextUtils.isEmpty(tvPhone.getText().toString()))  {
            ToastUtil.show("请输入手机号");
            return;
        }

        // Email is optional: an empty field passes and is still sent as an empty "email" value;
        // only a non-empty field is checked with PasswordValidator.isValidEmail.
        if (!TextUtils.isEmpty(tvEmail.getText().toString()) && !PasswordValidator.isValidEmail(tvEmail.getText().toString()))  {
            ToastUtil.show("邮箱格式不正确");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("name", tvName.getText().toString());
        map.put("phone", tvPhone.getText().toString());
        map.put("email", tvEmail.getText().toString());
        // Every map value is a String, so each check box state is sent as the text "true" or
        // "false".
        map.put("submitOrdersPermissions", radio1.isChecked() + "");
        map.put("viewOrdersPermissions", radio2.isChecked() + "");
        map.put("uid", childUid);// 孩子的uid

        // Loading is dismissed only in onSuccess; onError passes the error to ResponseObserver and
        // logs it.
        showLoading();

        // Observable.just(1) is a one-item trigger. After ActivityTransformer is applied, flatMap
        // swaps the 1 for the network call, so the request starts only on subscribe.
        Observable.just(1)
            .compose(new ActivityTransformer<>(currentActivity))
            .flatMap( it -> {
                return buildUpdateRequest(map, it);
            })
            .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Logger.logDebug(e.toString());
                }

                @Override
                public void onSuccess(ResponseBean<EmptyBean> data) {
                    dismissLoading();
                    // Result code 100 tells the calling screen that the update succeeded; no data
                    // Intent is attached.
                    setResult(100);
                    finish();
                }
            });

    }

    /**
     * Serialises the map with Gson, e.g. {"name":"A","phone":"1",...}, and sends it with putBody
     * to ApiUrls.editChildUrl, asking ApiClient to parse the reply as ResponseBean<EmptyBean>. The
     * Integer is the trigger value and is not read.
     */
    private ObservableSource buildUpdateRequest(Map<String, String> map, Integer it) {
        return new ApiClient<>().putBody(ApiUrls.editChildUrl,
            new Gson().toJson(map),
            new TypeToken<ResponseBean<EmptyBean>>() { }.getType());
    }


    private void onBackClick(Object it) {
        finish();
    }

    @Override
    protected void initData() {

    }

    /**
     * Both click streams use throttleFirst(300 ms): the first tap in each window is acted on and
     * later taps in that window are dropped, so a fast double tap on confirm sends one request.
     */
    @Override
    protected void initEvent() {
        // 左上角返回键
        RxView.clicks(llLeft)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(this::onBackClick);

        // 提交
        RxView.clicks(tvBtnAffirm)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object it) {
                    submitUpdate();
                }
            });

    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.updateChild1));

        // Extras are read once, here. Name, phone and email are null if the caller leaves them
        // out, and the matching fields then start empty.
        childUid = getIntent().getStringExtra("uid");
        childName = getIntent().getStringExtra("name");
        childPhone = getIntent().getStringExtra("phone");
        childEmail = getIntent().getStringExtra("email");
        submitPermission = getIntent().getBooleanExtra("isSubmitOrdersPermissions", true);
        viewPermission = getIntent().getBooleanExtra("isViewOrdersPermissions", true);

        tvName.setText(childName);
        tvPhone.setText(childPhone);
        tvEmail.setText(childEmail);
        radio1.setChecked(submitPermission);
        radio2.setChecked(viewPermission);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up each annotated view by id in the activity's content, so it must run
        // after the content view is set.
        ButterKnife.bind(this);
    }

}
