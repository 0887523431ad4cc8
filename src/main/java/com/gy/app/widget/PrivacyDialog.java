/*
 * Shows a privacy agreement dialog that back presses and outside touches cannot close, so the user
 * must tap one of its two buttons. The text comes from a string resource, and the stretch from the
 * first 《 to the first 》 becomes a clickable span that opens WebActivity. Both buttons close the
 * dialog and then report cancel or confirm to the listener given through setListener.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.ui.WebActivity;

import java.util.concurrent.TimeUnit;

public class PrivacyDialog {
    private Activity activity;
    private Dialog dialog;
    TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private ConfirmListener listener;

    public PrivacyDialog(Activity context) {
        this.activity = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_privacy, null);
        confirmButton = view.findViewById(R.id.tv_confirm);

        cancelButton = view.findViewById(R.id.tv_cancel);

        contentView = view.findViewById(R.id.tv_content);
        String agreement = activity.getString(R.string.privacy_agreement_content);
        SpannableString text = new SpannableString(agreement);
        // 开启超链接点击事件
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // The resource string must contain 《 before 》. The span covers both brackets, since its
        // end is the index of 》 plus one. If either bracket is missing, indexOf returns -1 and
        // setSpan throws on the invalid range.
        text.setSpan(new AgreementSpan(), agreement.indexOf("《"), agreement.indexOf("》") + 1, 0);

        contentView.setText(text);


        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        // setCancelable(false) stops both the back key and outside touches from closing the
        // dialog.
        dialog.setCancelable(false);

        RxView.clicks(cancelButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCancelClick(o));

        RxView.clicks(confirmButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));
    }

    private void onCancelClick(Object o) {
        dialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(Object o) {
        dialog.dismiss();

        if (listener != null) {
            listener.confirm();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface ConfirmListener {
        void cancel();

        void confirm();
    }

    /**
     * Tapping the bracketed title opens WebActivity from the outer dialog's activity with a fixed
     * title, and the span draws that title in a fixed link color.
     */
    private class AgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebActivity.start(activity, "示例商城隐私政策", "");
        }

        // 去掉下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#376AF6"));
            ds.setUnderlineText(false);
        }


    }
}
