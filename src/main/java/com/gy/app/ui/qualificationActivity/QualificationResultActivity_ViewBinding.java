/*
 * Looks up each view that QualificationResultActivity uses by id in the given root and assigns it
 * to the matching field; Utils.findRequiredViewAsType fails, naming the field, if any of the seven
 * views is missing or has the wrong type. unbind sets all seven fields back to null.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class QualificationResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind call.
     */
    private QualificationResultActivity target;

    public QualificationResultActivity_ViewBinding(QualificationResultActivity target, View source) {
        this.target = target;

        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvResultShow = Utils.findRequiredViewAsType(source, R.id.iv_result_show, "field 'mIvResultShow'", ImageView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mTvConfirmFirst = Utils.findRequiredViewAsType(source, R.id.tv_confirm_first, "field 'mTvConfirmFirst'", TextView.class);
        target.mTvConfirmSecond = Utils.findRequiredViewAsType(source, R.id.tv_confirm_second, "field 'mTvConfirmSecond'", TextView.class);
    }

    @Override
    public void unbind() {
        QualificationResultActivity target = this.target;
        // Because target is nulled right after this check, unbind works once and any later call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mLlLeft = null;
        target.mTvTitle = null;
        target.mIvResultShow = null;
        target.mTvResult = null;
        target.mTvReason = null;
        target.mTvConfirmFirst = null;
        target.mTvConfirmSecond = null;
    }
}
