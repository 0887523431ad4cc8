/*
 * Builds a centred loading dialog through the static create factory, with an optional message
 * under an animated icon. The icon's frame animation is started whenever the window's focus
 * changes.
 */
package com.gy.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gy.app.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog create(Context context, CharSequence loading) {

        LoadingDialog dialog = new LoadingDialog(context, com.gy.app.R.style.DialogStyle);
        dialog.setTitle("");
        dialog.setContentView(com.gy.app.R.layout.layout_loading_dialog);
        // A null or empty message hides the text view, leaving only the icon.
        if (TextUtils.isEmpty(loading)) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.message).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.message)).setText(loading);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = dialog.getWindow().getAttributes();
        mLayoutParams.gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Lightly dims what lies behind the dialog; 0 means no dimming and 1 means fully black.
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The animation starts here rather than in create, because a frame animation started
        // before its view is in a window may not run. The img_loading background must be an
        // AnimationDrawable or the cast fails, and start has no effect while the animation is
        // already running.
        ImageView loadingIcon = findViewById(com.gy.app.R.id.img_loading);
        AnimationDrawable animationDrawable =
                (AnimationDrawable) loadingIcon.getBackground();
        animationDrawable.start();
    }
}
