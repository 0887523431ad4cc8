package com.gy.app.ui;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tellevik.upbc.cashier.binding.ViewClicks;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tellevik.upbc.cashier.reflect.TypeToken;
import com.tellevik.upbc.cashier.rx.ApiChain;
import com.tellevik.upbc.cashier.rx.RequestObservable;
import com.tellevik.upbc.cashier.viewer.ViewerImageLoader;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CertificateInfoBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.king.image.imageviewer.b;

import java.util.concurrent.TimeUnit;

/**
 * Screen that loads three certificate images from one request and opens each full-size on tap of
 * its row.
 */
@InjectLayout(R.layout.x_activity_upload_platform_certification)
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        tvTitle.setText("平台资质");
    }

    @Override
    protected void initData() {
        //返回
        ViewClicks.clicks(llLeft).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::finishActivity);


    }

    private void finishActivity(Object o) {
        finish();
    }

    @Override
    protected void initEvent() {
        // The value passed to just(1) is only a trigger; buildCertificateRequest ignores it and
        // issues one GET.
        ApiChain
                .just(1)
                .compose(new ActivityTransformer<>(this))
                .flatMap(this::buildCertificateRequest)
                .subscribe(new ResponseObserver<ResponseBean<CertificateInfoBean>>(CertificationActivity.this) {
                    @Override
                    public void onSuccess(ResponseBean<CertificateInfoBean> bean) {
                        //变色
                        ivOne.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);
                        // All three icons get the same tint in one step once the response arrives;
                        // on error none of them change.
                        ivTwo.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);
                        ivThree.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);

                        // Image paths from the response are appended to a fixed host, so each
                        // getter must return a path starting with "/"; a null getter gives a URL
                        // ending in "null". Note the pairing: certificate info goes to ivTwo,
                        // trading certificate to ivOne.
                        com.bumptech.glide.b.w(CertificationActivity.this).u("https://www.platform.example" + bean.datas.getCertificate_info()).c().W(R.drawable.ic_banner_default).h(R.drawable.ic_banner_default).x0(ivTwo);
                        com.bumptech.glide.b.w(CertificationActivity.this).u("https://www.platform.example" + bean.datas.getTrading_certificate()).c().W(R.drawable.ic_banner_default).h(R.drawable.ic_banner_default).x0(ivOne);
                        com.bumptech.glide.b.w(CertificationActivity.this).u("https://www.platform.example" + bean.datas.getYlqxbeian()).c().W(R.drawable.ic_banner_default).h(R.drawable.ic_banner_default).x0(ivThree);

                        //一
                        rlOne.setOnClickListener(view -> {
                            // The row-to-image pairing here must match the one above, so rlOne
                            // opens the trading certificate shown in ivOne.
                            b viewer = b.c("https://www.platform.example" + bean.datas.getTrading_certificate());
                            viewer.a(new ViewerImageLoader());
                            viewer.e(CertificationActivity.this);
                        });
                        //二
                        rlTwo.setOnClickListener(view -> {
                            b viewer = b.c("https://www.platform.example" + bean.datas.getCertificate_info());
                            viewer.a(new ViewerImageLoader());
                            viewer.e(CertificationActivity.this);
                        });
                        //三
                        rlThree.setOnClickListener(view -> {
                            b viewer = b.c("https://www.platform.example" + bean.datas.getYlqxbeian());
                            viewer.a(new ViewerImageLoader());
                            viewer.e(CertificationActivity.this);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handles the error first; the page then keeps its default
                        // placeholders and no row gets a click listener.
                        super.onError(e);
                        Logger.logDebug(e.toString());

                    }

                });

    }

    /**
     * 资质信息
     */
    private RequestObservable buildCertificateRequest(Integer s) {
        // 构建请求
        ApiClient<ResponseBean<CertificateInfoBean>> request = new ApiClient<>();
        return request.get(ApiUrls.homeQualificationsUrl, new TypeToken<ResponseBean<CertificateInfoBean>>() {
        }.getType());
    }


}
