/*
 * Wraps a reusable three-button message dialog whose views and click streams are set up once in
 * the constructor. Each show call then replaces the title, body, confirm label and callback.
 * Cancel just closes the dialog. The action button closes it and logs out through LogoutHelper
 * with the host activity. Confirm closes it and notifies the current Callback if one was given.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

public class MessageDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView confirmButton;
    private TextView actionButton;
    private TextView cancelButton;
    private TextView titleView;
    private TextView contentView;
    private Callback listener;

    public MessageDialog(Activity context) {
        this.activity = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_message, null);
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_cancel);
        actionButton = view.findViewById(R.id.tv_action);

        titleView = view.findViewById(R.id.consumption_text);
        contentView = view.findViewById(R.id.content);

        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);

        // throttleFirst passes the first click and drops further clicks on the same button for 300
        // ms, so a quick double tap runs the handler once.
        RxView.clicks(cancelButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCancelClick(o));

        RxView.clicks(actionButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onActionClick(o));

        RxView.clicks(confirmButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));
    }

    private void onCancelClick(Object o) {
        dialog.dismiss();
    }

    private void onActionClick(Object o) {
        dialog.dismiss();
        LogoutHelper.logout(activity);
    }

    private void onConfirmClick(Object o) {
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

    public void show(String title, String content, String confirmText, Callback listener) {
        // A dialog that is already visible is closed first, so a second show call replaces its
        // texts and callback instead of layering a new show on top.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The callback is overwritten on every show; passing null makes confirm only close the
        // dialog.
        this.listener = listener;
        dialog.show();
        titleView.setText(title);
        contentView.setText(content);
        confirmButton.setText(confirmText);
    }

    public interface Callback {
        void confirm();
    }
}
