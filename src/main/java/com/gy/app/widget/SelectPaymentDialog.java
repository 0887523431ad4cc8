/*
 * Lets the user choose a payment type in a bottom dialog and confirm it. show copies the given
 * types into a list shared with SelectPaymentAdapter, preselects an item by display name and
 * attaches credits only to the credit type, then refreshes and shows. Tapping an item only moves
 * the selection. The confirm button closes the dialog and passes the first selected type to the
 * PaymentListener, while the cancel icon just closes it.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.SelectPaymentAdapter;
import com.gy.app.bean.shoppingcart.SubmitMultiOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择支付方式弹框
 */
public class SelectPaymentDialog {
    private Context context;

    private Dialog dialog;

    private ViewHolder viewHolder;
    private SelectPaymentAdapter adapter;

    private List<SubmitMultiOrderBean.PaymentTypes> paymentTypes = new ArrayList<>();

    private PaymentListener listener;

    public SelectPaymentDialog(Activity activity) {
        context = activity;
        initView();
    }

    private void initRecyclerView() {
        adapter = new SelectPaymentAdapter(R.layout.item_select_payment, paymentTypes, context);
        viewHolder.mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_payment, null);
        viewHolder = new ViewHolder(view);

        dialog = new BottomDialog(context, R.style.dialog, view);

        RxView.clicks(viewHolder.mIvCancel)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCancelClick(o));

        RxView.clicks(viewHolder.mTvConfirm)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));

        initRecyclerView();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared before the tapped one is set, so at most one type is selected; the
        // dialog stays open until confirm or cancel.
        Stream.of(paymentTypes).forEach(type -> type.setSelect(false));
        paymentTypes.get(position).setSelect(true);
        this.adapter.notifyDataSetChanged();
    }

    private void onCancelClick(Object o) {
        dismiss();
    }

    private void onConfirmClick(Object o) {
        dismiss();
        // findFirst takes the first type whose getSelect is true. If none is selected, for example
        // when no display name matched in show and no item was tapped, the listener is not called.
        Optional<SubmitMultiOrderBean.PaymentTypes> result = Stream.of(paymentTypes).filter(SubmitMultiOrderBean.PaymentTypes::getSelect).findFirst();

        if (result.isPresent() && listener != null) {
            listener.onSelected(result.get());
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * name must not be null, since equals is called on it. The list items are the caller's
     * objects, so their select and credits fields change in place.
     */
    public void show(String name, String credits, List<SubmitMultiOrderBean.PaymentTypes> list, PaymentListener listener) {
        paymentTypes.clear();
        paymentTypes.addAll(list);
        this.listener = listener;
        for (int i = 0; i < paymentTypes.size(); i++) {
            if (name.equals(paymentTypes.get(i).getDisplayName())) {
                paymentTypes.get(i).setSelect(true);
            } else {
                paymentTypes.get(i).setSelect(false);
            }
            // Only the item with code CREDITTYPE gets credits, and only when credits is non-empty.
            // Every other item, and the credit item when credits is null or empty, gets an empty
            // string, so no value from an earlier show remains. For example, credits "100" sets
            // "100" on that item and "" on the rest.
            if ("CREDITTYPE".equals(paymentTypes.get(i).getCode()) && !TextUtils.isEmpty(credits)) {
                paymentTypes.get(i).setCredits(credits);
            } else {
                paymentTypes.get(i).setCredits("");
            }
        }
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView mIvCancel;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_confirm)
        TextView mTvConfirm;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    public interface PaymentListener {
        void onSelected(SubmitMultiOrderBean.PaymentTypes selected);
    }
}
