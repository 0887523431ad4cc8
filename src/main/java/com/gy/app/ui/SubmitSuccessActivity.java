/*
 * Confirms a submitted order, shows its price, and offers a way back home or on to the order's
 * details. start packs the order code and price into the Intent, and initData and initView read
 * them back. Every exit path funnels into closeAndNotify: the toolbar back button, the hardware
 * back key and both action buttons. closeAndNotify closes related order screens and this one, then
 * posts a sticky success event.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.base.BaseActivity;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;

import org.greenrobot.eventbus.EventBus;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_submit_success)
public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;
    @BindView(R.id.tv_check_order)
    TextView mTvCheckOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private String orderCode;

    public static void start(Activity context, String orderCode,float price) {
        Intent starter = new Intent(context, SubmitSuccessActivity.class);
        starter.putExtra("order_code",orderCode);
        starter.putExtra("price",price);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        orderCode = getIntent().getStringExtra("order_code");
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first click and drops further clicks for 300 ms, so a double
        // tap cannot run an action twice.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onBackClick(o));
        RxView.clicks(mTvBackHome).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onBackHomeClick(o));
        RxView.clicks(mTvCheckOrder).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onCheckOrderClick(o));
    }

    private void onCheckOrderClick(Object o) {
        ActivityStack.finishActivity(MyOrderFormDetailsActivity.class);
        // The order code travels as the "state" extra with "type" 10, and the result is requested
        // with code 100.
        startActivityForResult(new Intent(this, MyOrderFormDetailsActivity.class)
                .putExtra("state", orderCode)
                .putExtra("type", 10), 100);
        closeAndNotify();
    }

    private void onBackHomeClick(Object o) {
        HomeActivity.start(this, 0);
        closeAndNotify();
    }

    private void onBackClick(Object o) {
        closeAndNotify();
    }

    private void closeAndNotify() {
        ActivityStack.finishActivity(ProductDetailActivity.class);
        ActivityStack.finishActivity(MyOrderFormDetailsActivity.class);
        finish();
        // EventBus keeps a sticky post, so a subscriber that registers after this screen closes
        // still receives the "success" string.
        EventBus.getDefault().postSticky("success");
    }

    @Override
    protected void initView() {
        mTvTitle.setText(this.getResources().getString(R.string.submit_success));
        // Float concatenation prints at least one decimal: 12.5 shows as ¥12.5 and 10 as ¥10.0. A
        // missing extra falls back to 0 and shows ¥0.0.
        tvPrice.setText("¥"+getIntent().getFloatExtra("price",0));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAndNotify();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
