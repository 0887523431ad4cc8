/*
 * Shows a list of image addresses full screen in a swipeable pager, starting at a chosen image.
 * The static start method packs the list and the start position into the Intent. initView copies
 * the list into the urls field, which the inner pager adapter reads live for its page count and
 * each page's image. initData clamps the start position and selects that page, and a page-change
 * listener keeps the "n/total" label in step as the user swipes. Tapping any image or the close
 * icon finishes the activity.
 */
package com.gy.app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 查看大图：全屏左右滑动浏览图片列表，从点击的那张开始
 */
@InjectLayout(R.layout.activity_imagelist_details)
public class ImageListDetailsActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * Filled once from the "urls" extra in initView; the adapter's page count and each page's URL
     * come from this list, so it must be filled before pages are built.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * 打开大图列表
     *
     * @param urls     图片地址，相对路径（拼接 siteUrl）或完整的 http(s) 地址
     * @param position 首先展示的图片
     */
    public static void start(Context context, List<String> urls, int position) {
        // The list is copied into a new ArrayList because putStringArrayListExtra takes an
        // ArrayList, whatever List type the caller passed.
        Intent intent = new Intent(context, ImageListDetailsActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        List<String> list = getIntent().getStringArrayListExtra("urls");
        if (list != null) {
            // A missing extra leaves the list empty, so the pager shows no pages and showIndex
            // writes an empty label.
            urls.addAll(list);
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
    }

    @Override
    protected void initData() {
        int position = getIntent().getIntExtra("position", 0);
        // Out-of-range positions fall back to the first image; for example position 5 with 3 URLs,
        // or -1, both become 0.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        // Passing false jumps straight to the page without the scroll animation.
        mViewPager.setCurrentItem(position, false);
        // The label is set directly here rather than left to the page-change listener.
        showIndex(position);
    }

    @Override
    protected void initEvent() {
        RxView.clicks(mIvClose).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> finish());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 0 of 3 shows "1/3" and page 2 shows "3/3".
        mTvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * 相对路径拼接站点地址，完整地址原样使用
     */
    static String fullUrl(String url) {
        // A null entry loads the shared missing-product image address instead.
        if (url == null) {
            return ApiUrls.missingProductImageUrl;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Example: "img/a.jpg" becomes ApiUrls.siteUrl followed by "img/a.jpg", with no separator
        // added.
        return ApiUrls.siteUrl + url;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key only when they are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The tag holds the same resolved URL that is passed to Glide below.
            imageView.setTag(fullUrl(urls.get(position)));
            // Glide is bound to the activity, and a failed load shows the missing_product_image
            // drawable in place of the photo.
            Glide.with(ImageListDetailsActivity.this).load(fullUrl(urls.get(position)))
                    .error(R.mipmap.missing_product_image).into(imageView);
            // 点击图片关闭
            imageView.setOnClickListener(v -> finish());
            // Each page fills the pager and is removed again in destroyItem, so only the pages the
            // pager keeps alive exist at once.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
