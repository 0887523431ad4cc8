/*
 * Fills ForgetPswActivity's @BindView fields. The constructor finds each view by id under source,
 * checks that it has the declared type and stores it in the activity's package-private field.
 * unbind sets all those fields back to null. The text passed with each lookup names the field for
 * the error raised when a view is missing or has the wrong type. The binding keeps its own
 * reference to the activity and clears it first in unbind, so a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ForgetPswActivity target;

    public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
        this.target = target;

        // Lookups run in field order. If one lookup throws, the constructor stops and the later
        // fields stay unset, so every id listed here must exist in the activity's layout with a
        // matching type.
        target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtPhoneCode'", EditText.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mEtSettingPassword = Utils.findRequiredViewAsType(source, R.id.et_setting_password, "field 'mEtSettingPassword'", EditText.class);
        target.mTvSettingNote = Utils.findRequiredViewAsType(source, R.id.tv_setting_note, "field 'mTvSettingNote'", TextView.class);
        target.mIvPasswordEyes = Utils.findRequiredViewAsType(source, R.id.iv_password_eyes, "field 'mIvPasswordEyes'", ImageView.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
        target.mTvConfirmNote = Utils.findRequiredViewAsType(source, R.id.tv_confirm_note, "field 'mTvConfirmNote'", TextView.class);
        target.mIvConfirmPasswordEyes = Utils.findRequiredViewAsType(source, R.id.iv_confirm_password_eyes, "field 'mIvConfirmPasswordEyes'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the guard above catches any repeat call
        // even though the nulling below repeats nothing harmful.
        this.target = null;

        target.mTvLeftText = null;
        target.mLlLeft = null;
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtPhoneCode = null;
        target.mTvGetCode = null;
        target.mTvSubmit = null;
        target.mEtSettingPassword = null;
        target.mTvSettingNote = null;
        target.mIvPasswordEyes = null;
        target.mEtConfirmPassword = null;
        target.mTvConfirmNote = null;
        target.mIvConfirmPasswordEyes = null;

    }
}
