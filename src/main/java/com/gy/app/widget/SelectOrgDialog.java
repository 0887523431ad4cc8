/*
 * Lets the user pick one organization from a list in a bottom dialog and reports the pick through
 * a Listener. The orgs list is one instance shared with OrgAdapter. show therefore refills it in
 * place, marks the item whose code matches the given name, and refreshes the adapter before
 * showing. Tapping an item makes it the only selected one, closes the dialog, then calls onDismiss
 * and onSelected; the cancel icon calls onDismiss and closes with no selection.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.OrgAdapter;
import com.gy.app.bean.SelectOrgListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectOrgDialog {
    private Context context;
    private Dialog dialog;

    private ViewHolder viewHolder;
    private OrgAdapter adapter;

    private List<SelectOrgListBean.ListBean> orgs = new ArrayList<>();

    private Listener listener;

    public SelectOrgDialog(Activity activity) {
        context = activity;
        initView();
    }

    private void initRecyclerView() {
        adapter = new OrgAdapter(R.layout.item_org, orgs, context);
        viewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_org, null);
        viewHolder = new ViewHolder(view);
        dialog = new BottomDialog(context, R.style.dialog, view);

        RxView.clicks(viewHolder.mIvCancel)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCancelClick(o));

        initRecyclerView();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared before one is set, so exactly one item ends up selected; for
        // example, tapping position 2 of three leaves only the third marked.
        Stream.of(orgs).forEach(orgsBean -> orgsBean.setSelect(false));
        orgs.get(position).setSelect(true);
        this.adapter.notifyDataSetChanged();
        dismiss();
        if (listener != null) {
            // onDismiss is sent before onSelected, so a listener learns of the close first and
            // receives the chosen bean second.
            listener.onDismiss();
            listener.onSelected(orgs.get(position));
        }
    }

    private void onCancelClick(Object o) {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(String name, List<SelectOrgListBean.ListBean> list, Listener listener) {
        // clear and addAll keep the same list object the adapter holds, so notifyDataSetChanged
        // sees the new items. The beans are the caller's own objects, so setSelect changes them
        // too.
        orgs.clear();
        orgs.addAll(list);
        this.listener = listener;
        // name must not be null, because equals is called on it. It is compared with each item's
        // code, so a name that matches no code leaves nothing selected.
        Stream.of(orgs).forEach(item -> item.setSelect(name.equals(item.getCode())));
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView mIvCancel;
        @BindView(R.id.rv_org)
        RecyclerView mRecyclerView;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    public interface Listener {
        void onDismiss();

        void onSelected(SelectOrgListBean.ListBean bean);
    }
}
