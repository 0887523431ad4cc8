/*
 * Shows a paged, pull-to-refresh list of notices fetched from the notice list endpoint. The
 * pageType argument given to newInstance decides whether each response contributes its supplier
 * part or its gpc part. initData builds the adapter over the notices list and starts the first
 * load. Refresh calls loadNotices(true), which restarts at page 0, and load-more calls
 * loadNotices(false). Each successful response is kept in noticeBean, and appendNotices copies its
 * results into notices and advances page, so the next request asks for the following page. Tapping
 * a row opens NoticeDetailActivity with that notice's pk.
 */
package com.gy.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.scwang.smart.refresh.header.ClassicsHeader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.NoticeAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.NoticeBean;
import com.gy.app.bean.NoticeResponseBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.NoticeDetailActivity;
import com.gy.app.util.ClickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private NoticeAdapter noticeAdapter;
    /**
     * The adapter is built over this list, so appendNotices changes it in place and then notifies
     * the adapter, and onNoticeItemClick indexes it by adapter position.
     */
    private List<NoticeBean.ResultsBean> notices = new ArrayList<>();

    /**
     * 页面类型（pageType=1:供应商公告/其他:gpc 公告）
     */
    private int pageType;
    /**
     * Zero-based page index sent as a string in the request body. For example, the first load
     * sends "0" and a success makes it 1, so the first load-more sends "1".
     */
    private int page = 0;
    private Activity activity;
    /**
     * Holds the last page received for the chosen pageType; loadNotices compares its pagination
     * total with notices.size() to decide whether another page exists.
     */
    private NoticeBean noticeBean;

    @Override
    protected void initData() {
        // getInt returns 0 when the key is absent, and 0 takes the gpc branch in onSuccess.
        pageType = getArguments().getInt("pageType");

        initRefresh();
        noticeAdapter = new NoticeAdapter(R.layout.item_notice, notices);
        // The empty view is inflated with the RecyclerView as parent only for layout params
        // (attach is false); the adapter shows it while notices is empty.
        View inflate = getLayoutInflater().inflate(R.layout.layout_empty_view, mRecyclerView, false);
        noticeAdapter.setEmptyView(inflate);
        mRecyclerView.setAdapter(noticeAdapter);

        // initRefresh and loadNotices both use activity, which is assigned in initView.
        loadNotices(true);
    }

    @Override
    protected void initEvent() {
        this.noticeAdapter.setOnItemClickListener(this::onNoticeItemClick);
    }

    private void onNoticeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickUtil.canClick() is false the tap is dropped and no detail screen opens.
        if (!ClickUtil.canClick()) { return; }

        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("notice_pk", notices.get(position).getPk());
        startActivity(intent);
    }

    public static NoticeFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        activity = getActivity();
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }


    /**
     * Does nothing when the response held no results, so page is not advanced and the rows already
     * shown stay. With clear true (a reload) the old rows are replaced by the first page;
     * otherwise the new page is added after them.
     */
    private void appendNotices(Boolean clear) {
        if (noticeBean == null || noticeBean.getResults() == null) {
            return;
        }

        if (clear) {
            this.notices.clear();
        }

        this.notices.addAll(noticeBean.getResults());
        this.noticeAdapter.notifyDataSetChanged();
        page++;
    }

    /**
     * A reload resets page to 0 and re-enables load-more. A load-more stops early once every
     * result is on screen. For example, with a total of 25 and 20 rows loaded, a request is sent;
     * with 25 loaded, finishLoadMoreWithNoMoreData is called and no request is made.
     */
    private void loadNotices(Boolean reload) {
        if (reload) {
            this.page = 0;
            this.mRefreshLayout.setNoMoreData(false);
        } else {
            if (noticeBean != null && noticeBean.getPagination() != null &&
                    this.notices.size() >= noticeBean.getPagination().getTotalNumberOfResults()) {
                this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }


        // The body carries only the page number, read at call time, so a reload sends "0".
        Map body = new HashMap();
        body.put("page", String.valueOf(page));

        // The emitted 1 only starts the chain; ActivityTransformer ties it to the hosting
        // BaseActivity, and flatMap swaps it for the network request.
        Observable.just(1)
                .compose(new ActivityTransformer<>((BaseActivity) activity))
                .flatMap(i -> requestNotices(body, i)).subscribe(new ResponseObserver<ResponseBean<NoticeResponseBean>>((BaseActivity) activity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Both finish calls run because either a refresh or a load-more may be in progress
                // when the request fails.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(ResponseBean<NoticeResponseBean> responseBean) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                // Only one of the two notice groups in the response is used, chosen by pageType.
                if (pageType == 1) {
                    noticeBean = responseBean.datas.getSupplier();
                } else {
                    noticeBean = responseBean.datas.getGpc();
                }

                // reload is captured from the enclosing call, so a refresh clears the list and a
                // load-more appends to it.
                appendNotices(reload);
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNotices(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNotices(false);
            }
        });
    }

    /**
     * The TypeToken gives ApiClient the full generic type ResponseBean<NoticeResponseBean>, so the
     * response can be parsed into it; param is posted to noticeListUrl.
     */
    private ObservableSource requestNotices(Map param, Integer pageIndex) {
        Type type = new TypeToken<ResponseBean<NoticeResponseBean>>() {
        }.getType();
        return new ApiClient<>().postWithLog(ApiUrls.noticeListUrl, param, type);

    }
}
