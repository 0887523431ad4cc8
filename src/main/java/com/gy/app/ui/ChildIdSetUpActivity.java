/*
 * Creates a child account from a name, phone number, password, optional email and two permission
 * check boxes. Text watchers on name, password and phone enable or disable the submit button as
 * the user types. The password watcher also shows a format tip and the show-password toggle.
 * Submitting runs submitSetUp, which re-validates every field in a fixed order, builds a JSON body
 * and sends it through buildSetUpRequest. On success the screen returns result code 103 and
 * closes.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.functions.Consumer;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.PasswordValidator;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_child_setup)
public class ChildIdSetUpActivity extends BaseActivity {
  @BindView(R.id.tv_left_text)
  TextView    tvLeftText;
  @BindView(R.id.iv_left)
  ImageView   ivLeft;
  @BindView(R.id.ll_left)
  LinearLayout llLeft;
  @BindView(R.id.tv_title)
  TextView    tvTitle;
  @BindView(R.id.toolbar)
  Toolbar     toolbar;
  @BindView(R.id.et_name)
  EditText    etName;
  @BindView(R.id.et_pass_word)
  EditText    etPassWord;
  @BindView(R.id.tv_tip)
  TextView    tvTip;
  @BindView(R.id.et_phone)
  EditText    etPhone;
  @BindView(R.id.et_email)
  EditText    etEmail;
  @BindView(R.id.radio1)
  CheckBox    radio1;
  @BindView(R.id.radio2)
  CheckBox    radio2;
  @BindView(R.id.tv_btn_affirm)
  TextView    tvBtnAffirm;
  @BindView(R.id.cb_new_pass_word)
  CheckBox    cbNewPassWord;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Fills the @BindView fields, so any code that uses them has to run after this call.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    tvTitle.setText(getResources().getString(R.string.activity_setup));
    updateButtonState(false);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initEvent() {
    // throttleFirst lets the first tap through and ignores taps in the next 300 ms, which also
    // keeps submit from firing twice in a row.
    RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).forEach(new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        onBackClick(o);
      }
    });
    RxView.clicks(tvBtnAffirm).throttleFirst(300, TimeUnit.MILLISECONDS).forEach(new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        submitSetUp();
      }
    });
    etName.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the name always disables the button. A non-empty name enables it only when the
        // trimmed password and phone are also non-empty, without checking whether they are valid.
        // Otherwise the current state is left unchanged.
        if (TextUtils.isEmpty(s.toString())) {
          updateButtonState(false);
        } else {
          if (!TextUtils.isEmpty(etPassWord.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            updateButtonState(true);
          }
        }
      }
    });
    etPassWord.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // An empty password disables the button and hides the toggle. INVISIBLE keeps the toggle's
        // layout space, so the row does not shift.
        if (TextUtils.isEmpty(s.toString())) {
          updateButtonState(false);
          cbNewPassWord.setVisibility(View.INVISIBLE);
        } else {
          cbNewPassWord.setVisibility(View.VISIBLE);
          // A password that passes isValidPassword hides the tip and enables the button only if
          // name and phone hold text. A failing password shows the tip and disables the button,
          // whatever the other fields hold.
          if (PasswordValidator.isValidPassword(etPassWord.getText().toString().trim())) {
            tvTip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString())) {
              updateButtonState(true);
            } else {
              updateButtonState(false);
            }
          } else {
            tvTip.setVisibility(View.VISIBLE);
            updateButtonState(false);
          }

        }
      }
    });
    etPhone.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Follows the same rule as the name watcher with the roles swapped. Any phone text counts
        // here, and the number's format is checked only in submitSetUp.
        if (TextUtils.isEmpty(s.toString())) {
          updateButtonState(false);
        } else {
          if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            updateButtonState(true);
          }
        }
      }
    });
    cbNewPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggle between plain and masked password display, keeping the cursor at the end
        if (isChecked) {
          // HideReturnsTransformationMethod shows the characters as typed, and
          // PasswordTransformationMethod masks them.
          etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor back to the start, so this places it
        // after the last character again.
        etPassWord.setSelection(etPassWord.getText().length());
      }

    });
  }

  private void onBackClick(Object o) {
    finish();
  }

  private void updateButtonState(boolean isActive) {
    if (isActive) {
      tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_button_submit));
      tvBtnAffirm.setEnabled(true);
    } else {
      tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_button_submit_disable));
      tvBtnAffirm.setEnabled(false);
    }
  }

  private void submitSetUp() {
    // Email is optional, but a non-empty email that fails isValidEmail is reported first, before
    // the empty-name check.
    if (!TextUtils.isEmpty(etEmail.getText().toString().trim()) && !PasswordValidator.isValidEmail(etEmail.getText().toString().trim())) {
      ToastUtil.show("邮箱格式不正确");
      return;
    }
    // The checks run in this order: name present, phone present, phone format, password present,
    // password format. The first failure shows a toast and returns without a request. Name and
    // password presence are tested untrimmed, so a name of only spaces passes.
    if (TextUtils.isEmpty(etName.getText().toString())) {
      ToastUtil.show("请输入名称");
      return;
    } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
      ToastUtil.show("请输入手机号");
      return;
    } else if (!PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
      ToastUtil.show("手机号格式不正确");
      return;
    } else if (TextUtils.isEmpty(etPassWord.getText().toString())) {
      ToastUtil.show("请输入密码");
      return;
    } else if (!PasswordValidator.isValidPassword(etPassWord.getText().toString())) {
      ToastUtil.show("密码格式不正确");
      return;
    } else {
      final Map<String, String> map = new HashMap<>();
      // Name, phone and email are sent as typed, while the password is trimmed. A blank email goes
      // out as an empty string.
      map.put("name", etName.getText().toString());
      map.put("phone", etPhone.getText().toString());
      map.put("email", etEmail.getText().toString());
      map.put("password", etPassWord.getText().toString().trim());
      // Appending an empty string turns each check box state into "true" or "false".
      map.put("submitOrdersPermissions", radio1.isChecked() + "");
      map.put("viewOrdersPermissions", radio2.isChecked() + "");
      showLoading();
      // A single placeholder item passes the activity transformer and is then replaced by the
      // request from buildSetUpRequest. The request does not use its value of 1.
      Observable.just(1)
          .compose(new ActivityTransformer<>(currentActivity))
          .flatMap((valInt) -> {
            return buildSetUpRequest(map, valInt);
          })
          .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
            @Override
            public void onSuccess(ResponseBean<EmptyBean> responseBean) {
              dismissLoading();
              // Result code 103 tells the calling screen that a child account was added.
              setResult(103);
              finish();
            }

            @Override
            public void onError(Throwable throwable) {
              super.onError(throwable);
              Logger.logDebug(throwable.toString());
            }
          });
    }

  }

  /**
   * Serializes the map with Gson into one JSON object and hands it, with the add-child URL, to
   * ApiClient.putBody. The anonymous TypeToken subclass keeps the generic ResponseBean<EmptyBean>
   * type for parsing the reply.
   */
  private ObservableSource buildSetUpRequest(Map<String, String> map, Integer valInt) {
    return new ApiClient()
        .putBody(ApiUrls.addChildUrl,
            new Gson().toJson(map),
            new TypeToken<ResponseBean<EmptyBean>>() {
            }.getType());
  }
}
