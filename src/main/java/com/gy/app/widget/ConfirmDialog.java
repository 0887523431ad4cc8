/*
 * Builds and owns a two-button confirm dialog for an Activity. The constructor inflates the layout
 * and wires throttled button clicks once, so one instance can be shown many times. Each show
 * method rewrites the texts and visibilities on the same views. Either button dismisses the dialog
 * and then notifies the optional ConfirmDialogListener, and the two cancel flags are pushed
 * straight into the Dialog by their setters.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

/**
 * desc   : 普通的二次确定弹窗
 */
public class ConfirmDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView titleText;
    private TextView messageText;
    private View divider;
    private TextView confirmButton;
    private TextView cancelButton;
    private ConfirmDialogListener listener;
    /**
     * Read only when the Dialog is built; later changes go through the setters, which also update
     * the Dialog.
     */
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = true;

    private void initViews() {
        View rootView = View.inflate(activity, R.layout.layout_confirm_dialog, null);
        confirmButton = rootView.findViewById(R.id.button_confirm);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        titleText = rootView.findViewById(R.id.title_text);
        messageText = rootView.findViewById(R.id.message_text);
        divider = rootView.findViewById(R.id.divider);

        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(rootView);
        // Order matters: on the platform Dialog, turning on canceled-on-touch-outside also makes
        // it cancelable, so setCancelable runs afterwards to keep the default of false. A
        // non-cancelable Dialog closes neither on an outside touch nor on the back key.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);

        // throttleFirst passes the first click in each 300 ms window and drops the rest, so a
        // double tap fires one callback.
        RxView.clicks(cancelButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClicked);
        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);
    }

    private void onCancelClicked(Object v) {
        // The dialog is dismissed first, so the listener runs with it already closed.
        dialog.dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClicked(Object v) {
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

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * 对话框是否可以被取消, 默认为false
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    /**
     * 点击区域外Dialog是否消失
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Passing true also makes the platform Dialog cancelable, while the cancelable field keeps
        // its old value.
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface ConfirmDialogListener {
        void confirm();

        void cancel();
    }

    /**
     * 无message的版本
     * show the dialog
     */
    public void showSimple(String message, String cancel, String confirm) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // The text goes into the title view and the message view is hidden; button visibility is
        // left as the last showFull call set it.
        messageText.setVisibility(View.GONE);
        titleText.setText(message);
        cancelButton.setText(cancel);
        confirmButton.setText(confirm);
    }

    /**
     * 全部的版本
     * show the dialog
     */
    public void showFull(String title, String message, String cancel, String confirm) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        titleText.setText(title);
        messageText.setText(message);
        cancelButton.setText(cancel);
        confirmButton.setText(confirm);
        // Empty or null button text hides that button, and hiding cancel also hides the divider;
        // for example, showFull(t, m, "", "OK") leaves a single confirm button with no divider.
        if (TextUtils.isEmpty(cancel)) {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(confirm)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
    }
}
