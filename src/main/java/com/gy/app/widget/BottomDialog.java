/*
 * Wraps a caller-built view in a Dialog pinned to the bottom of the screen, spanning the full
 * width and as tall as its content, with the BottomDialogAnim window animation.
 */
package com.gy.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gy.app.R;

public class BottomDialog extends Dialog {


    public BottomDialog(Context context, int themeResId, View view) {
        super(context, themeResId);
        setContentView(view);
        // Only outside touches are disabled here; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
