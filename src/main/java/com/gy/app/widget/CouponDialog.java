/*
 * Builds a coupon prompt once, in the constructor, from a fixed count and an optional listener,
 * and shows it when asked. The close icon only closes the dialog. The use and refuse buttons close
 * it first and then report onUse or onCancel, but only when a listener was given.
 */
package com.gy.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.app.R;

public class CouponDialog {
    private Context context;
    private Dialog dialog;
    private int count;
    private CouponListener listener;

    public CouponDialog(Context context, int count, CouponListener listener) {
        this.context = context;
        this.count = count;
        this.listener = listener;
        // The dialog and its click handlers exist only after initView, so show relies on
        // construction having finished; the count shown is fixed here and cannot change later.
        initView();
    }

    private void initView() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_coupon);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvCount = dialog.findViewById(R.id.tv_count);
        tvCount.setText("你有" + count + "张优惠券待领取");

        dialog.findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onUse();
                }
            }
        });

        dialog.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void show() {
        // The guard keeps repeated show calls from showing an already visible dialog a second
        // time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface CouponListener {
        void onUse();

        void onCancel();
    }
}
