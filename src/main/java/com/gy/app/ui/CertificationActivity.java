/*
 * Shows three certificate images from one qualifications request and lets each be opened
 * full-size. initView sets the title and initData wires the back control. initEvent turns a single
 * trigger value into a GET request through ActivityTransformer and ApiClient. When the response
 * arrives, it tints the three icons, loads the images with Glide and only then attaches the row
 * click listeners, which build the same URLs again. Until a response succeeds, the rows have no
 * click listener from this code.
 */
package com.gy.app.ui;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CertificateInfoBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.king.image.imageviewer.ImageViewer;
import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

/**
 * Every view bound below is looked up as required by the generated binder, so this layout must
 * contain all eight ids.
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
        // The title is a fixed string here, not a string resource.
        tvTitle.setText("平台资质");
    }

    /**
     * throttleFirst keeps only the first click in each 300 ms window, so a quick double tap on the
     * back area calls finish once.
     */
    @Override
    protected void initData() {
        //返回
        RxView.clicks(llLeft).throttleFirst(300,
                TimeUnit.MILLISECONDS).forEach(this::finishActivity);


    }

    /**
     * The Object parameter only makes this usable as the click-stream consumer; the click event
     * itself is ignored.
     */
    private void finishActivity(Object o) {
        finish();
    }

    @Override
    protected void initEvent() {
        // The emitted 1 only starts the chain: flatMap swaps it for the network request, and the
        // response is what reaches the observer.
        Observable
                .just(1)
                .compose(new ActivityTransformer<>(this))
                .flatMap(this::buildCertificateRequest)
                .subscribe(new ResponseObserver<ResponseBean<CertificateInfoBean>>(CertificationActivity.this) {
                    // All UI updates and listener wiring happen here, so they depend on a
                    // successful response; a later successful call would replace the listeners
                    // with ones built from the newer bean.
                    @Override
                    public void onSuccess(ResponseBean<CertificateInfoBean> bean) {
                        //变色
                        ivOne.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);
                        // SRC_ATOP paints the colour only over the pixels the icon already draws
                        // and keeps its transparency, so each icon keeps its shape in the new
                        // colour.
                        ivTwo.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);
                        ivThree.setColorFilter(ContextCompat.getColor(CertificationActivity.this, R.color.color_2aacfe), PorterDuff.Mode.SRC_ATOP);

                        // 图片路径以 "/" 开头, 拼在站点地址(去掉结尾的 "/")之后
                        String siteHost = ApiUrls.siteUrl.substring(0, ApiUrls.siteUrl.length() - 1);
                        // Image paths from the response are appended to the site address, so each
                        // getter must return a path starting with "/"; a null getter gives a URL
                        // ending in "null". Note the pairing: certificate info goes to ivTwo,
                        // trading certificate to ivOne.
                        Glide.with(CertificationActivity.this).load(siteHost + bean.datas.getCertificate_info()).centerCrop().placeholder(R.drawable.ic_banner_default).error(R.drawable.ic_banner_default).into(ivTwo);
                        // The one character cut from siteUrl is its trailing slash, so a path such
                        // as "/a.png" is joined with exactly one slash. centerCrop fills the view,
                        // and the default banner drawable shows both while loading and when the
                        // load fails.
                        Glide.with(CertificationActivity.this).load(siteHost + bean.datas.getTrading_certificate()).centerCrop().placeholder(R.drawable.ic_banner_default).error(R.drawable.ic_banner_default).into(ivOne);
                        // Each click listener below rebuilds the same URL as the image it sits
                        // over, so the full-screen view matches the thumbnail.
                        Glide.with(CertificationActivity.this).load(siteHost + bean.datas.getYlqxbeian()).centerCrop().placeholder(R.drawable.ic_banner_default).error(R.drawable.ic_banner_default).into(ivThree);

                        //一
                        rlOne.setOnClickListener(view -> {
                            // The lambda captures this response's bean and siteHost, so it opens
                            // the URL from the last successful load, not a fresh request.
                            ImageViewer viewer = ImageViewer.load(siteHost + bean.datas.getTrading_certificate());
                            // The viewer fetches the full-size image through Glide, the same
                            // library that loaded the thumbnail.
                            viewer.imageLoader(new GlideImageLoader());
                            viewer.start(CertificationActivity.this);
                        });
                        //二
                        rlTwo.setOnClickListener(view -> {
                            // Row two pairs with ivTwo, so it opens the certificate-info path, not
                            // the trading certificate.
                            ImageViewer viewer = ImageViewer.load(siteHost + bean.datas.getCertificate_info());
                            viewer.imageLoader(new GlideImageLoader());
                            viewer.start(CertificationActivity.this);
                        });
                        //三
                        rlThree.setOnClickListener(view -> {
                            // Row three pairs with ivThree and the ylqxbeian path.
                            ImageViewer viewer = ImageViewer.load(siteHost + bean.datas.getYlqxbeian());
                            viewer.imageLoader(new GlideImageLoader());
                            viewer.start(CertificationActivity.this);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the failure first; after that the icons stay
                        // untinted and the rows get no listeners.
                        super.onError(e);
                        Logger.logDebug(e.toString());

                    }

                });

    }

    /**
     * 资质信息
     */
    private ObservableSource buildCertificateRequest(Integer s) {
        // 构建请求
        ApiClient<ResponseBean<CertificateInfoBean>> request = new ApiClient<>();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the body
        // into ResponseBean<CertificateInfoBean>. The Integer argument is not used.
        return request.get(ApiUrls.homeQualificationsUrl, new TypeToken<ResponseBean<CertificateInfoBean>>() {
        }.getType());
    }


}
