/*
 * Connects the three view fields of QualificationSelCompanyActivity to views found by id under a
 * root view, and clears them again in unbind.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class QualificationSelCompanyActivity_ViewBinding implements Unbinder {
  private QualificationSelCompanyActivity target;

  public QualificationSelCompanyActivity_ViewBinding(QualificationSelCompanyActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QualificationSelCompanyActivity target = this.target;
    // unbind works only once: it nulls target first, so a second call throws instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
  }
}
