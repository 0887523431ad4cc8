/*
 * Shows a Unicorn SDK customer-service chat inside this screen under a toolbar titled with the
 * customer string. onCreate binds the views with ButterKnife. initView asks the SDK for a service
 * fragment and puts it in fragment_container, or closes the screen if none is returned. initEvent
 * adds throttled click handlers: the left area finishes the activity, and the right icon, which is
 * hidden, asks the SDK for a human agent.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.util.InjectLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.concurrent.TimeUnit;

@InjectLayout(value = R.layout.activity_ysf)
public class YSFActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call assigns them, so any code that reads them
        // must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // throttleFirst lets the first click through and drops any more within 300 ms, so a fast
        // double tap calls finish only once.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onBackClick(o));
        RxView.clicks(iv_right).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onRightClick(o));
        // While the icon is GONE it gets no taps, so the human-agent handler bound just above is
        // not reachable.
        iv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.key_customer));
        // This empty horizontal, centered container is passed as the third argument to
        // newServiceFragment.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        ServiceMessageFragment fragment = Unicorn.newServiceFragment((String) getTitle(),
                new ConsultSource("https://qiyukf.com", "七鱼客服首页", "custom information string"), layout);
        // A null fragment means the SDK gave no chat view; the user sees a toast and the screen
        // closes before any fragment transaction starts.
        if (fragment == null) {
            Toast.makeText(this, "暂时无法联系客服", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        try {
            // commitAllowingStateLoss lets the commit go ahead even after the activity state has
            // been saved; an exception is only printed, leaving the screen open without the chat.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(Object o) {
        finish();
    }

    private void onRightClick(Object o) {
        requestStaffService();
    }

    /**
     * 人工客服
     */
    private void requestStaffService() {
        // Passes true to the SDK call that switches the session to a human agent.
        EventService.requestStaff(true);
    }
}
