/*
 * Binds and releases the three views of a SelectOrderFormPaymentDialog$ViewHolder. The constructor
 * finds the cancel image, the recycler view and the confirm text in source, and throws if any of
 * them is missing or of another type. unbind clears the reference and the fields once, and throws
 * if it is called again.
 */
package com.gy.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SelectOrderFormPaymentDialog$ViewHolder_ViewBinding implements Unbinder {
    private SelectOrderFormPaymentDialog$ViewHolder target;

    public SelectOrderFormPaymentDialog$ViewHolder_ViewBinding(SelectOrderFormPaymentDialog$ViewHolder target,
            View source) {
    this.target = target;
        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectOrderFormPaymentDialog$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means a repeated unbind hits the null check above.
        this.target = null;
        target.mIvCancel = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
    }
}
