/*
 * Shows a help menu of five entries plus a back button. Each entry opens WebActivity with a title
 * taken from string resources. Taps on each view go through RxView with a 300 ms throttleFirst, so
 * a quick second tap within 300 ms cannot open the same page twice.
 */
package com.gy.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.util.InjectLayout;

import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_userguide)
public class UserGuideActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvLeftText)
    TextView tvLeftText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn1)
    RelativeLayout btn1;
    @BindView(R.id.btn2)
    RelativeLayout btn2;
    @BindView(R.id.btn3)
    RelativeLayout btn3;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn4)
    RelativeLayout btn4;
    @BindView(R.id.btn5)
    RelativeLayout btn5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.user_guide_title));
    }

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe call is not
     * kept.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onBackClick(o));
        RxView.clicks(btn1).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onGuide1Click(o));
        RxView.clicks(btn2).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onGuide2Click(o));
        RxView.clicks(btn3).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onGuide3Click(o));
        RxView.clicks(btn4).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onGuide4Click(o));
        RxView.clicks(btn5).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onGuide5Click(o));
    }

    private void onBackClick(Object object) {
        finish();
    }

    private void onGuide1Click(Object object) {
        openWebPage(getString(R.string.user_guide_pre_registration), "");

    }

    private void onGuide2Click(Object object) {
        openWebPage(getString(R.string.user_guide_procurement), "");

    }

    private void onGuide3Click(Object object) {
        openWebPage(getString(R.string.user_guide_coupon), "");

    }

    private void onGuide4Click(Object object) {
        openWebPage(getString(R.string.user_guide_reconciliation), "");

    }

    private void onGuide5Click(Object object) {
        openWebPage(getString(R.string.user_guide_faq), "");
    }


    /**
     * Every caller passes an empty string as webUrl, so only the title differs between the five
     * entries.
     */
    private void openWebPage(String title, String webUrl) {
        WebActivity.start(this, title, webUrl);
    }

}
