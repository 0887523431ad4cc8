/*
 * Count-down for a resend-code TextView. While it runs, each tick makes the view unclickable,
 * switches it to the waiting colour and shows the seconds left. onFinish restores the resend text,
 * colour and clickability. Callers start it with start().
 */
package com.gy.app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.gy.app.R;

public class SmsCountDownTimer extends CountDownTimer {
    private TextView textView;
    private Context appContext;

    /**
     * The context is used only to resolve colours.
     */
    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval,  Context appContext) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.appContext = appContext;
    }

    //计时过程
    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        textView.setTextColor(ContextCompat.getColor(appContext, R.color.color_send_code_false));
        // Milliseconds left are integer-divided, so 59999 ms reads as 59s.
        textView.setText("(" + l / 1000 + "s)后重新发送");

    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setTextColor(ContextCompat.getColor(appContext, R.color.color_send_code_true));
        textView.setClickable(true);
    }
}
