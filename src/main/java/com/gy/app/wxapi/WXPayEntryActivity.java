/*
 * Shows the outcome of a WeChat Pay request and relays it to whoever posted a PayResultCallback.
 * onCreate locks portrait, colors the system bars, registers on the default EventBus and hands the
 * intent to the SDK, which calls onResp. onResp turns the error code into a tip dialog for
 * failure, cancel or success, or a toast for other codes. A dialog closes after one second, and
 * only then is the stored callback's onPayResult called, while the toast path calls it at once;
 * onDestroy closes any dialogs and unregisters.
 */
package com.gy.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import io.reactivex.rxjava3.functions.Consumer;
import com.tellevik.upbc.cashier.event.PayResultCallback;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.R;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.QMIUI.TipDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private PayResultCallback resultCallback;
    private TipDialog successDialog, failDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.colorPrimary);
        bar.navigationBarColor(R.color.colorPrimary);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(true);
        bar.init();
        // Paired with the unregister(this) call in onDestroy on the same instance.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registration happens first, so a PayResultCallback already posted as sticky reaches
        // getData and can be in place when the result is shown.
        api.handleIntent(getIntent(), this);
    }

    /**
     * Being sticky, this also receives the last PayResultCallback posted with postSticky before
     * registration; it runs on the main thread and acknowledges at once through onReceived, and a
     * later post replaces the stored callback.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(PayResultCallback resultCallback) {
        Logger.logDebug("我收到消息了");
        this.resultCallback = resultCallback;
        resultCallback.onReceived();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.logDebug("微信支付返回的状态code=");
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        String extData = ((PayResp) resp).extData;
        String transation = resp.transaction;
        String errStr = resp.errStr;

        Logger.logDebug("微信支付返回的状态code=" + errCode);
        String msg = "";
        // The SDK codes are 0 for success, -1 for a general error and -2 for user cancellation;
        // any other value goes to default.
        switch (errCode) {
            case -1:
                showPayResult("支付失败", false);
                break;
            case -2:
                showPayResult("支付已取消", false);
                break;
            case 0:
                showPayResult("支付成功", true);
                // Posted as sticky, so a subscriber for String events that registers after this
                // point still receives it.
                EventBus.getDefault().postSticky("refresh");
                break;
            // Other codes show the SDK's error text as a toast and notify the callback right away,
            // with no dialog.
            default:
                msg = errStr;
                ToastUtil.show(msg);
                notifyResultCallback();
                break;
        }
    }

    /**
     * 显示支付结果
     *
     * @param isSuccess 是否支付成功
     */
    private void showPayResult(String text, boolean isSuccess) {
        // Both dialogs are built on the first result and reused afterwards; the fail dialog
        // shows the text of that result (失败 or 已取消).
        createSuccessDialog(this, "支付成功");
        createFailDialog(this, text);

        if (isSuccess) {
            successDialog.show();
            // The callback is notified by the timer after about 1000 ms, not here.
            dismissSuccessDialogLater(1000);
        } else {
            failDialog.show();
            dismissFailDialogLater(1000);
        }
    }

    /**
     * 支付成功
     */
    private void createSuccessDialog(Activity activity, String text) {
        // Built only once; later calls keep the first dialog and ignore the text passed in.
        if (successDialog == null) {
            TipDialog.Builder tipDialogBuilder = new TipDialog.Builder(activity);
            tipDialogBuilder.setIconType(2);
            tipDialogBuilder.setTipWord(text);
            successDialog = tipDialogBuilder.create();
        }
    }

    /**
     * 支付成功后延时关闭弹窗
     */
    private void dismissSuccessDialogLater(int delay) {
        // Exceptions from dismiss are swallowed so that notifyResultCallback still runs
        // afterwards.
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                try {
                    successDialog.dismiss();
                } catch (Exception e) {
                }

                notifyResultCallback();
            }
        });
    }

    private void createFailDialog(Activity activity, String text) {
        if (failDialog == null) {
            TipDialog.Builder tipDialogBuilder = new TipDialog.Builder(activity);
            tipDialogBuilder.setIconType(3);
            tipDialogBuilder.setTipWord(text);
            failDialog = tipDialogBuilder.create();
        }
    }

    private void dismissFailDialogLater(int delay) {
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                try {
                    failDialog.dismiss();
                } catch (Exception e) {
                }

                notifyResultCallback();
            }
        });
    }


    private void notifyResultCallback() {
        // No call happens if no PayResultCallback was ever delivered to getData.
        if (resultCallback != null) resultCallback.onPayResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed as the activity goes away; any exception here is ignored so
        // that unregistering still happens.
        try {
            if (null != successDialog) {
                successDialog.dismiss();
            }
            if (null != failDialog) {
                failDialog.dismiss();
            }
        } catch (Exception e) {
        }
        EventBus.getDefault().unregister(this);
    }
}
