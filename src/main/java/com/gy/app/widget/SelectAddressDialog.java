/*
 * Wraps a BottomDialog that lists delivery addresses, lets one be marked and reports it to a
 * listener on confirm. The constructor inflates the layout, binds the holder, wires throttled
 * cancel and confirm taps and attaches the adapter. show then loads the list, preselects an entry
 * by id and opens the dialog. The selection lives in each address's select flag, which show and
 * item taps write and confirm reads, all on the shared addresses list.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.gy.app.adapter.SelectAddressAdapter;
import com.gy.app.bean.shoppingcart.DeliveryAddressesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectAddressDialog {
    private Context context;
    private SelectAddressAdapter adapter;
    /**
     * The same list instance serves the dialog's whole life. show and item clicks change it in
     * place and then notify the adapter that was given it.
     */
    private List<DeliveryAddressesBean> addresses = new ArrayList<>();
    private Dialog dialog;
    private ViewHolder viewHolder;

    private AddressSelectListener listener;

    public SelectAddressDialog(Activity ctx) {
        context = ctx;
        initView();
    }

    private void initAdapter() {
        adapter = new SelectAddressAdapter(R.layout.item_select_address, addresses, context);
        viewHolder.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_address, null);
        // The holder must exist before the clicks are wired and before initAdapter sets the
        // recycler's adapter.
        viewHolder = new ViewHolder(view);
        dialog = new BottomDialog(context, R.style.dialog_bottom_full, view);

        // throttleFirst keeps only the first tap in each 300 ms window, so a quick double tap does
        // not dismiss or confirm twice.
        RxView.clicks(viewHolder.mIvCancel).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClick);


        RxView.clicks(viewHolder.mTvConfirm).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick);

        initAdapter();
    }

    /**
     * Keeps a single selection: every flag is cleared before the tapped row is set, then the whole
     * list is redrawn.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
         Stream.of(addresses).forEach(o -> o.setSelect(false));
        addresses.get(position).setSelect(true);
        this.adapter.notifyDataSetChanged();
    }

    private void onCancelClick(Object o) {
        dismiss();
    }

    private void onConfirmClick(Object o) {
        // Dismisses first, then reports the first address whose flag is set. If none is set, the
        // listener is not called.
        dismiss();
        Optional<DeliveryAddressesBean> result =
                Stream.of(addresses)
                        .filter(DeliveryAddressesBean::isSelect)
                        .findFirst();
        if (result.isPresent()) {
            DeliveryAddressesBean selectedAddr = result.get();
            if (listener != null) {
                listener.onAddressSelected(selectedAddr);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * curAddrId must not be null, since equals is called on it. Only an address whose id equals it
     * is marked, so an id that matches no address leaves every entry unselected. The given
     * listener replaces any earlier one.
     */
    public void show(String curAddrId,
                     List<DeliveryAddressesBean> newAddresses,
                     AddressSelectListener listener) {
        addresses.clear();
        addresses.addAll(newAddresses);

        this.listener = listener;

        Stream.of(addresses)
                .forEach(o -> o.setSelect(curAddrId.equals(o.getId())));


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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AddressSelectListener {
        void onAddressSelected(DeliveryAddressesBean newAddress);
    }
}
