/*
 * Hosts a single in-app web page inside an X5 WebView, picking the page from the launch intent's
 * title and url extras and letting a few fixed titles swap in preset addresses or raw HTML.
 * initView sets the title, resolves the url, then configures the WebView and loads it. The
 * WebViewClient records each page's URL as it starts. The JsBridge reads that URL and refuses
 * every call from pages outside ApiUrls.baseUrl. A ProgressBar follows load progress with short
 * animations and fades out at 100. The lifecycle callbacks toggle JavaScript on resume and stop,
 * and tear the WebView down on destroy.
 */
package com.gy.app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.google.gson.Gson;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.LongLogger;
import com.gy.app.util.ToastUtil;
import com.gy.app.util.UrlRouter;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@InjectLayout(R.layout.activity_web)
public class WebActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_left_close)
    LinearLayout ivLeftClose;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Address to load; replaced by a nonblank "url" extra and then possibly by resolveUrlByTitle.
     * For the two agreement titles it holds HTML markup rather than an address.
     */
    private String url = "http://www.baidu.com";
    /** The page now shown, as it starts; the bridge reads it on its own thread. */
    private volatile String pageUrl = "";
    /**
     * Start value for the next progress animation, read from the bar just before each progress
     * report is handled.
     */
    private int lastProgress;
    /**
     * Makes the finish animation run once per load; set on the first report of 100 and cleared
     * when the fade ends.
     */
    private boolean progressDone = false;
    private WebSettings webSettings;
    /**
     * Title extra as passed in; one special value switches the toolbar to show the page's own
     * title instead.
     */
    private String pageTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // throttleFirst lets the first tap through and drops further taps within the next 300 ms,
        // so a double tap cannot go back twice.
        RxView.clicks(llLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onLeftClick(o));
        RxView.clicks(ivLeftClose)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCloseClick(o));
    }

    @Override
    protected void initView() {
        pageTitle = getIntent().getStringExtra("title");
        // For the special title the toolbar text is left unset here and is filled later by
        // onReceivedTitle.
        if (!"首页跳转".equals(pageTitle)) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // Only a nonblank extra replaces the default address; a null or empty one keeps it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        // resolveUrlByTitle reads the toolbar text set just above, and initWebSettings loads url,
        // so this order must hold.
        resolveUrlByTitle();
        initWebSettings();
    }

    @Override
    protected void initData() {

    }

    /**
     * Blanks the page and clears history and cache, then detaches the view from its parent before
     * destroy. Nulling the field makes the null checks in onResume and onStop skip afterwards.
     */
    private void releaseWebView() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Back steps through the page history first and closes the activity only when there is nothing
     * left to go back to.
     */
    private void onLeftClick(Object event) {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

    private void onCloseClick(Object event) {
        finish();
    }

    /**
     * Launch helper; the "title" and "url" extra keys must match the ones read in initView.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    /**
     * 配置WebSettings
     */
    private void initWebSettings() {
        // The X5 extension object can be null, hence the check before turning off scroll bar
        // fading.
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (null != ix5) {
            ix5.setScrollBarFadingEnabled(false);
        }

        //清除缓存与历史记录
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();

        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        //设置可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //关闭密码保存
        webSettings.setSavePassword(false);
        //支持本地存储
        webSettings.setDomStorageEnabled(true);

        //支持android和js交互
        webView.addJavascriptInterface(new JsBridge(this), "jsCallAndroid");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded at page start so the bridge judges calls by the page now loading,
                // including after redirects or link taps.
                pageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Web schemes stay in the WebView; any other scheme, such as tel:, is handed to
                // the system with ACTION_VIEW. If no app handles it, startActivity throws, the
                // exception is printed, and true still stops the WebView from loading it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    return true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Remember where the bar is now so animateProgress starts from there and does not
                // jump.
                lastProgress = progressBar.getProgress();
                // The first report at or above 100 snaps the bar to full and starts the fade.
                // Later reports of 100, while progressDone is still set, fall to the else branch
                // and animate 100 to 100. Example: bar at 60, report 100: the bar is set to 100,
                // then it fades out.
                if (progress >= 100 && !progressDone) {
                    progressDone = true;
                    progressBar.setProgress(progress);
                    animateProgressFinish(progressBar.getProgress());

                } else {
                    animateProgress(progress);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // In special-title mode the toolbar mirrors each loaded page's title.
                if (pageTitle.equals("首页跳转")){
                    tvTitle.setText(title);
                }
                // The close button appears as soon as there is history, so the user can leave in
                // one tap instead of stepping back page by page.
                if (view.canGoBack()){
                    ivLeftClose.setVisibility(View.VISIBLE);
                }
            }
        });

        // For these two titles url holds HTML, which is rendered directly with no base URL instead
        // of being fetched.
        if ("预售活动协议".equals(tvTitle.getText().toString()) || "团购活动协议".equals(tvTitle.getText().toString())) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            //加载需要显示的网页
            webView.loadUrl(url);
        }
    }

    /**
     * 根据标题匹配URL
     */
    private void resolveUrlByTitle() {

        // Matches on the toolbar text, so it only sees titles that initView put there.
        String title = tvTitle.getText().toString();
        getString(R.string.user_agreement);
        getString(R.string.faq);
        getString(R.string.legal_notice);
        getString(R.string.privacy_policy);
        getString(R.string.pre_registration);
        getString(R.string.coupon_collection);
        getString(R.string.about_us);
        getString(R.string.mall_user_agreement);
        getString(R.string.mall_privacy_policy);
        getString(R.string.mall_about_us);
        // Known titles override whatever url the intent gave; unmatched titles keep it. Grouped
        // cases share one address, and the two privacy cases and the separate privacy-terms case
        // all map to privacyPolicyUrl.
        switch (title) {
            case "预注册流程":
                url = ApiUrls.preRegisterUrl;
                break;
            case "优惠券领取流程":
                url = ApiUrls.couponProcessUrl;
                break;
            case "关于我们":
                url = ApiUrls.aboutUsUrl;
                break;
            case "客户对账":
                url = ApiUrls.reconciliationUrl;
                break;
            case "帮助中心":
            case "常见问题":
                url = ApiUrls.faqUrl;
                break;
            case "法律声明":
                url = ApiUrls.legalNoticeUrl;
                break;
            case "用户协议":
                url = ApiUrls.userAgreementUrl;
                break;
            case "采购流程":
                url = ApiUrls.purchaseProcessUrl;
                break;
            case "隐私政策":
            case "示例商城隐私政策":
                url = ApiUrls.privacyPolicyUrl;
                break;
            case "隐私条款":
                url = ApiUrls.privacyPolicyUrl;
                break;
            default:
                break;
        }

    }

    /**
     * progressBar递增动画
     */
    private void animateProgressFinish(int progress) {
        // Fades the bar's alpha from 1 to 0 over 1500 ms. Meanwhile the update listener fills the
        // bar from the given value to 100 by the animated fraction. Example: progress 80 at
        // fraction 0.5 gives 80 + 20 * 0.5 = 90.
        ObjectAnimator progressFinishAnim = ObjectAnimator.ofFloat(progressBar, "alpha", 1, 0);
        progressFinishAnim.setDuration(1500);
        progressFinishAnim.setInterpolator(new DecelerateInterpolator());
        progressFinishAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                progressBar.setProgress((int) (progress + (100 - progress) * fraction));
            }
        });
        progressFinishAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Empties and hides the bar once the fade ends. Clearing progressDone lets the
                // next page load trigger its own finish animation.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
                //reset
                progressDone = false;
            }
        });
        progressFinishAnim.start();
    }

    /**
     * progressBar递增动画
     */
    private void animateProgress(int progress) {
        // Animates the bar's progress from lastProgress to the new value over 300 ms with
        // deceleration. Example: 30 to 55.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", lastProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the WebView is released last.
        releaseWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Turned back on when the activity resumes, since onStop switches JavaScript off while
            // the activity is stopped.
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }

    }

    /**
     * Each bridge method first checks fromOwnSite and silently does nothing for other pages. Most
     * then also pass ClickUtil.canClick, so repeated calls close together are dropped.
     */
    private class JsBridge {

        /** Only pages of the app's own site may use the bridge, not one a link led to. */
        private boolean fromOwnSite() {
            // A plain prefix test of the current page URL against the site's base address.
            return pageUrl.startsWith(ApiUrls.baseUrl);
        }

        /**
         * The context is ignored; the methods reach the enclosing activity through
         * WebActivity.this and currentActivity.
         */
        public JsBridge(Context context) {
        }

        /**
         * 跳转指标url
         *
         * @param url
         */
        @JavascriptInterface
        public void jumpRuleToWeb(String url) {
            if (!fromOwnSite()) return;
            // A nonblank url is handed to UrlRouter, and search results open only if routeUrl
            // returns true. A null or blank url opens search results directly.
            if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(url.trim())){
                if (UrlRouter.routeUrl(WebActivity.this,url)){
                    SearchResultActivity.start(WebActivity.this,false,true,"","","");
                }

            }else{
                SearchResultActivity.start(WebActivity.this,false,true,"","","");
            }
        }

        /**
         * 去评价
         *
         * @param productCode
         */
        @JavascriptInterface
        public void jumpToEvaluateList(String productCode) {
            if (!fromOwnSite()) return;
            if (!ClickUtil.canClick()) {
                return;
            }
            ProductEvaluateListActivity.start(currentActivity, productCode);
        }

        /**
         * 预售成功的json
         *
         * @param json
         */
        @JavascriptInterface
        public void preSaleSucceed(String json, String preDeliverTime) {
            if (!fromOwnSite()) return;
            // Logs the raw JSON and time through LongLogger before parsing.
            LongLogger.logLong("tag", "接收到的json=" + json);
            LongLogger.logLong("tag", "接收到的时间=" + preDeliverTime);
            try {
                // Malformed JSON throws and is swallowed by the catch below. A null result also
                // stops here without opening the next screen.
                SubmitSingleOrderBean bean = new Gson().fromJson(json, SubmitSingleOrderBean.class);
                if (bean == null) {
                    return;
                }
                // Throttled only after a successful parse, so a bad payload does not use up the
                // click window.
                if (!ClickUtil.canClick()) {
                    return;
                }
                Intent intent = new Intent(WebActivity.this, AdvanceSaleSubActivity.class);
                // The parsed order bean and the raw delivery-time string are passed under these
                // keys for the pre-sale screen.
                intent.putExtra("submit_cart_data", bean);
                intent.putExtra("pre_deliver_time", preDeliverTime);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        /**
         * 添加购物车成功
         */
        @JavascriptInterface
        public void addCartSucceed() {
            if (!fromOwnSite()) return;
            // Posts a SubmitFailedEvent to EventBus subscribers when a page reports that an item
            // was added to the cart.
            EventBus.getDefault().post(new SubmitFailedEvent());
        }

        /**
         * 登录过期
         */
        @JavascriptInterface
        public void expiredToken() {
            if (!fromOwnSite()) return;
            // Shows the expiry toast first, then hands the current activity to LogoutHelper to log
            // out.
            ToastUtil.show("登录已过期，请重新登录");
            LogoutHelper.logout(currentActivity);
        }

        /**
         * 打开客服
         */
        @JavascriptInterface
        public void ysfOpen() {
            if (!fromOwnSite()) return;
            if (!ClickUtil.canClick()) {
                return;
            }
            ConsultHelper.startConsult(currentActivity);
        }

        /**
         * 完善资料
         */
        @JavascriptInterface
        public void jumpToImprove() {
            if (!fromOwnSite()) return;
            if (!ClickUtil.canClick()) {
                return;
            }
            Intent intent = new Intent(WebActivity.this, UpdateMessageActivity.class);
            // Started for a result with request code 100.
            startActivityForResult(intent, 100);
        }

        /**
         * 去购物车
         */
        @JavascriptInterface
        public void jumpToCart() {
            if (!fromOwnSite()) return;
            if (!ClickUtil.canClick()) {
                return;
            }
            Intent intent = new Intent(currentActivity, ShoppingCartActivity.class);
            // The tab_type extra of 2 is passed along to the cart screen.
            intent.putExtra("tab_type", 2);
            currentActivity.startActivity(intent);
        }
    }
}
