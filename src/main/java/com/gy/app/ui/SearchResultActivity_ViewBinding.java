/*
 * Connects twenty-three view fields of SearchResultActivity to views in a given root. The
 * constructor looks up each view by its resource id, checks it against the expected class and
 * assigns it to the activity field named in the quoted message. unbind releases the same set of
 * fields by setting each to null. target doubles as a guard: the first unbind clears it, and any
 * later unbind throws. The field names do not always match the ids; for example, the view with id
 * smartRefreshLayout goes into mRefreshLayout.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; a null value marks the binding as
     * already released.
     */
    private SearchResultActivity target;

    /**
     * Every lookup is required: a missing id or a view of another class makes
     * findRequiredViewAsType fail, so the layout must contain all twenty-three ids.
     */
    public SearchResultActivity_ViewBinding(SearchResultActivity searchResultActivity, View view) {
        this.target = searchResultActivity;
        // The quoted text names the field for the failure message only; the assignment itself is
        // what links the view.
        searchResultActivity.mLlLeft = Utils.findRequiredViewAsType(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
        searchResultActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        searchResultActivity.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        searchResultActivity.mIvDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        searchResultActivity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        searchResultActivity.mLlSearchNoData = Utils.findRequiredViewAsType(view, R.id.ll_search_no_data, "field 'mLlSearchNoData'", LinearLayout.class);
        searchResultActivity.mLlFilter = Utils.findRequiredViewAsType(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        searchResultActivity.mTvSale = Utils.findRequiredViewAsType(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
        searchResultActivity.mIvScan = Utils.findRequiredViewAsType(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        searchResultActivity.mIvShop = Utils.findRequiredViewAsType(view, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
        searchResultActivity.mTvFilter = Utils.findRequiredViewAsType(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        searchResultActivity.mRlFilter = Utils.findRequiredViewAsType(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
        searchResultActivity.mIvSelectItem = Utils.findRequiredViewAsType(view, R.id.iv_select_item, "field 'mIvSelectItem'", ImageView.class);
        searchResultActivity.mRlSale = Utils.findRequiredViewAsType(view, R.id.rl_sale, "field 'mRlSale'", RelativeLayout.class);
        // The id recyclerView binds to mRecyclerView, and the id smartRefreshLayout further down
        // binds to mRefreshLayout.
        searchResultActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        searchResultActivity.mIvBackTop = Utils.findRequiredViewAsType(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
        searchResultActivity.mLlSearchData = Utils.findRequiredViewAsType(view, R.id.ll_search_data, "field 'mLlSearchData'", LinearLayout.class);
        searchResultActivity.mRlShop = Utils.findRequiredViewAsType(view, R.id.rl_shop, "field 'mRlShop'", RelativeLayout.class);
        searchResultActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        searchResultActivity.mLlEtSearch = Utils.findRequiredViewAsType(view, R.id.ll_et_search, "field 'mLlEtSearch'", LinearLayout.class);
        searchResultActivity.mIvFilter = Utils.findRequiredViewAsType(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        searchResultActivity.mTvDefault = Utils.findRequiredViewAsType(view, R.id.tv_default, "field 'mTvDefault'", TextView.class);
        searchResultActivity.mRlDefault = Utils.findRequiredViewAsType(view, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity searchResultActivity = this.target;
        // Reached on any unbind after the first, because the first call nulls target.
        if (searchResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means the binding stops referencing the activity even
        // though the activity keeps this method's local copy until it returns.
        this.target = null;
        // Each field set in the constructor is nulled here, in the same order, so the activity no
        // longer references views from the released hierarchy.
        searchResultActivity.mLlLeft = null;
        searchResultActivity.mTvTitle = null;
        searchResultActivity.mEtSearch = null;
        searchResultActivity.mIvDelete = null;
        searchResultActivity.mTvPhone = null;
        searchResultActivity.mLlSearchNoData = null;
        searchResultActivity.mLlFilter = null;
        searchResultActivity.mTvSale = null;
        searchResultActivity.mIvScan = null;
        searchResultActivity.mIvShop = null;
        searchResultActivity.mTvFilter = null;
        searchResultActivity.mRlFilter = null;
        searchResultActivity.mIvSelectItem = null;
        searchResultActivity.mRlSale = null;
        searchResultActivity.mRecyclerView = null;
        searchResultActivity.mIvBackTop = null;
        searchResultActivity.mLlSearchData = null;
        searchResultActivity.mRlShop = null;
        searchResultActivity.mRefreshLayout = null;
        searchResultActivity.mLlEtSearch = null;
        searchResultActivity.mIvFilter = null;
        searchResultActivity.mTvDefault = null;
        searchResultActivity.mRlDefault = null;
    }
}
