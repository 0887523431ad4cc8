/*
 * Finds the six toolbar views of YSFActivity's layout by id, checks their classes and assigns them
 * to the activity's fields; unbind undoes this. Any missing or wrongly typed view makes the
 * constructor throw. unbind clears its stored target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class YSFActivity_ViewBinding implements Unbinder {
    private YSFActivity target;

    public YSFActivity_ViewBinding(YSFActivity target, View source) {
        this.target = target;

        // Lookups run in order; if one throws, the fields assigned before it stay set and the
        // constructor does not finish.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        YSFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeftText = null;
        target.ivLeft = null;
        target.iv_right = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.toolbar = null;
    }
}
