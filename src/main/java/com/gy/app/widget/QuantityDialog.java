/*
 * Prompts for a purchase quantity in a dialog built once per instance. showWithValue stores the
 * listener, opens the dialog and fills the field with the starting value. On confirm, the trimmed
 * input is parsed, and only a non-zero value is passed to the listener before the dialog closes;
 * otherwise a toast is shown and the dialog stays open.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.util.ToastUtil;

import java.util.concurrent.TimeUnit;

/**
 * desc   : 数量输入确定弹窗
 */
public class QuantityDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText input;
    private QuantityListener listener;

    public interface QuantityListener {
        void onQuantityConfirmed(long newQuantity);
    }

    private void initViews() {
        View rootView = View.inflate(activity, R.layout.layout_quantity_dialog, null);
        confirmButton = rootView.findViewById(R.id.button_confirm);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        input = rootView.findViewById(R.id.input);

        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        RxView.clicks(cancelButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClicked);
        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);
    }

    private void onCancelClicked(Object object) {
        dialog.dismiss();
    }

    private void onConfirmClicked(Object object) {
        // Without a listener, the confirm button does nothing and the dialog stays open.
        if (listener == null) {
            return;
        }
        String inputString = input.getText().toString().trim();
        if (!TextUtils.isEmpty(inputString)) {
            try {
                // Non-digit text, or a number beyond the long range such as a 20-digit value,
                // makes parseLong throw. The catch also covers exceptions from the listener call,
                // and either way the dialog stays open.
                long inputCount = Long.parseLong(inputString);
                if (inputCount == 0) {
                    ToastUtil.show("数量不能为0");
                } else {
                    listener.onQuantityConfirmed(inputCount);
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ToastUtil.show("不能购买更多哦～");
            }
        } else {
            ToastUtil.show("请输入内容");
        }

    }

    public QuantityDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    public void showWithValue(long value, QuantityListener listener) {
        this.listener = listener;
        dialog.show();
        input.setText(value + "");
        // Puts the cursor at the end of the text; for example, value 12 gives "12" with the cursor
        // at index 2.
        input.setSelection(input.getText().toString().trim().length());
    }
}
