/*
 * Receives callbacks from the WeChat SDK: each incoming intent is handed to the SDK, which calls
 * back onReq or onResp on this activity. onResp gathers the response fields into a map. A
 * mini-program launch result is serialized to JSON and posted on the default EventBus as a WxBean.
 * Any other successful response is read as a login authorization, and its code is posted as an
 * AuthCodeEvent; the authPending flag limits that post to one per pending authorization.
 */
package com.gy.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tellevik.upbc.cashier.event.AuthCodeEvent;
import com.google.gson.Gson;
import com.gy.app.bean.WxBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Gate for posting the auth code: cleared after one AuthCodeEvent is posted and set again
     * whenever a new intent arrives.
     */
    private Boolean authPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off signature checking of incoming SDK messages.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // An exception from handling the intent is only printed, so the activity still closes
        // below.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        authPending = true;
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
        authPending = true;
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Map<String, Object> map = new HashMap<>();
        map.put("errCode", resp.errCode);
        map.put("errStr", resp.errStr);
        map.put("transaction", resp.transaction);
        map.put("openId", resp.openId);

        // The extMsg value sent back by the mini program is added as a fifth key before the whole
        // map is serialized with Gson.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp wxXcxResp = (WXLaunchMiniProgram.Resp) resp;
            String extMsg = wxXcxResp.extMsg;
            map.put("extMsg", extMsg);

            String jsonStr = new Gson().toJson(map);
            Log.e("WxEntryLog", jsonStr + "");
            EventBus.getDefault().post(new WxBean(jsonStr));
        } else {
            // Failed or cancelled responses post nothing, and the activity closes either way.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp resp_ = (SendAuth.Resp) resp;
                String code = resp_.code;

                AuthCodeEvent event = new AuthCodeEvent(code);
                if (authPending) {
                    EventBus.getDefault().post(event);
                    authPending = false;
                }
            }

            finish();
        }
    }
}
