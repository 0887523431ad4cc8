/*
 * Opens the Unicorn SDK customer-service chat and manages its session. startConsult writes a fresh
 * UICustomization into the shared MyApplication.qiyuOptions and then launches YSFActivity, so the
 * UI settings are set before the chat screen opens. setConsultUserInfo sends the user's id and a
 * JSON list of key/value entries to Unicorn. The outcome is only written to debug logs. logout
 * ends the Unicorn session.
 */
package com.tellevik.upbc.cashier.flow;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.gy.app.R;
import com.gy.app.bean.UserInfoQSFBean;
import com.gy.app.bean.YSFUser;
import com.gy.app.global.MyApplication;
import com.gy.app.ui.YSFActivity;
import com.gy.app.util.Logger;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsultHelper {

    /**
     * 开始咨询
     */
    public static void startConsult(Context context){
        // Runs before the activity starts, so the shared options already hold the new
        // customization when the chat screen opens.
        applyUiCustomization();

        createConsultSource();

        // No intent flags are added, so the context passed in is expected to be an Activity.
        context.startActivity(new Intent(context, YSFActivity.class));
    }

    /**
     * 注销
     */
    public static void logout(){
        Unicorn.logout();
    }

    /**
     * 构建访客来源
     */
    private static void createConsultSource(){
        ConsultSource source = new ConsultSource(null, null, null);
    }

    /**
     * 设置Ui自定义属性
     */
    public static void applyUiCustomization(){
        //设置UICustomization（UI自定义属性）
        MyApplication.qiyuOptions.uiCustomization = buildUiCustomization();
    }

    /**
     * 设置用户信息
     */
    public static void setConsultUserInfo(UserInfoQSFBean bean){
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = bean.getUid();
        // The data field gets a JSON array built from the name and phone, and the third entry is
        // given an empty value.
        userInfo.data = buildUserInfoJson(bean.getUserName(),bean.getPhone(),"");
        // The call is asynchronous. Success, failure codes and exceptions are only logged, so
        // callers never learn the outcome.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Logger.logDebug("设置与客服聊天信息成功");
            }

            @Override
            public void onFailed(int code) {
                Logger.logDebug("设置与客服聊天信息失败");
            }

            @Override
            public void onException(Throwable exception) {
                Logger.logDebug("设置与客服聊天信息失败" + exception.getMessage());
            }
        });
    }

    /**
     * 设置UI定制
     * @return
     */
    private static UICustomization buildUiCustomization() {
        // A new object is built on every call, so each startConsult replaces the previous
        // customization.
        UICustomization uiCustomization = new UICustomization();

        // 可以设置top bar的显示样式
        uiCustomization.topTipBarTextColor = R.color.color_text_normal;
        uiCustomization.topTipBarTextSize = 18.0f;
        uiCustomization.titleBackgroundColor = R.color.color_white;
        uiCustomization.titleCenter = true;

        uiCustomization.hideAudio = false;

        uiCustomization.screenOrientation = 0;
        uiCustomization.hideKeyboardOnEnterConsult = true;
        uiCustomization.titleBackgroundResId = R.color.colorPrimary;
        uiCustomization.titleBarStyle =0;
        // Unlike the colour fields above, which hold resource ids, this one holds a colour value
        // resolved through the application resources.
        uiCustomization.inputTextColor = MyApplication.getInstance().getResources().getColor(R.color.color_black);
        uiCustomization.rightAvatar="";
        return uiCustomization;
    }

    /**
     * Serialises three YSFUser entries into a JSON array with Gson, in fixed order: real_name,
     * mobile_phone, avatar. For example, a name and a phone give three objects in that order,
     * shaped by YSFUser's fields. Gson by default leaves out fields whose value is null.
     */
    private static String buildUserInfoJson(String name, String tel, String email) {
        List<YSFUser> userList = new ArrayList<YSFUser>();
        YSFUser user1 = new YSFUser("real_name", name);
        YSFUser user2 = new YSFUser("mobile_phone", tel);
        YSFUser user3 = new YSFUser("avatar", email);
        userList.add(user1);
        userList.add(user2);
        userList.add(user3);
        return new Gson().toJson(userList);
    }
}
