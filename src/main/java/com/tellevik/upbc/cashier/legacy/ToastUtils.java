/*
 * Shows long toasts one at a time: a single static field tracks the last toast, and each new
 * message cancels the previous one before showing its own. Calls off the main thread are sent to
 * the Activity's UI thread when the context allows it.
 */
package com.tellevik.upbc.cashier.legacy;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils
{
    private static Toast lastToast = null;

    private static void showToast(Context context, String message)
    {
        // Cancelling first stops long toasts from queueing up, so only the newest message stays on
        // screen.
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        lastToast.show();
    }

    /**
     * Shows a long toast; off the main thread this only works for an Activity context.
     */
    public static void showMessage(final Context context, final String message) {
        // A null context or an empty message is ignored silently, and no toast is created.
        if (null == context) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if(Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, message);
        } else {
            if(context instanceof Activity) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(context, message);
                    }
                });
            }
        }
    }
}
