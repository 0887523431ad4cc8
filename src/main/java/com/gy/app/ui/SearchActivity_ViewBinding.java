/*
 * Connects SearchActivity's ten view fields to views found by id under a source view, and clears
 * them again on unbind.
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
import com.gy.app.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder
{
	private SearchActivity target;

	/**
	 * Each lookup requires the view to exist with the given type; the quoted field name is used in
	 * the error raised when it does not.
	 */
	public SearchActivity_ViewBinding(SearchActivity target, View source)
	{
		this.target = target;

		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
		target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
		target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
		target.mIvDeleteHistory = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'mIvDeleteHistory'", ImageView.class);
		target.mFlowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'mFlowHistory'", FlowLayout.class);
		target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
		target.mFlowHotSell = Utils.findRequiredViewAsType(source, R.id.flow_hotsell, "field 'mFlowHotSell'", FlowLayout.class);
		target.mLlHotSell = Utils.findRequiredViewAsType(source, R.id.ll_hotsell, "field 'mLlHotSell'", LinearLayout.class);
		target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
	}

	@Override
	public void unbind()
	{
		// Copying the target to a local lets the field be nulled first, so a second unbind finds
		// null and throws instead of clearing twice.
		SearchActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		// Fields are nulled so the activity holds no view references after unbinding.
		target.mEtSearch = null;
		target.mIvDelete = null;
		target.mTvCancel = null;
		target.mIvDeleteHistory = null;
		target.mFlowHistory = null;
		target.mLlHistory = null;
		target.mFlowHotSell = null;
		target.mLlHotSell = null;
		target.mLlLeft = null;
		target.mTvTitle = null;
	}
}
