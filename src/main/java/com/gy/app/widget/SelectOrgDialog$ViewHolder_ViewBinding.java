/*
 * Fills the two view fields of SelectOrgDialog.ViewHolder from a root view and clears them again
 * on unbind; ButterKnife.bind in that holder finds this class by its name. Each lookup throws if
 * its id is missing or the view has another type.
 */
package com.gy.app.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class SelectOrgDialog$ViewHolder_ViewBinding implements Unbinder {
    private SelectOrgDialog.ViewHolder target;

    public SelectOrgDialog$ViewHolder_ViewBinding(SelectOrgDialog.ViewHolder target, View source) {
        this.target = target;

        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectOrgDialog.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCancel = null;
        target.mRecyclerView = null;
    }
}
