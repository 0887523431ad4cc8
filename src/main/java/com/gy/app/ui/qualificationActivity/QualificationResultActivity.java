/*
 * Shows the qualification review result chosen by the qualification_status intent extra: 0 not yet
 * certified, 1 waiting for review, 2 rejected with the reason from qualification_reason. Each
 * state sets its image, texts and button labels and binds the button clicks in initData, which is
 * why initEvent is empty. States 0 and 2 offer a second button back to the home screen, while
 * state 1 shows only one. Any other value, including the default -1 when the extra is absent,
 * closes the screen at once.
 */
package com.gy.app.ui.qualificationActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.util.InjectLayout;

import java.util.concurrent.TimeUnit;

/**
 * 资质认证审核结果  三种
 */
@InjectLayout(R.layout.activity_qualification_result)
public class QualificationResultActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_result_show)
    ImageView mIvResultShow;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_confirm_first)
    TextView mTvConfirmFirst;
    @BindView(R.id.tv_confirm_second)
    TextView mTvConfirmSecond;
    /**
     * Read from the intent in initData and shown only in the rejected state.
     */
    private String reason = "";
    /**
     * Defaults to -1 when the extra is missing, which takes the default branch and closes the
     * screen.
     */
    private int status;

    /**
     * 立即认证
     */
    private void onCertifyClick(Object obj) {
        startActivity(new Intent(QualificationResultActivity.this, QualificationSelCompanyActivity.class));
    }

    /**
     * 未认证状态返回首页
     */
    private void onRejectedHomeClick(Object obj) {
        // All three home buttons make the same HomeActivity.start call; they are kept apart only
        // so each state binds its own handler.
        HomeActivity.start(this, 0);
    }




    /**
     * 状态待审核返回首页
     */
    private void onPendingHomeClick(Object obj) {
        HomeActivity.start(this, 0);
    }

    /**
     * 返回修改资质按钮
     */
    private void onModifyClick(Object obj) {
        // Goes back to company selection so the user can edit and resubmit the rejected
        // qualification.
        startActivity(new Intent(this, QualificationSelCompanyActivity.class));
    }

    /**
     * 审核未通过状态 返回首页
     */
    private void onReturnHomeClick(Object obj) {
        HomeActivity.start(this, 0);
    }

    @Override
    protected void initData() {
        status = getIntent().getIntExtra("qualification_status", -1);
        reason = getIntent().getStringExtra("qualification_reason");
        // Hidden up front so that only the states that need it (0 and 2) make it visible again.
        mTvConfirmSecond.setVisibility(View.GONE);

        switch (status) {
            case 0:
                mIvResultShow.setImageResource(R.drawable.register_notyet);
                mTvResult.setText("未认证");
                mTvReason.setText("您还没有完成认证，请先完成认证！");
                mTvConfirmFirst.setText("立即认证");
                // Each button tap is throttled to the first one in a 300 ms window so a double tap
                // opens only one screen.
                RxView.clicks(mTvConfirmFirst)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onCertifyClick);
                mTvConfirmSecond.setVisibility(View.VISIBLE);
                mTvConfirmSecond.setText("返回首页");
                RxView.clicks(mTvConfirmSecond)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onRejectedHomeClick);
                break;
            case 1:
                mIvResultShow.setImageResource(R.drawable.register_pending);
                mTvResult.setText("等待处理");
                mTvReason.setText("您已提交资质信息\n请等待平台管理员审核");
                mTvConfirmFirst.setText("返回首页");
                RxView.clicks(mTvConfirmFirst)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onPendingHomeClick);
                mTvConfirmSecond.setVisibility(View.GONE);
                break;
            case 2:
                mIvResultShow.setImageResource(R.drawable.register_reject);
                mTvResult.setText("审核不通过");
                mTvReason.setText("抱歉，您的申请未通过审核\n原因为：" + reason);
                mTvConfirmFirst.setText("修改资质");
                RxView.clicks(mTvConfirmFirst)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onModifyClick);
                mTvConfirmSecond.setVisibility(View.VISIBLE);
                mTvConfirmSecond.setText("返回首页");
                RxView.clicks(mTvConfirmSecond)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(this::onReturnHomeClick);
                break;
            default:
                // An unknown status shows nothing useful, so the screen closes instead of showing
                // an empty result.
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // INVISIBLE keeps the title bar layout but hides the back area, so the user leaves through
        // the result buttons.
        mLlLeft.setVisibility(View.INVISIBLE);
        mTvTitle.setText(getString(R.string.register_authentication_enterprise));
    }
}
