/*
 * Connects MyAgencyCertificationFragment's RecyclerView field to the view with id recyclerView in
 * the inflated layout, and clears it in unbind. The lookup raises an error naming the field when
 * the view is missing or is not a RecyclerView.
 */
package com.gy.app.ui.fragment.myagency;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class MyAgencyCertificationFragment_ViewBinding implements Unbinder {
    private MyAgencyCertificationFragment target;

    public MyAgencyCertificationFragment_ViewBinding(MyAgencyCertificationFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAgencyCertificationFragment target = this.target;
        // unbind works once per instance; after target is cleared, a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
