/*
 * Fills the three view fields of SelectPaymentDialog.ViewHolder (cancel icon, recycler view and
 * confirm text) from the dialog's root view, and clears them on unbind; ButterKnife.bind in the
 * holder finds this class by name. Each lookup throws when its id is missing from the layout or
 * the view has another type.
 */
package com.gy.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SelectPaymentDialog$ViewHolder_ViewBinding implements Unbinder {
    private SelectPaymentDialog.ViewHolder target;

    public SelectPaymentDialog$ViewHolder_ViewBinding(SelectPaymentDialog.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView
                .class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPaymentDialog.ViewHolder target = this.target;
        // unbind works only once; after target is cleared, a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCancel = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
    }
}
