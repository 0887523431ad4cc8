/*
 * Shows one notice. initData reads the "notice_pk" extra and sends it as "pk" to the notice detail
 * endpoint. On success, the title, the release date formatted by DateTimeUtil.formatChineseDate
 * and the content fill three text views. The request is built inside flatMap only after the
 * just(1) emission passes ActivityTransformer, and the response is parsed through a TypeToken into
 * ResponseBean<NoticeDetailBean>. A loading indicator is shown before the request and dismissed in
 * onSuccess.
 */
package com.gy.app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.NoticeDetailBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.DateTimeUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 公告详情: extra "notice_pk"
 */
@InjectLayout(R.layout.activity_notice_detail)
public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @BindView(R.id.tv_notice_content)
    TextView mTvNoticeContent;

    @Override
    protected void initView() {
        mTvTitle.setText("公告详情");
    }

    @Override
    protected void initData() {
        loadNotice(getIntent().getStringExtra("notice_pk"));
    }

    @Override
    protected void initEvent() {
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());
    }

    /**
     * pk is sent as given. If the intent lacked the extra, pk is null and the HashMap still holds
     * the key with a null value.
     */
    private void loadNotice(String pk) {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("pk", pk);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(i -> buildNoticeRequest(param, i))
                .subscribe(new ResponseObserver<ResponseBean<NoticeDetailBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps whatever ResponseObserver does on error; this
                        // override only adds a debug log of the throwable.
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<NoticeDetailBean> responseBean) {
                        dismissLoading();
                        // A success response without datas leaves the three notice views as the
                        // layout set them, with the loading indicator already dismissed.
                        if (responseBean.datas == null) {
                            return;
                        }
                        mTvNoticeTitle.setText(responseBean.datas.getTitle());
                        mTvNoticeTime.setText(DateTimeUtil.formatChineseDate(responseBean.datas.getReleaseDate()));
                        mTvNoticeContent.setText(responseBean.datas.getContent());
                    }
                });
    }

    /**
     * The emitted Integer is ignored. The anonymous TypeToken subclass keeps the full generic
     * type, so Gson builds the nested NoticeDetailBean rather than a plain map.
     */
    private ObservableSource buildNoticeRequest(Map<String, String> param, Integer i) {
        return new ApiClient<NoticeDetailBean>().postWithLog(ApiUrls.noticeDetailUrl, param, new TypeToken<ResponseBean<NoticeDetailBean>>() {
        }.getType());
    }
}
