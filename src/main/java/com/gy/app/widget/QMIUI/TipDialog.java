/*
 * Builds a dialog whose content is the dark rounded vertical box made by createBox. Builder fills
 * the box with an optional icon, either a spinner or a white text glyph, followed by an optional
 * message. CustomBuilder inflates a given layout into the same box instead. Both set the box as
 * content at wrap-content size, so the dialog fits what it holds.
 */
package com.gy.app.widget.QMIUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gy.app.R;

/**
 * 提示框 (after QMUI's tip dialog): a dark rounded box with an icon and/or a short text, or with a
 * custom layout. Icons are drawn from text glyphs, so no image resources are needed.
 */
public class TipDialog extends Dialog {
    /**
     * Any other nonzero value still draws a glyph, the "!" one.
     */
    public static final int ICON_TYPE_NOTHING = 0;
    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;

    public TipDialog(Context context) {
        super(context, R.style.DialogStyle);
        // The back key can still cancel, since setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The rounded dark box every tip is drawn in.
     */
    private static LinearLayout createBox(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Sizes are in dp: 20dp padding, at least 120dp wide and 12dp corners. The colour is black
        // at alpha 0xCC, about 80% opaque.
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * density);
        box.setBackground(background);
        return box;
    }

    /**
     * Collects the icon type and text; nothing is built until create, and each create makes a new
     * dialog.
     */
    public static class Builder {
        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            LinearLayout box = createBox(context);
            // The icon comes first and the message second; LOADING gives a platform ProgressBar
            // and NOTHING gives no icon.
            if (iconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(context));
            } else if (iconType != ICON_TYPE_NOTHING) {
                TextView icon = new TextView(context);
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                icon.setGravity(Gravity.CENTER);
                icon.setText(iconType == ICON_TYPE_SUCCESS ? "✓" : iconType == ICON_TYPE_FAIL ? "✕" : "!");
                box.addView(icon);
            }
            // A null or empty tip word adds no message. With neither icon nor text the box is
            // empty but keeps its padding and 120dp minimum width.
            if (!TextUtils.isEmpty(tipWord)) {
                TextView message = new TextView(context);
                // The id lets the message view be found on the dialog with findViewById.
                message.setId(R.id.message);
                message.setTextColor(Color.WHITE);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                message.setGravity(Gravity.CENTER);
                message.setText(tipWord);
                // The 10dp gap appears only when an icon sits above: SUCCESS with text gets it,
                // NOTHING with text does not.
                if (box.getChildCount() > 0) {
                    message.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
                }
                box.addView(message);
            }
            dialog.setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }

    /**
     * A tip box around a custom layout (e.g. R.layout.tipdialog_custom with a TextView message).
     */
    public static class CustomBuilder {
        private final Context context;
        /**
         * Stays 0 until setContent is called, and 0 is not a layout id, so setContent must come
         * before create.
         */
        private int contentLayoutId;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public CustomBuilder setContent(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            LinearLayout box = createBox(context);
            // With attachToRoot true, the inflated views go straight into the box, which supplies
            // the layout params for the layout's root.
            LayoutInflater.from(context).inflate(contentLayoutId, box, true);
            dialog.setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
