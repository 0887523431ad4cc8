/*
 * Fills ChildIdUpdateActivity's @BindView fields. The constructor finds each view by id under
 * source, checks that it has the declared type and stores it in the activity's package-private
 * field. unbind sets all those fields back to null. The text passed with each lookup names the
 * field for the error raised when a view is missing or has the wrong type. The binding keeps its
 * own reference to the activity and clears it first in unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ChildIdUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ChildIdUpdateActivity target;

    public ChildIdUpdateActivity_ViewBinding(ChildIdUpdateActivity target, View source) {
        this.target = target;

        // Lookups run in field order. If one lookup throws, the constructor stops and the later
        // fields stay unset.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", CheckBox.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", CheckBox.class);
        target.tvBtnAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm, "field 'tvBtnAffirm'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    }

    @Override
    public void unbind() {
        ChildIdUpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeftText = null;
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.radio1 = null;
        target.radio2 = null;
        target.tvBtnAffirm = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvEmail = null;

    }
}
