/*
 * Binds product review rows with the reviewer name, the comment, the time, a read-only star rating
 * and a nested three-column photo grid. The name is the masked form when the review hides the
 * name. For each row, convert copies the media URLs into a new list and builds a fresh
 * ProductEvaluatePhotoListAdapter over it. It then passes both to setupPhotoList, which configures
 * the nested RecyclerView so that tapping a photo opens ImageListDetailsActivity at that photo's
 * index.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.ProductEvaluateBean;
import com.gy.app.ui.ImageListDetailsActivity;
import com.gy.app.util.GridSpacingItemDecoration;
import com.gy.app.util.StringUtils;
import com.gy.app.widget.andratingbar.AndRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ProductEvaluateListAdapter extends BaseQuickAdapter<ProductEvaluateBean.ResultsDTO, BaseViewHolder> {


    private Context context;

    public ProductEvaluateListAdapter(int layoutResId, @Nullable List<ProductEvaluateBean.ResultsDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Runs on every bind and replaces the layout manager and the adapter each time, so a recycled
     * row's grid shows only the current review's photos.
     */
    private void setupPhotoList(RecyclerView recyclerView,
                                ProductEvaluatePhotoListAdapter adapter,
                                List<String> imageList) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is turned off so that the outer list handles scroll gestures that start
        // on the photo grid.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // 只在 ItemDecoration 为空时添加
        if (recyclerView.getItemDecorationCount() == 0) {
            // The count guard matters because recycled rows reuse the same nested RecyclerView;
            // without it each bind would add another spacing decoration and the gaps would keep
            // growing. The first argument, 3, matches the grid's span count.
            recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(3, 8, 8)
            );
        }
        recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.iv_picture);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position passed in indexes imageList directly, because the photo adapter was
                // built over that same list; for example, tapping the third photo opens the viewer
                // at index 2.
                ImageListDetailsActivity.start(context, imageList, i);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductEvaluateBean.ResultsDTO item) {

        TextView name = helper.getView(R.id.tv_pop_name);
        TextView date = helper.getView(R.id.tv_date);
        TextView evaluateText = helper.getView(R.id.tv_evaluate_text);
        AndRatingBar rating = helper.getView(R.id.rb_rating);
        RecyclerView imageList = helper.getView(R.id.rv_image_list);

        // getPrincipal() must return a non-null object, because both branches call a method on it.
        if (item.isHideName()) {
            name.setText(StringUtils.dashIfNull(item.getPrincipal().getHideFirstName()));
        } else {
            name.setText(StringUtils.dashIfNull(item.getPrincipal().getName()));
        }

        evaluateText.setText(item.getComment());
        date.setText(item.getTime());
        if (!TextUtils.isEmpty(item.getStar())) {
            rating.setVisibility(View.VISIBLE);
            // The star value must be an integer string: "4" shows four stars, while "4.5" or "abc"
            // makes Integer.parseInt throw NumberFormatException.
            rating.setRating(Integer.parseInt(item.getStar()));
        } else {
            // The branch above makes the bar visible again, so a recycled row hidden once shows
            // the stars of the next item that has them.
            rating.setVisibility(View.GONE);
        }
        // Setting this on every bind makes the bar only display the rating and ignore touches.
        rating.setIsIndicator(true);


        /**
         * 添加数据到展示图片的集合
         */
        List<String> imgList = new ArrayList<>();
        // A null media list yields an empty list, so the grid shows no photos instead of the
        // previous row's.
        if (item.getMediaList() != null) {
            for (int i = 0; i < item.getMediaList().size(); i++) {
                imgList.add(item.getMediaList().get(i).getUrl());
            }
        }
        // A new adapter for each bind keeps each row's photos and click positions tied to its own
        // URL list.
        ProductEvaluatePhotoListAdapter adapter = new ProductEvaluatePhotoListAdapter(R.layout.item_photolist_product_evaluate, imgList, context);
        setupPhotoList(imageList, adapter, imgList);
    }
}
