/*
 * Provides a reusable prompt with a title, a cancel button, an optional confirm button and a close
 * icon, built once in the constructor and filled in on each show. Cancel and confirm close the
 * dialog and then call the matching OptionListener method if a listener is set. The close icon
 * only closes it, and touches outside the dialog do not close it.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

public class NoticeDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView titleView;
    private OptionListener listener;
    private View divider;
    private ImageView closeIcon;

    public NoticeDialog(Activity context) {
        this.activity = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_notice, null);
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_notice_cancel);
        titleView = view.findViewById(R.id.title);
        divider = view.findViewById(R.id.divider);
        closeIcon = view.findViewById(R.id.iv_cancel);

        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        // Each button stream is throttled to its first click per 300 ms, so a double tap cannot
        // run the handler twice.
        RxView.clicks(cancelButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClick);

        RxView.clicks(confirmButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick);

        RxView.clicks(closeIcon)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCloseClick);
    }

    private void onCancelClick(Object o) {
        dialog.dismiss();

        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(Object o) {
        dialog.dismiss();

        if (listener != null) {
            listener.confirm();
        }
    }

    private void onCloseClick(Object o) {
        dialog.dismiss();
    }

    public void show(String title, String cancelText, String confirmText, OptionListener listener) {
        // The listener is replaced on every call, so callbacks go to whoever made the latest show
        // call.
        this.listener = listener;
        dialog.show();
        titleView.setText(title);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        // An empty or null confirmText hides both the confirm button and its divider, leaving a
        // single-button dialog; for example, show("t", "OK", "", l) shows only the cancel button.
        // Any non-empty text makes both visible again, undoing an earlier hide.
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    public interface OptionListener {
        void confirm();

        void onCancel();
    }
}
