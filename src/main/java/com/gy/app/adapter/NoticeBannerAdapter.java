/*
 * Adapts a list of notices to a Banner ticker. onCreateHolder inflates one item_notice_banner page
 * stretched to fill the pager, and onBindView writes the notice's title into that page's TextView.
 */
package com.gy.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.bean.NoticeByUserBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页滚动公告: one notice title per page of the vertical ticker.
 */
public class NoticeBannerAdapter extends BannerAdapter<NoticeByUserBean, NoticeBannerAdapter.NoticeHolder> {

    public NoticeBannerAdapter(List<NoticeByUserBean> mDatas) {
        super(mDatas);
        // the ticker shows the caller's list, which HomeFragment refills in place before notifyDataSetChanged
        this.mDatas = mDatas;
    }

    @Override
    public NoticeHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner adds the page to its pager itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_banner, parent, false);
        // Banner pages must fill the pager
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new NoticeHolder(view);
    }

    @Override
    public void onBindView(NoticeHolder holder, NoticeByUserBean data, int position, int size) {
        // Only the title is shown, and position and size go unused, so pages differ only in their
        // text.
        holder.title.setText(data.getTitle());
    }

    public static class NoticeHolder extends RecyclerView.ViewHolder {
        TextView title;

        public NoticeHolder(View view) {
            super(view);
            // The view is looked up once when the holder is made, so binding only sets text.
            title = view.findViewById(R.id.tv_notice_title);
        }
    }
}
