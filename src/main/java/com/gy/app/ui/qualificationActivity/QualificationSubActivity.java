/*
 * Shows a screen whose title-bar back button, its back-home text and the hardware back key all
 * lead to the same exit: start HomeActivity with argument 0, then finish this activity. Taps on
 * both views are throttled to one per 300 ms.
 */
package com.gy.app.ui.qualificationActivity;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.HomeActivity;
import com.gy.app.util.InjectLayout;

import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_qualification_sub)
public class QualificationSubActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        RxView.clicks(mLlLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
        RxView.clicks(mTvBackHome).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onBackHomeClick);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.qualification_certification));

    }

    private void onBackClick(Object obj) {
        closeToHome();
    }

    private void onBackHomeClick(Object obj) {
        closeToHome();
    }

    private void closeToHome() {
        HomeActivity.start(this, 0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so default handling never finishes this screen
        // without first starting HomeActivity; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeToHome();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
