/*
 * Shows a fixed two-button confirm dialog built once in the constructor. show opens it, and either
 * throttled button closes it and then calls the matching method of the optional
 * SimpleDialogListener.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

/**
 * desc   : 简单的确定/取消弹窗
 */
public class SimpleConfirmDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView confirmButton;
    private TextView cancelButton;
    private SimpleDialogListener listener;

    private void initViews() {
        View rootView = View.inflate(activity, R.layout.layout_simple_confirm_dialog, null);
        confirmButton = rootView.findViewById(R.id.button_confirm);
        cancelButton = rootView.findViewById(R.id.button_cancel);

        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(rootView);
        // Because the dialog is not cancelable, the back key does not close it. The platform
        // Dialog cancels on an outside touch only when it is cancelable, so only the buttons close
        // this one.
        dialog.setCancelable(false);

        RxView.clicks(cancelButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClicked);
        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);
    }

    private void onCancelClicked(Object v) {
        dialog.dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClicked(Object v) {
        // Dismissed first, so the listener runs with the dialog already closed.
        dialog.dismiss();
        if (listener != null) {
            listener.confirm();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SimpleConfirmDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    public void setListener(SimpleDialogListener listener) {
        this.listener = listener;
    }

    public interface SimpleDialogListener {
        void confirm();

        void cancel();
    }

    public void show() {
        dialog.show();
    }
}
