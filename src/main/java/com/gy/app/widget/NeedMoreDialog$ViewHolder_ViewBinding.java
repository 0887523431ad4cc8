/*
 * Fills the fields of a NeedMoreDialog$ViewHolder from an inflated view hierarchy and later
 * releases them. The constructor looks up all eleven ids in the given source view and assigns each
 * result to its field. unbind then drops both the holder reference and every field. The two calls
 * pair up once: after unbind the binding holds no target, and calling unbind again throws.
 */
package com.gy.app.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class NeedMoreDialog$ViewHolder_ViewBinding implements Unbinder {
    private NeedMoreDialog$ViewHolder target;

    /**
     * Each lookup throws, using the quoted field description in its message, when the id is absent
     * from source or the view is not of the requested class. The layout must therefore contain all
     * eleven views with matching types. The lookups are independent, so their order does not
     * matter.
     */
    public NeedMoreDialog$ViewHolder_ViewBinding(NeedMoreDialog$ViewHolder target, View source) {
        this.target = target;
        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        target.mTvNeedCategory = Utils.findRequiredViewAsType(source, R.id.tv_need_category, "field 'mTvNeedCategory'", TextView.class);
        target.mTvPackingSize = Utils.findRequiredViewAsType(source, R.id.tv_packing_size, "field 'mTvPackingSize'", TextView.class);
        target.mTvPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.tv_place_of_origin, "field 'mTvPlaceOfOrigin'", TextView.class);
        target.mIvReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'mLlNum'", LinearLayout.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_remark_count, "field 'mTvRemarkCount'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local and checking it for null makes unbind one-shot: a second
        // call finds the field already cleared and throws instead of passing silently.
        NeedMoreDialog$ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference and then each field means the holder no longer keeps the views
        // reachable once unbind returns.
        this.target = null;
        target.mIvCancel = null;
        target.mTvNeedCategory = null;
        target.mTvPackingSize = null;
        target.mTvPlaceOfOrigin = null;
        target.mIvReduce = null;
        target.mTvNum = null;
        target.mIvAdd = null;
        target.mLlNum = null;
        target.mEtRemark = null;
        target.mTvRemarkCount = null;
        target.mTvSubmit = null;
    }
}
