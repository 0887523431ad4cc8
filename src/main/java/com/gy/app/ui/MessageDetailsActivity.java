/*
 * Lists one type of message, given by the "title" and "messageTypeCode" extras, in a paged list
 * with pull-to-refresh and load-more. loadMessages PUTs the type and the pageIndex field as JSON
 * and appends the returned rows to messageList, which the adapter shows. Refresh resets pageIndex
 * to 0 so the next reply replaces the rows, and each non-empty page moves pageIndex forward for
 * the next load-more. "SALES" messages use a different adapter from the other types, and tapping a
 * row opens its title, content and link in MessageContentActivity.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.adapter.MessageDetailsAdapter;
import com.gy.app.adapter.MessageDetailsAdapterOther;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MessageDetailsBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 某一类消息的列表 (extras "title", "messageTypeCode" from MessageCenterActivity); a row opens MessageContentActivity.
 */
@InjectLayout(R.layout.activity_message_details)
public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Sent with every page request, and read once in initView to choose the adapter.
     */
    private String messageTypeCode;

    //数据集合
    private List<MessageDetailsBean.MessageResult> messageList;

    // 优惠促销带图片, 其它类型不带
    private BaseQuickAdapter<MessageDetailsBean.MessageResult, BaseViewHolder> adapter;

    //当前页面
    private int pageIndex = 0;

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        messageTypeCode = getIntent().getStringExtra("messageTypeCode");
        messageList = new ArrayList<>();
        // Only the exact code "SALES" picks MessageDetailsAdapter; any other value, null included,
        // uses MessageDetailsAdapterOther.
        if ("SALES".equals(messageTypeCode)) {
            adapter = new MessageDetailsAdapter(this, messageList);
        } else {
            adapter = new MessageDetailsAdapterOther(this, messageList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A tap opens the message only when ClickUtil.canClick() returns true.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ClickUtil.canClick()) {
                openMessage(messageList.get(position));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the coming reply clear the list before adding rows.
                pageIndex = 0;
                loadMessages();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever page pageIndex holds after the last non-empty reply.
                loadMessages();
            }
        });
    }

    @Override
    protected void initData() {
        loadMessages();
    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
    }

    private void onBackClick(Object o) {
        finish();
    }

    private void openMessage(MessageDetailsBean.MessageResult message) {
        Intent intent = new Intent(this, MessageContentActivity.class);
        intent.putExtra("title", message.getTitle());
        intent.putExtra("content", message.getContent());
        intent.putExtra("link", message.getLink());
        startActivity(intent);
    }

    /**
     * The integer from the trigger is not used; the map is sent as the JSON body of a PUT.
     */
    private ObservableSource requestMessages(Map<String, String> param, Integer integer) {
        return new ApiClient<ResponseBean<MessageDetailsBean>>()
                .putBody(ApiUrls.messageListUrl, new Gson().toJson(param), new TypeToken<ResponseBean<MessageDetailsBean>>() {
                }.getType());
    }

    /**
     * 加载一页消息; page 0 replaces the rows
     */
    private void loadMessages() {
        Map<String, String> map = new HashMap<>();
        map.put("messageTypeCode", messageTypeCode);
        // The page number is sent as a string, for example "0" for the first page.
        map.put("page", String.valueOf(pageIndex));
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> requestMessages(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<MessageDetailsBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<MessageDetailsBean> response) {
                        // One callback serves both refresh and load-more, so both indicators are
                        // stopped.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A reply with no datas is treated like an empty page.
                        List<MessageDetailsBean.MessageResult> results = response.datas == null
                                ? null : response.datas.getResults();
                        // Clearing only on page 0 lets a refresh replace the list while load-more
                        // appends to it.
                        if (pageIndex == 0) {
                            messageList.clear();
                        }
                        // pageIndex advances only for a non-empty page; for example page 0 with 10
                        // rows sets it to 1, and an empty page 1 leaves it at 1, so the next
                        // load-more asks for page 1 again.
                        if (results != null && results.size() > 0) {
                            pageIndex++;
                            messageList.addAll(results);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the rows and pageIndex stay as they were; only the indicators
                        // stop.
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Logger.logDebug(e.toString());
                    }
                });
    }
}
