/*
 * Connects QualificationBusinessInfoActivity to its layout. The constructor looks up, inside the
 * given root view, each view that the activity's bound fields need and assigns it to that field.
 * unbind drops every one of those references again. The constructor must run before the activity
 * touches any of those fields, and unbind may run only once, since a second call throws.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.gy.app.widget.TitleEditView;

public class QualificationBusinessInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already released.
   */
  private QualificationBusinessInfoActivity target;

  public QualificationBusinessInfoActivity_ViewBinding(QualificationBusinessInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the named type. A missing or mismatched view
    // fails at once with an error that names the field from the quoted text, so a layout change
    // shows up here rather than as a later null access.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
    target.mLlCreditCode = Utils.findRequiredViewAsType(source, R.id.ll_credit_code, "field 'mLlCreditCode'", TitleEditView.class);
    target.mLlValidityCreditData = Utils.findRequiredViewAsType(source, R.id.ll_validity_credit_data, "field 'mLlValidityCreditData'", TitleEditView.class);
    target.mIvIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'mIvIdCardPositive'", ImageView.class);
    target.mIvIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse'", ImageView.class);
    target.mLlValidityIDData = Utils.findRequiredViewAsType(source, R.id.ll_validity_ID_data, "field 'mLlValidityIDData'", TitleEditView.class);
    target.mLlIdCardCode = Utils.findRequiredViewAsType(source, R.id.ll_id_card_code, "field 'mLlIdCardCode'", TitleEditView.class);
    target.mTvPreviousStep = Utils.findRequiredViewAsType(source, R.id.tv_previous_step, "field 'mTvPreviousStep'", TextView.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    target.mRlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rl_business_license, "field 'mRlBusinessLicense'", RelativeLayout.class);
    target.mIvDeleteBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_delete_business_license, "field 'mIvDeleteBusinessLicense'", ImageView.class);
    target.mIvDeleteIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_delete_id_card_positive, "field 'mIvDeleteIdCardPositive'", ImageView.class);
    target.mIvDeleteIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_delete_id_card_reverse, "field 'mIvDeleteIdCardReverse'", ImageView.class);
    target.mRlIdCardPositive = Utils.findRequiredViewAsType(source, R.id.rl_id_card_positive, "field 'mRlIdCardPositive'", RelativeLayout.class);
    target.mRlIdCardReverse = Utils.findRequiredViewAsType(source, R.id.rl_id_card_reverse, "field 'mRlIdCardReverse'", RelativeLayout.class);
    target.mIvBusinessLicenseCamera = Utils.findRequiredViewAsType(source, R.id.iv_business_license_camera, "field 'mIvBusinessLicenseCamera'", ImageView.class);
    target.mIvIdCardPositiveCamera = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_camera, "field 'mIvIdCardPositiveCamera'", ImageView.class);
    target.mIvIdCardReverseCamera = Utils.findRequiredViewAsType(source, R.id.iv_id_card_reverse_camera, "field 'mIvIdCardReverseCamera'", ImageView.class);
  }

  @Override
  public void unbind() {
    QualificationBusinessInfoActivity target = this.target;
    // A second unbind hits this check, because the reference is cleared just below, before any
    // field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object still exists. After
    // this, any handler that reads one of these fields gets null.
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mIvBusinessLicense = null;
    target.mLlCreditCode = null;
    target.mLlValidityCreditData = null;
    target.mIvIdCardPositive = null;
    target.mIvIdCardReverse = null;
    target.mLlValidityIDData = null;
    target.mLlIdCardCode = null;
    target.mTvPreviousStep = null;
    target.mTvNextStep = null;
    target.mRlBusinessLicense = null;
    target.mIvDeleteBusinessLicense = null;
    target.mIvDeleteIdCardPositive = null;
    target.mIvDeleteIdCardReverse = null;
    target.mRlIdCardPositive = null;
    target.mRlIdCardReverse = null;
    target.mIvBusinessLicenseCamera = null;
    target.mIvIdCardPositiveCamera = null;
    target.mIvIdCardReverseCamera = null;
  }
}
