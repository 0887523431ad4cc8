/*
 * Builds a full-width drop-down PopupWindow that lists three fixed sort options, each a
 * SearchPopWindowBean that starts unselected. Tapping an option makes it the only selected one,
 * refreshes the adapter and closes the popup.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.annimon.stream.Stream;
import com.gy.app.R;
import com.gy.app.adapter.SearchPopupWindowAdapter;
import com.gy.app.bean.SearchPopWindowBean;

import java.util.ArrayList;
import java.util.List;

public class SortPopupWindow {
    private Context context;
    private PopupWindow popupWindow;

    private RecyclerView recyclerView;
    private SearchPopupWindowAdapter adapter;

    private List<SearchPopWindowBean> sortItems = new ArrayList<>();

    public SortPopupWindow(Activity activity, View header) {
        context = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_result_popup_window, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The width matches the parent and the height wraps the content, except where the
        // showAsDropDown override changes the height.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                // On API level 24 only, and only with a non-null anchor, the height becomes the
                // screen height minus the bottom of the anchor's visible rectangle. For example, a
                // 1920-pixel screen with an anchor ending at 400 gives a 1520-pixel popup that
                // fills the space below it. On other versions the window keeps the height it
                // already has.
                if (Build.VERSION.SDK_INT == 24) {
                    if (anchor != null) {
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);
                        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                        this.setHeight(h);
                    }
                }
                super.showAsDropDown(anchor);
            }
        };

        sortItems.add(new SearchPopWindowBean("默认", false));
        sortItems.add(new SearchPopWindowBean("销量", false));
        sortItems.add(new SearchPopWindowBean("库存", false));

        // The adapter receives the same sortItems list, so changing flags in onItemClick takes
        // effect once notifyDataSetChanged runs.
        adapter = new SearchPopupWindowAdapter(R.layout.item_search_popup_window, sortItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Stream.of(sortItems).forEach(item -> item.setSelect(false));
        sortItems.get(position).setSelect(true);
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
