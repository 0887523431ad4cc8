package com.gy.app.widget;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the views of the need-more dialog; each field is filled by the matching binding class and
 * cleared again on unbind.
 */
class NeedMoreDialog$ViewHolder {
    @BindView(2131231129)
    ImageView mIvCancel;
    @BindView(2131231117)
    ImageView mIvAdd;
    @BindView(2131231168)
    ImageView mIvReduce;
    @BindView(2131230985)
    EditText mEtRemark;
    @BindView(2131231301)
    LinearLayout mLlNum;
    @BindView(2131232023)
    TextView mTvNeedCategory;
    @BindView(2131232046)
    TextView mTvPackingSize;
    @BindView(2131232050)
    TextView mTvPlaceOfOrigin;
    @BindView(2131232031)
    TextView mTvNum;
    @BindView(2131232073)
    TextView mTvRemarkCount;
    @BindView(2131232094)
    TextView mTvSubmit;
}
