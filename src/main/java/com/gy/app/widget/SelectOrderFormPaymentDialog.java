package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.SelectOrderFormPaymentAdapter;
import com.gy.app.bean.OrderFormPaymentModesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单变更支付方式弹框
 */
public class SelectOrderFormPaymentDialog {
    private Context context;
    private Dialog dialog;
    private SelectOrderFormPaymentDialog$ViewHolder viewHolder;
    private SelectOrderFormPaymentAdapter adapter;
    private List<OrderFormPaymentModesBean> paymentModes = new ArrayList<>();
    private PaymentListener listener;

    public SelectOrderFormPaymentDialog(Activity activity) {
        context = activity;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_order_form_payment, null);
        viewHolder = new SelectOrderFormPaymentDialog$ViewHolder();
        ButterKnife.bind(viewHolder, view);
        dialog = new BottomDialog(context, R.style.dialog, view);

        RxView.clicks(viewHolder.mIvCancel).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> dismiss());
        RxView.clicks(viewHolder.mTvConfirm).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(o -> onConfirmClick());

        // the adapter leaves its row layout to the user
        adapter = new SelectOrderFormPaymentAdapter() {
            @NonNull
            @Override
            protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createBaseViewHolder(parent, R.layout.item_select_payment);
            }
        };
        adapter.setNewInstance(paymentModes);
        viewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.mRecyclerView.setAdapter(adapter);
        // 点选只改变选中项，确认时才回调
        adapter.setOnItemClickListener((a, v, position) -> {
            Stream.of(paymentModes).forEach(mode -> mode.setSelect(false));
            paymentModes.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
    }

    private void onConfirmClick() {
        dismiss();
        Optional<OrderFormPaymentModesBean> result = Stream.of(paymentModes).filter(OrderFormPaymentModesBean::getSelect).findFirst();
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
     * code 为订单当前的支付方式，列表里与之相同的一项预先选中
     */
    public void show(String code, List<OrderFormPaymentModesBean> list, PaymentListener listener) {
        this.listener = listener;
        paymentModes.clear();
        paymentModes.addAll(list);
        for (OrderFormPaymentModesBean mode : paymentModes) {
            mode.setSelect(code != null && code.equals(mode.getCode()));
        }
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    public interface PaymentListener {
        void onSelected(OrderFormPaymentModesBean selected);
    }
}
