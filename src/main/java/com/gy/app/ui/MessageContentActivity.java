package com.gy.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.util.UrlRouter;
import com.gy.app.util.InjectLayout;

import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_message_content_layout)
public class MessageContentActivity extends BaseActivity {
    String content;
    String link;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    String title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;

    private void onLinkClick(View v) {
        UrlRouter.routeUrl(this, this.link);
    }

    private void onBackClick(Object o) {
        finish();
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initView() {
        this.mTvTitle.setText("消息详情");
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initData() {
        // Any extra may be absent, in which case the value is null. setText(null) then shows empty
        // text.
        this.title = getIntent().getStringExtra("title");
        this.content = getIntent().getStringExtra("content");
        this.link = getIntent().getStringExtra("link");
        this.tvMsgTitle.setText(this.title);
        this.tvContent.setText(this.content);
        this.tvLink.setOnClickListener(v -> onLinkClick(v));
        TextView textView = this.tvLink;
        String str = this.link;
        // The link row is shown only for a non-null, non-empty link. Both null and "" hide it.
        textView.setVisibility(str != null && str.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override // com.gy.app.base.BaseActivity
    protected void initEvent() {
        // Clicks within 300 ms of the first are dropped, so one tap closes the screen once.
        RxView.clicks(this.mLlLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).forEach(this::onBackClick);
    }
}
