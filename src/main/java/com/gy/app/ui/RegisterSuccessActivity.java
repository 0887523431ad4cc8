/*
 * Shows the account name created by registration and offers next steps. initData reads the
 * "login_account" extra, which RegisterOneActivity sets from the register response, keeps it in
 * accountName and displays it. The copy button puts that same value on the clipboard. The other
 * buttons go back, open QualificationSelCompanyActivity, or call HomeActivity.start with 0, each
 * behind a 300 ms throttleFirst.
 */
package com.gy.app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.google.android.material.button.MaterialButton;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;

import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_register_success)
public class RegisterSuccessActivity extends BaseActivity {
    /**
     * Starts as "", and initData replaces it with the intent extra, which is null when the extra
     * is absent; onCopyClicked copies whatever it then holds.
     */
    private String accountName = "";
    @BindView(R.id.mLlLeft)
    LinearLayout mLlLeft;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvAccount)
    TextView mTvAccount;
    @BindView(R.id.mTvFastQualification)
    TextView mTvFastQualification;
    @BindView(R.id.mTvGoToPlay)
    MaterialButton mTvGoToPlay;
    @BindView(R.id.mMbCopy)
    MaterialButton mMbCopy;

    @Override
    protected void initView() {
        mTvTitle.setText(getResources().getString(R.string.tv_register_account));
    }

    @Override
    protected void initEvent() {
        // 返回按钮
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onBackClicked(o));

        // 去资质审核
        RxView.clicks(mTvFastQualification)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onFastQualificationClicked(o));

        // 去玩玩
        RxView.clicks(mTvGoToPlay)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onGoToPlayClicked(o));

        RxView.clicks(mMbCopy)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .forEach(o -> onCopyClicked(o));
    }

    @Override
    protected void initData() {
        // The key must match the one RegisterOneActivity puts on the intent.
        accountName = getIntent().getStringExtra("login_account");
        mTvAccount.setText(accountName);
    }

    private void onBackClicked(Object o) {
        finish();
    }

    private void onFastQualificationClicked(Object o) {
        startActivity(new Intent(RegisterSuccessActivity.this, QualificationSelCompanyActivity.class));
    }

    private void onGoToPlayClicked(Object o) {
        HomeActivity.start(this, 0);
    }

    private void onCopyClicked(Object o) {
        copyToClipboard(accountName);
    }

    /**
     * Replaces the primary clip with a plain-text ClipData; "Label" is only the clip's
     * description, and the success toast follows setPrimaryClip.
     */
    public void copyToClipboard(String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个普通文本类型的 ClipData
        ClipData clip = ClipData.newPlainText("Label", text);
        // 设置到剪贴板
        clipboard.setPrimaryClip(clip);

        ToastUtil.show("复制成功");
    }
}
