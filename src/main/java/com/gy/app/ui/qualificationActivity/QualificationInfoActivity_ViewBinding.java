/*
 * Finds each view that QualificationInfoActivity uses by id in the given root and assigns it to
 * the matching field; Utils.findRequiredViewAsType fails with the quoted field name when a view is
 * missing or has the wrong type. unbind later sets those fields back to null so the activity no
 * longer holds them.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class QualificationInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private QualificationInfoActivity target;

    public QualificationInfoActivity_ViewBinding(QualificationInfoActivity target, View source) {
        this.target = target;

        target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvPreviousStep = Utils.findRequiredViewAsType(source, R.id.tv_previousStep, "field 'mTvPreviousStep'", TextView.class);
        target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_nextStep, "field 'mTvNextStep'", TextView.class);
    }

    @Override
    public void unbind() {
        QualificationInfoActivity target = this.target;
        // Clearing target right after the check makes a second unbind call throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlLeft = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvPreviousStep = null;
        target.mTvNextStep = null;
    }
}
