/*
 * Holds one loading dialog and one tip dialog per helper. showMessageTip and showSuccessTip each
 * replace tipDialog with a newly built TipDialog and, when asked, schedule dismissDelayed for 1500
 * ms. dismissDelayed closes whichever tip is current once the RxJava timer fires. dismissDialog
 * handles only the protected loading dialog.
 */
package com.gy.app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.gy.app.R;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.widget.LoadingDialog;
import com.gy.app.widget.QMIUI.TipDialog;

import java.util.concurrent.TimeUnit;

public class LoadingTipHelper {
    protected LoadingDialog dialog;
    private TipDialog tipDialog;

    public void dismissDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that exists but is
        // hidden keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void dismissDelayed(int time) {
        // After time ms, the tip current at that moment is closed. If a newer tip has replaced the
        // first, the newer one is closed instead. The Disposable is not kept.
        Observable.timer(time, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                // Cleared even when the tip was already closed, so a later timer never touches a
                // stale dialog.
                tipDialog = null;
            }
        });
    }

    public void showMessageTip(String info, Activity activity, boolean autoDismiss) {
        if (activity == null) {
            return;
        }
        try {
            // The message view is looked up in the created dialog by id. Any exception while
            // building or showing is caught and printed, so the tip just does not appear.
            TipDialog.CustomBuilder builder = new TipDialog.CustomBuilder(activity);
            builder.setContent(R.layout.tipdialog_custom);
            tipDialog = builder.create();
            TextView tvInfo = tipDialog.findViewById(R.id.message);
            tvInfo.setText(info);
            tipDialog.show();
            if (autoDismiss) {
                dismissDelayed(1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSuccessTip(String info, Activity activity, boolean autoDismiss) {
        if (activity == null) {
            return;
        }
        // Empty or null text falls back to the default success wording.
        if (TextUtils.isEmpty(info)) {
            info = "发送成功";
        }
        try {
            TipDialog.Builder builder = new TipDialog.Builder(activity);
            builder.setIconType(2);
            builder.setTipWord(info);
            tipDialog = builder.create();
            tipDialog.show();
            if (autoDismiss) {
                dismissDelayed(1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
