/*
 * Plain holder of eleven view fields, each tagged with the layout id it maps to. Nothing here
 * assigns them, so they stay null until NeedMoreDialog$ViewHolder_ViewBinding fills them from an
 * inflated view, and its unbind sets them back to null.
 */
package com.gy.app.widget;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.gy.app.R;

class NeedMoreDialog$ViewHolder {
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_reduce)
    ImageView mIvReduce;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_num)
    LinearLayout mLlNum;
    @BindView(R.id.tv_need_category)
    TextView mTvNeedCategory;
    @BindView(R.id.tv_packing_size)
    TextView mTvPackingSize;
    @BindView(R.id.tv_place_of_origin)
    TextView mTvPlaceOfOrigin;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_remark_count)
    TextView mTvRemarkCount;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
}
