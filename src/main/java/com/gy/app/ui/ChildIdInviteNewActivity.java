/*
 * Lets the user invite a child account by account ID or phone number. initView starts with the
 * submit button disabled, and text watchers on both fields switch it on or off as the user types.
 * Tapping submit runs submitInvite, which re-checks the inputs, shows a loading indicator and
 * sends both values as JSON through buildInviteRequest. On success the screen returns result code
 * 102 and closes.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

@InjectLayout(R.layout.activity_child_invite_new)
public class ChildIdInviteNewActivity extends BaseActivity {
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
  @BindView(R.id.tv_btn_affirm)
  TextView    tvBtnAffirm;
  @BindView(R.id.et_id)
  EditText    etID;
  @BindView(R.id.et_phone)
  EditText    etPhone;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Fills the @BindView fields from the activity's content view, so any code that touches those
    // fields has to run after this call.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    tvTitle.setText(getResources().getString(R.string.activity_invite_new));
    updateButtonState(false);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initEvent() {
    // throttleFirst lets the first tap through and drops any taps in the following 300 ms.
    RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).forEach(new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        onBackClick(o);
      }
    });
    // The same 300 ms throttle keeps a quick double tap from sending the invite twice.
    RxView.clicks(tvBtnAffirm).throttleFirst(300, TimeUnit.MILLISECONDS).forEach(new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        submitInvite();
      }
    });
    etPhone.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Either an account ID or a valid phone number enables the button
        if (TextUtils.isEmpty(s.toString())) {
          // With the phone field cleared, the button follows the trimmed ID. For example, an ID of
          // "123" keeps it enabled, and a blank ID disables it.
          if (TextUtils.isEmpty(etID.getText().toString().trim())) {
            updateButtonState(false);
          } else {
            updateButtonState(true);
          }
        } else {
          // A non-empty phone decides on its own: an invalid number disables the button even when
          // an ID is present.
          if (PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
            updateButtonState(true);
          } else {
            updateButtonState(false);
          }
        }
      }
    });
    etID.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The ID watcher mirrors this rule. Any non-empty ID enables the button without looking at
        // the phone, so the field edited last decides. An invalid phone left beside an ID is
        // rejected later in submitInvite.
        if (TextUtils.isEmpty(s.toString())) {
          if (PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
            updateButtonState(true);
          } else {
            updateButtonState(false);
          }
        } else {
          updateButtonState(true);
        }
      }
    });
  }

  private void onBackClick(Object o) {
    finish();
  }

  /**
   * Sets the background drawable and the enabled flag together, so the button's look matches
   * whether it accepts taps.
   */
  private void updateButtonState(boolean isActive) {
    if (isActive) {
      tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_button_submit));
      tvBtnAffirm.setEnabled(true);
    } else {
      tvBtnAffirm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_button_submit_disable));
      tvBtnAffirm.setEnabled(false);
    }
  }

  private void submitInvite() {
    hideKeyboard();
    // If both fields are blank, or a non-empty phone fails the phone check, a toast is shown and
    // the method stops before any request.
    if (TextUtils.isEmpty(etID.getText().toString().trim()) && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
      ToastUtil.show("请输入邀请账号ID或手机号");
      return;
    } else if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !PasswordValidator.isValidPhone(etPhone.getText().toString().trim())) {
      ToastUtil.show("请输入正确的手机号");
      return;
    } else {
      showLoading();
      final Map<String, String> map = new HashMap<>();
      // Both keys are always sent, and a blank field goes out as an empty string.
      map.put("phone", etPhone.getText().toString().trim());
      map.put("uid", etID.getText().toString().trim());
      // A single placeholder item passes the activity transformer and is then replaced by the
      // network request in flatMap. The request does not use the item's value.
      Observable.just(1)
          .compose(new ActivityTransformer<>(currentActivity))
          .flatMap((valInt) -> {
            return buildInviteRequest(map, valInt);
          })
          .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
            @Override
            public void onSuccess(ResponseBean<EmptyBean> responseBean) {
              dismissLoading();
              // Result code 102 tells the calling screen that the invite succeeded.
              setResult(102);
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
   * Serializes the map with Gson into one JSON object, such as {"phone":"","uid":"123"}, and
   * passes it with the invite URL to ApiClient.putBody. The anonymous TypeToken carries the
   * generic ResponseBean<EmptyBean> type, which a plain class literal cannot express.
   */
  private ObservableSource buildInviteRequest(Map<String, String> map, Integer valInt) {
    return new ApiClient()
        .putBody(ApiUrls.inviteChildUrl,
            new Gson().toJson(map),
            new TypeToken<ResponseBean<EmptyBean>>() {
            }
                .getType());
  }
}
