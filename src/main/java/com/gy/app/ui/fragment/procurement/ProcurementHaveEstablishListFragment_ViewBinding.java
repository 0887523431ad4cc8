/*
 * Fills the fragment's recyclerView and smartRefreshLayout fields with views looked up by id in
 * the given source view, and clears them again on unbind.
 */
package com.gy.app.ui.fragment.procurement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProcurementHaveEstablishListFragment_ViewBinding implements Unbinder {
    private ProcurementHaveEstablishListFragment target;

    public ProcurementHaveEstablishListFragment_ViewBinding(ProcurementHaveEstablishListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view is not of the requested
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProcurementHaveEstablishListFragment target = this.target;
        // unbind works once; target is nulled here, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
