/*
 * Connects the activity's view fields to views in its layout by id, and clears them again. The
 * constructor looks up each of the thirteen ids under source; findRequiredViewAsType throws
 * IllegalStateException, naming the field, if a view is missing or has another type. unbind sets
 * every field to null and can succeed once only.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.gy.app.widget.TitleEditView;

public class QualificationBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private QualificationBasicInfoActivity target;

  public QualificationBasicInfoActivity_ViewBinding(QualificationBasicInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup searches under source, so the layout must already be inflated before this runs.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlBusinessType = Utils.findRequiredViewAsType(source, R.id.ll_business_type, "field 'mLlBusinessType'", TitleEditView.class);
    target.mLlBusinessName = Utils.findRequiredViewAsType(source, R.id.ll_business_name, "field 'mLlBusinessName'", TitleEditView.class);
    target.mLlCompanyPlace = Utils.findRequiredViewAsType(source, R.id.ll_company_place, "field 'mLlCompanyPlace'", TitleEditView.class);
    target.mLlDeleteAddress = Utils.findRequiredViewAsType(source, R.id.ll_delete_address, "field 'mLlDeleteAddress'", TitleEditView.class);
    target.mLlContactPeople = Utils.findRequiredViewAsType(source, R.id.ll_contact_people, "field 'mLlContactPeople'", TitleEditView.class);
    target.mLlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mLlContactPhone'", TitleEditView.class);
    target.mLlIntentionOwner = Utils.findRequiredViewAsType(source, R.id.ll_intention_owner, "field 'mLlIntentionOwner'", TitleEditView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLlAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'mLlAgree'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    QualificationBasicInfoActivity target = this.target;
    // A second unbind finds no target and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are no longer held
    // through it.
    target.mLlLeft = null;
    target.mTvTitle = null;
    target.mLlBusinessType = null;
    target.mLlBusinessName = null;
    target.mLlCompanyPlace = null;
    target.mLlDeleteAddress = null;
    target.mLlContactPeople = null;
    target.mLlContactPhone = null;
    target.mLlIntentionOwner = null;
    target.mTvSelect = null;
    target.mTvNotice = null;
    target.mLlAgree = null;
    target.mTvConfirm = null;
  }
}
