package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

/**
 * 缺货登记弹框：需求品类、包装规格、产地，需求数量（至少 1），备注（带字数）
 */
public class NeedMoreDialog {
    private static final int MAX_REMARK = 200;

    private Context context;
    private Dialog dialog;
    private NeedMoreDialog$ViewHolder viewHolder;
    private int num = 1;
    private NeedMoreListener listener;

    public NeedMoreDialog(Activity activity) {
        context = activity;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_need_more, null);
        viewHolder = new NeedMoreDialog$ViewHolder();
        ButterKnife.bind(viewHolder, view);
        dialog = new BottomDialog(context, R.style.dialog, view);

        RxView.clicks(viewHolder.mIvCancel).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> dismiss());
        RxView.clicks(viewHolder.mIvReduce).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> setNum(num - 1));
        RxView.clicks(viewHolder.mIvAdd).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> setNum(num + 1));
        RxView.clicks(viewHolder.mTvSubmit).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> onSubmitClick());
        viewHolder.mEtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > MAX_REMARK) {
                    s.delete(MAX_REMARK, s.length());
                }
                viewHolder.mTvRemarkCount.setText(s.length() + "/" + MAX_REMARK);
            }
        });
    }

    private void setNum(int value) {
        num = Math.max(1, value);
        viewHolder.mTvNum.setText(String.valueOf(num));
    }

    private void onSubmitClick() {
        dismiss();
        if (listener != null) {
            listener.onSubmit(num, viewHolder.mEtRemark.getText().toString());
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示商品的需求信息，数量从 1 开始、备注清空
     */
    public void show(String needCategory, String packingSize, String placeOfOrigin, NeedMoreListener listener) {
        this.listener = listener;
        viewHolder.mTvNeedCategory.setText(needCategory);
        viewHolder.mTvPackingSize.setText(packingSize);
        viewHolder.mTvPlaceOfOrigin.setText(placeOfOrigin);
        viewHolder.mEtRemark.setText("");
        viewHolder.mTvRemarkCount.setText("0/" + MAX_REMARK);
        setNum(1);
        dialog.show();
    }

    public interface NeedMoreListener {
        void onSubmit(int num, String remark);
    }
}
