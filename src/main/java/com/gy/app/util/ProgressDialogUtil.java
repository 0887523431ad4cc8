/*
 * Keeps at most one horizontal ProgressDialog in a static field: showDialog replaces any open one,
 * setDialogProgress updates it and closes it when full, and dismissDialog closes it.
 */
package com.gy.app.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void setDialogProgress(int progress) {
        if (dialog == null) {
            return;
        }

        dialog.setProgress(progress);
        // For example, with max 100, setting 100 closes the dialog and clears the field, so later
        // updates are ignored.
        if (dialog.getProgress() >= dialog.getMax()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SuppressLint("NewApi")
    public static void showDialog(Context context, String message, boolean showProgress) {
        dismissDialog();

        if (dialog == null) {
            dialog = new ProgressDialog(context);

            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The back key cannot close it, so it stays until dismissDialog is called or progress
            // reaches max.
            dialog.setCancelable(false);
            if (showProgress) {
                dialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }

        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }

        dialog.show();
    }
}
