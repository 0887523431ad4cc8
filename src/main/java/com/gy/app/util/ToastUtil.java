/*
 * Shows a centred custom toast from any thread by reusing one static Toast. The first call
 * inflates and styles the layout. Later calls only replace the message text and show the same
 * Toast again. Calls made off the main thread are posted to the application's main handler, and
 * every call uses the application instance as context.
 */
package com.gy.app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gy.app.R;
import com.gy.app.global.MyApplication;

public class ToastUtil {

    private static Toast toast;

    private static void showToast(Context context, String message) {
        try {
            // The Toast and its view are built once, with the application context passed from
            // show. Every later message goes through the cached view.
            if (toast == null) {
                toast = new Toast(context);
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_toast_customer, null);
                TextView tv = v.findViewById(R.id.message);
                tv.setText(message);
                tv.setTextColor(context.getResources().getColor(R.color.color_white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(v);
                toast.show();
            } else {
                // If the message view cannot be found, nothing is shown. Exceptions are swallowed,
                // so a failure shows no toast and reports nothing.
                View view = toast.getView();
                TextView tv = view.findViewById(R.id.message);
                if (tv != null) {
                    tv.setText(message);
                    toast.show();
                }
            }
        } catch (Exception e) {
        }
    }

    public static void show(String message) {
        // The main thread is recognised by its thread name, "main".
        if ("main".equals(Thread.currentThread().getName())) {
            showToast(MyApplication.getInstance(), message);
        } else {
            MyApplication.mainHandler.post(() -> showToast(MyApplication.getInstance(), message));
        }
    }


}
