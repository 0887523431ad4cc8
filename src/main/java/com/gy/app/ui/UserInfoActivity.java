/*
 * Shows the signed-in user's profile and lets them open the profile and password editing screens
 * or link and unlink a WeChat account. refreshUserInfo fills the account fields and sets the bind
 * button's text. That text then decides whether a click on the button starts WeChat authorization
 * or an unbind request. The authorization code comes back as an AuthCodeEvent on the EventBus, so
 * the activity registers in initView and unregisters in onDestroy. Binding, unbinding and a return
 * from either edit screen with result code 100 or 101 all end in refreshUserInfo.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.event.AuthCodeEvent;
import com.tellevik.upbc.cashier.flow.UserInfoApi;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.StringUtils;
import com.gy.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectLayout(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView mTvLeftText;

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_account)
    TextView mTvAccount;

    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_wechat)
    TextView mTvWeChat;

    @BindView(R.id.tv_bind)
    TextView mTvBind;

    @BindView(R.id.tv_change_info)
    TextView mTvChangeInfo;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.re_btn_update_message)
    RelativeLayout reBtnUpdateMessage;

    @BindView(R.id.re_btn_update_password)
    RelativeLayout reBtnUpdatePassword;

    /**
     * WeChat SDK handle, created and registered in initView; sendWeChatAuth uses it to check that
     * the client is installed and to send the authorization request.
     */
    private IWXAPI wxApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the click streams in initEvent and the text updates in
        // refreshUserInfo read these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Each stream passes only the first click in a 300 ms window, so a double tap at 0 ms and
        // 150 ms triggers one action, while a further tap at 320 ms triggers another.
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClick);
        RxView.clicks(reBtnUpdateMessage)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onUpdateMessageClick);
        RxView.clicks(reBtnUpdatePassword)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onUpdatePasswordClick);
        RxView.clicks(mTvBind)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onBindButtonClick);
    }

    @Override
    protected void initView() {
        // Registration lets onSendAuthEvent receive the WeChat authorization code; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mTvTitle.setText(getResources().getString(R.string.personal_message));
    }

    @Override
    protected void initData() {
        refreshUserInfo();
    }

    /**
     * Asks UserInfoApi for the profile and writes it into the text views, turning null values into
     * a dash via StringUtils.dashIfNull.
     */
    private void refreshUserInfo() {
        UserInfoApi.loadUserInfo(this, new UserInfoApi.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                mTvAccount.setText(StringUtils.dashIfNull(userInfo.getCustomerData().getUid()));
                mTvAccountName.setText(StringUtils.dashIfNull(userInfo.getCustomerData().getName()));
                mTvPhone.setText(StringUtils.dashIfNull(userInfo.getCustomerData().getPhone()));
                // Concatenating with an empty string turns the union number into text before the
                // dash check.
                mTvCode.setText(StringUtils.dashIfNull(userInfo.getCustomerData().getUnionNo()+""));
                // An open id that is null or empty counts as unbound. The bind button text set
                // here is the state that onBindClick compares against, so these literals must stay
                // identical to the ones there.
                if (userInfo.getCustomerData().getWxopenid() != null && !TextUtils.isEmpty(userInfo.getCustomerData().getWxopenid())) {
                    mTvWeChat.setText("已绑定");
                    mTvBind.setText("解除绑定");
                } else {
                    mTvWeChat.setText("未绑定");
                    mTvBind.setText("立即绑定");
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Runs on the main thread because it may start a request that shows a loading view; a null or
     * empty code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAuthEvent(AuthCodeEvent event) {
        String code = event.getCode();
        if (!TextUtils.isEmpty(code)){
            bindWeChat(code);
        }
    }

    /**
     * Asks the WeChat client for the snsapi_userinfo scope; if the client isn't installed, a toast
     * is shown and nothing is sent.
     */
    private void sendWeChatAuth() {
        if (wxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        } else {
            ToastUtil.show("您的设备未安装微信客户端");
        }

    }


    private void onBackClick(Object event) {
        finish();
    }

    private void onUpdateMessageClick(Object event) {
        Intent intent = new Intent(this, UpdateMessageActivity.class);
        // Uses request code 100 here and 101 for the password screen; onActivityResult refreshes
        // when the returned result code is 100 or 101.
        startActivityForResult(intent, 100);
    }

    private void onUpdatePasswordClick(Object event) {
        Intent intent = new Intent(this, UpdatePasswordActivity.class);
        startActivityForResult(intent, 101);
    }

    private void onBindButtonClick(Object event) {
        onBindClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled return, leaves the shown data unchanged.
        if (resultCode == 100) {
            refreshUserInfo();
        } else if (resultCode == 101) {
            refreshUserInfo();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses the action from the button's current text: the not-bound label starts authorization,
     * the bound label unbinds, and any other text does nothing.
     */
    private void onBindClick() {
        if (TextUtils.equals("立即绑定", mTvBind.getText().toString())) {
            sendWeChatAuth();
        } else if (TextUtils.equals("解除绑定", mTvBind.getText().toString())) {
            unbindWeChat();
        }
    }

    /**
     * Sends the authorization code with appType 1 as a JSON body via putBody to the bind URL. On
     * success it reloads the profile, so the labels flip to bound. Observable.just(1) only serves
     * as a trigger for the request chain.
     */
    private void bindWeChat(String code) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("appType", "1");
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(appType -> new ApiClient<ResponseBean<EmptyBean>>()
                        .putBody(ApiUrls.bindWechatByLoginUrl,
                                new Gson().toJson(params),
                                new TypeToken<ResponseBean<EmptyBean>>(){}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> entity) {
                        dismissLoading();
                        refreshUserInfo();
                    }
                });

    }

    /**
     * Calls the unbind URL through postWithLog with a null body; on success the reload flips the
     * labels back to not bound.
     */
    private void unbindWeChat() {
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> new ApiClient<ResponseBean<EmptyBean>>()
                        .postWithLog(ApiUrls.unbindUrl,
                                null,
                                new TypeToken<ResponseBean<EmptyBean>>(){}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> entity) {
                        dismissLoading();
                        refreshUserInfo();
                    }
                });
    }
}
