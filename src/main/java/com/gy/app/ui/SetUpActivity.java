/*
 * A settings and about screen that shows a title and the version name and sends each row to its
 * action. Agreement, privacy policy and help open WebActivity with a title and an empty URL, and
 * the replenish row opens CertificationActivity. One row runs an update check and another asks for
 * confirmation before starting a consultation. The logout row asks for confirmation, PUTs to
 * logoutUrl and, on success, hands off to LogoutHelper. Each click stream lets through only the
 * first tap in 300 ms.
 */
package com.gy.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.tellevik.upbc.cashier.flow.UpdateCheckCallback;
import com.tellevik.upbc.cashier.flow.UpdateHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.AppVersionUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.PreferenceHelper;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.SimpleConfirmDialog;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * UI 页面：负责组装布局、绑定事件并展示当前业务场景。
 */
@InjectLayout(R.layout.activity_set_up)
public class SetUpActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.btn2)
    RelativeLayout btn2;
    @BindView(R.id.btn3)
    RelativeLayout btn3;
    @BindView(R.id.btn4)
    RelativeLayout btn4;
    @BindView(R.id.btn5)
    TextView btn5;
    @BindView(R.id.btn6)
    RelativeLayout btn6;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.rl_replenish)
    RelativeLayout rlReplenish;

    /**
     * Created once in initView and reused for every logout prompt; its listener is set again on
     * each click.
     */
    private ConfirmDialog confirmDialog;

    /**
     * The Disposables returned by subscribe are not kept, so the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCloseClick(o));

        RxView.clicks(btn1).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onAgreementClick(o));

        RxView.clicks(btn2).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onPolicyClick(o));

        RxView.clicks(btn3).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onHelpClick(o));

        RxView.clicks(rlReplenish).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCertificationClick(o));

        RxView.clicks(btn4).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A new helper is made on each click and given the version-check URL and
                        // true; the listener shows a toast only when the check reports no update.
                        UpdateHelper updateHelper = new UpdateHelper();
                        updateHelper.checkUpdate(currentActivity,
                                ApiUrls.versionCheckUrl, true);
                        updateHelper.setStateListener(new UpdateCheckCallback() {
                            @Override
                            public void onUpdateChecked(boolean hasUpdate) {
                                if (!hasUpdate) {
                                    ToastUtil.show("当前为最新版本");
                                }
                            }
                        });
                    }
                });

        RxView.clicks(btn5).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Confirm leads to logout(); cancel adds nothing beyond what the dialog
                        // does itself.
                        confirmDialog.showSimple(getString(R.string.confirmExitLogin),
                                getString(R.string.cancel), getString(R.string.confirm));
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void confirm() {
                                logout();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                });

        RxView.clicks(btn6).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A new dialog is made on each click; cancel dismisses it explicitly,
                        // while confirm starts the consult flow without dismissing it here.
                        SimpleConfirmDialog dialog = new SimpleConfirmDialog(currentActivity);
                        dialog.setListener(new SimpleConfirmDialog.SimpleDialogListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                ConsultHelper.startConsult(currentActivity);
                            }
                        });
                        dialog.show();
                    }
                });
    }

    /**
     * Runs after the server accepts the logout: it hides the loading indicator, shows a success
     * toast, then leaves the rest of the sign-out to LogoutHelper.
     */
    private void onLogoutSuccess() {
        dismissLoading();
        ToastUtil.show("退出成功");
        LogoutHelper.logout(currentActivity);
    }

    private void onCloseClick(Object o) {
        finish();
    }

    private void onAgreementClick(Object o) {
        openWebPage(getString(R.string.agreement), "");
    }

    private void onPolicyClick(Object o) {
        openWebPage(getString(R.string.privacy_policy), "");
    }

    private void onHelpClick(Object o) {
        openWebPage(getString(R.string.help_center), "");
    }

    private void onCertificationClick(Object o) {
        startActivity(new Intent(this, CertificationActivity.class));
    }

    /**
     * Shared by the three document rows, which pass only a title and an empty URL.
     */
    private void openWebPage(String title, String url) {
        WebActivity.start(this, title, url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.about_us));

        // Shows the installed version name after a fixed prefix.
        tvVersionName.setText("当前版本v" + AppVersionUtil.getVersionName(this));

        confirmDialog = new ConfirmDialog(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);
    }


    public void logout() {
        showLoading();
        // The value 1 only starts the chain; createLogoutRequest ignores seqId. Loading is hidden
        // in onSuccess, just before onLogoutSuccess runs.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(seqId -> createLogoutRequest(seqId))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> data) {
                        PreferenceHelper preference = PreferenceHelper.getInstance();
                        preference.getString("login_account", "");
                        dismissLoading();
                        String data1 = "" + data.toString();
                        onLogoutSuccess();
                    }
                });
    }

    private ObservableSource createLogoutRequest(Integer seqId) {
        ApiClient<EmptyBean> client = new ApiClient<>();
        // Logout is a PUT with an empty body, and the reply is parsed as ResponseBean<EmptyBean>.
        return client.putBody(ApiUrls.logoutUrl, "", new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }
}
