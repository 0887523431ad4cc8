/*
 * Hands an order to the cashier plugin for payment and turns its answer into either the
 * order-submitted screen or a failure dialog that closes this screen. The screen can start in two
 * ways. With an AppPayBean in the "app" extra and no intent data, it caches the order in PayCache
 * and sends the pay request. When reopened through a URI, it reads errCode and errStr from the
 * query instead. Answers can also arrive through onActivityResult, the TellevikPayListener
 * callback and WxBean events on EventBus. For those events the activity registers in initData and
 * unregisters in onDestroy.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.TellevikPayPlugin;
import com.tellevik.upbc.cashier.TellevikPayRequest;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AppPayBean;
import com.gy.app.bean.WxBean;
import com.gy.app.global.PayCache;
import com.gy.app.util.ConvertibleMap;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.JsonUtils;
import com.gy.app.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectLayout(R.layout.activity_pay)
public class PayActivity extends BaseActivity implements TellevikPayListener {

    /**
     * Order being paid; it is filled only on the extra-driven start, so the URI start reads
     * PayCache.appPayBean instead.
     */
    AppPayBean appPayBean;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        if (getIntent().getData() == null) {
            appPayBean = (AppPayBean) getIntent().getSerializableExtra("app");
            // Cached statically so that a later instance, opened by the result URI with no extra,
            // can still find the order number and total.
            PayCache.appPayBean = appPayBean;
            String url = appPayBean.getUrl();

            // 1.生成支付请求
            TellevikPayRequest tellevikPayRequest = new TellevikPayRequest();
            tellevikPayRequest.chnlUrl = url;
            tellevikPayRequest.payChannel = TellevikPayChannel.CASHIER; // 参数payChannel
            // 3.调用支付
            TellevikPayPlugin.sendPayRequest(PayActivity.this, tellevikPayRequest);
        } else {
            Uri uri = getIntent().getData();
            String errCode = uri.getQueryParameter("errCode");
            String errStr = uri.getQueryParameter("errStr");
            // errCode and errStr go into a JsonObject, are serialised and then read back with
            // JsonUtils, so right ends up holding the errStr text from the query.
            JsonObject json = new JsonObject();
            json.addProperty("errCode",errCode);
            json.addProperty("errStr",errStr);
            //json字符串提取
            Gson jsonConverter = new Gson();
            String s = jsonConverter.toJson(json);
            String right = JsonUtils.parseJsonObject(s).getString("errStr");
            // Only the exact cancellation text gets its own dialog here; every other message goes
            // to showPayResult, which judges it by whether it contains "成功".
            if (right.equals("用户取消支付")){
                final XPopup.Builder dialog0 = new XPopup.Builder(PayActivity.this);
                dialog0.isDestroyOnDismiss(true);
                dialog0.asConfirm("提交失败", "失败原因:用户取消支付", "", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true).show();
            }else{
                // Uses the cached order because this launch carried no "app" extra.
                showPayResult(PayActivity.this, PayCache.appPayBean, right);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without extras is reported with a toast, and the screen closes at once.
        if (data == null || data.getExtras() == null) {
            ToastUtil.show("云闪付支付结果为空");
            finish();
        } else {
            Bundle bundle = data.getExtras();
            String result_data = bundle.getString("pay_result"); //pay_result是key值
            // The literal comes first, so a missing pay_result (null) simply fails each
            // comparison. A value other than success, fail or cancel matches no branch and leaves
            // the screen open with no dialog.
            if ("success".equalsIgnoreCase(result_data)) {
                SubmitSuccessActivity.start(PayActivity.this,appPayBean.getOrderNo(),appPayBean.getTotalPrice());
                finish();
            } else if ("fail".equalsIgnoreCase(result_data)) {
                final XPopup.Builder dialog0 = new XPopup.Builder(PayActivity.this);
                dialog0.isDestroyOnDismiss(true);
                dialog0.asConfirm("提交失败", "失败原因:支付失败", "", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true).show();
            } else if ("cancel".equalsIgnoreCase(result_data)) {
                final XPopup.Builder dialog0 = new XPopup.Builder(PayActivity.this);
                dialog0.isDestroyOnDismiss(true);
                dialog0.asConfirm("提交失败", "失败原因:支付取消", "", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true).show();
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed screen receives no more
        // WxBean events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTellevikPayResult(TellevikPayChannel channel, TellevikPayResult result, String msg) {
        Log.e("PayResult", channel + "");
        Log.e("PayResult", result + "");
        Log.e("PayResult", msg + "");
        // Only msg decides the outcome; channel and result are just logged.
        showPayResult(this, appPayBean, msg);
    }

    /**
     * The cashier's answer on the screen that asked for it: the order-placed page, or why it failed; the screen
     * then closes.
     */
    public static void showPayResult(BaseActivity activity, AppPayBean appPayBean, String msg) {
        // The verdict is a substring test. A message such as "支付成功" opens the success screen,
        // while anything without "成功" is shown as the failure reason. msg must not be null.
        if (!msg.contains("成功")) {
            final XPopup.Builder dialog0 = new XPopup.Builder(activity);
            dialog0.isDestroyOnDismiss(true);
            dialog0.asConfirm("提交失败", "失败原因:" + msg, "", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    activity.finish();
                }
            }, null, true).show();
        } else {
            // The next screen starts before this one finishes, with the order number and total
            // taken from the bean passed in.
            SubmitSuccessActivity.start(activity, appPayBean.getOrderNo(), appPayBean.getTotalPrice());
            activity.finish();
        }
    }

    /**
     * Delivered on the main thread because the handler shows a dialog or starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxData(WxBean wxBean) {
        String json = wxBean.getJson();
        ConvertibleMap obj = JsonUtils.parseJsonObject(json);
        String extMsg = obj.getString("extMsg");
        // extMsg holds a JSON string of its own, so it is parsed a second time. For
        // {"extMsg":"{\"code\":\"fail\",\"msg\":\"x\"}"}, the dialog shows x as the reason.
        ConvertibleMap hashMap = JsonUtils.parseJsonObject(extMsg);
        // Only a code equal to "fail" counts as failure; any other code goes to the success
        // screen.
        if (hashMap.get("code").equals("fail")) {
            final XPopup.Builder dialog0 = new XPopup.Builder(PayActivity.this);
            dialog0.isDestroyOnDismiss(true);
            dialog0.asConfirm("提交失败", "失败原因:" + hashMap.getString("msg"), "", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }, null, true).show();
        } else {
            SubmitSuccessActivity.start(PayActivity.this,appPayBean.getOrderNo(),appPayBean.getTotalPrice());
            finish();
        }
    }
}
