/*
 * Finds the ll_left, tv_title and tv_back_home views of a QualificationSubActivity under a root
 * view and stores them in its fields; unbind nulls those fields.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class QualificationSubActivity_ViewBinding implements Unbinder {
  private QualificationSubActivity target;

  public QualificationSubActivity_ViewBinding(QualificationSubActivity target, View source) {
    this.target = target;

    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
  }

  @Override
  public void unbind() {
    QualificationSubActivity target = this.target;
    // A second unbind throws, because the first one cleared target before resetting the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mTvBackHome = null;
  }
}
