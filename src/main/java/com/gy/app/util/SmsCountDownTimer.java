package com.gy.app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Locks the TextView for the countdown and shows the remaining seconds. When the countdown
 * finishes, it re-enables the view.
 */
public class SmsCountDownTimer extends CountDownTimer {
    private TextView textView;
    private Context appContext;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval,  Context appContext) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.appContext = appContext;
    }

    //计时过程
    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        textView.setTextColor(ContextCompat.getColor(appContext, 2131034225));
        // Integer division floors the value, so 59999 ms shows as 59s.
        textView.setText("(" + l / 1000 + "s)后重新发送");

    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setTextColor(ContextCompat.getColor(appContext, 2131034226));
        textView.setClickable(true);
    }
}
