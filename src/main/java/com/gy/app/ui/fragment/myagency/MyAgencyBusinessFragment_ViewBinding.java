/*
 * Connects MyAgencyBusinessFragment's single RecyclerView field to the view with id recyclerView
 * in the inflated layout, and nulls it again in unbind. The lookup raises an error naming the
 * field if the view is missing or is not a RecyclerView.
 */
package com.gy.app.ui.fragment.myagency;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class MyAgencyBusinessFragment_ViewBinding implements Unbinder {
    private MyAgencyBusinessFragment target;

    public MyAgencyBusinessFragment_ViewBinding(MyAgencyBusinessFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAgencyBusinessFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
