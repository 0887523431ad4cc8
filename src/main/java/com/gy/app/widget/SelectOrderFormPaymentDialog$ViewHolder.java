/*
 * Holder of three view fields tagged with their layout ids, left null until
 * SelectOrderFormPaymentDialog$ViewHolder_ViewBinding assigns them.
 */
package com.gy.app.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gy.app.R;

class SelectOrderFormPaymentDialog$ViewHolder {
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
}
