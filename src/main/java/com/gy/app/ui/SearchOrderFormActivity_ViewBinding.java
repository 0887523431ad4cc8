/*
 * Connects SearchOrderFormActivity's sixteen @BindView fields to views in a given root. The
 * constructor looks up each view by id, checks its type and assigns it to the matching field of
 * the target. unbind reverses this by setting every one of those fields to null. The target
 * reference is dropped on the first unbind, so a second call fails instead of running twice.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchOrderFormActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it to detect a repeat
     * call.
     */
    private SearchOrderFormActivity target;

    public SearchOrderFormActivity_ViewBinding(SearchOrderFormActivity searchOrderFormActivity, View view) {
        this.target = searchOrderFormActivity;
        // findRequiredViewAsType fails if the id is absent from the view tree or the view is not
        // of the given class. The quoted field name is used in that failure message.
        searchOrderFormActivity.tvLeftText = Utils.findRequiredViewAsType(view, R.id.tv_leftText, "field 'tvLeftText'", TextView.class);
        searchOrderFormActivity.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        searchOrderFormActivity.ivStartTime = Utils.findRequiredViewAsType(view, R.id.iv_startTime, "field 'ivStartTime'", ImageView.class);
        searchOrderFormActivity.ivEndTime = Utils.findRequiredViewAsType(view, R.id.iv_endTime, "field 'ivEndTime'", ImageView.class);
        searchOrderFormActivity.llLeft = Utils.findRequiredViewAsType(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        searchOrderFormActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        searchOrderFormActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        searchOrderFormActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchOrderFormActivity.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        searchOrderFormActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        searchOrderFormActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        searchOrderFormActivity.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        searchOrderFormActivity.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        searchOrderFormActivity.llBtnSearch = Utils.findRequiredViewAsType(view, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
        searchOrderFormActivity.llSelectUser = Utils.findRequiredViewAsType(view, R.id.ll_select_user, "field 'llSelectUser'", LinearLayout.class);
        searchOrderFormActivity.tvSelectUser = Utils.findRequiredViewAsType(view, R.id.tv_select_user, "field 'tvSelectUser'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchOrderFormActivity searchOrderFormActivity = this.target;
        // A second unbind throws here because target was set to null on the first call.
        if (searchOrderFormActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;
        // Every field assigned in the constructor is cleared here, so views from the released
        // hierarchy are no longer referenced through these fields.
        searchOrderFormActivity.tvLeftText = null;
        searchOrderFormActivity.ivLeft = null;
        searchOrderFormActivity.ivStartTime = null;
        searchOrderFormActivity.ivEndTime = null;
        searchOrderFormActivity.llLeft = null;
        searchOrderFormActivity.tvTitle = null;
        searchOrderFormActivity.toolbar = null;
        searchOrderFormActivity.etSearch = null;
        searchOrderFormActivity.ivDelete = null;
        searchOrderFormActivity.recyclerView = null;
        searchOrderFormActivity.smartRefreshLayout = null;
        searchOrderFormActivity.tvStartTime = null;
        searchOrderFormActivity.tvEndTime = null;
        searchOrderFormActivity.llBtnSearch = null;
        searchOrderFormActivity.llSelectUser = null;
        searchOrderFormActivity.tvSelectUser = null;
    }
}
