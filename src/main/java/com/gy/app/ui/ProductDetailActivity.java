/*
 * Shows a product page in an embedded WebView and lets that page call back into the app through a
 * JavaScript bridge. initData builds the page address from the ApiUrls template, the "orderId"
 * extra that start puts in, and the URL-encoded session token, then calls setupWebView.
 * setupWebView configures the settings, registers the bridge as "jsCallAndroid", installs the
 * clients and loads the page. The WebViewClient records each page as it starts in pageUrl, and
 * every bridge method checks that against ApiUrls.baseUrl before acting, so calls from other pages
 * do nothing. JavaScript is switched off in onStop and back on in onResume.
 */
package com.gy.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;
import com.tellevik.upbc.cashier.flow.LogoutHelper;
import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.shoppingcart.SubmitSingleOrderBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.LongLogger;
import com.gy.app.util.Logger;
import com.gy.app.util.WindowResizeHelper;
import com.gy.app.util.ToastUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 商品详情
 */
@InjectLayout(R.layout.act_product_detail)
public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Full address loaded by setupWebView, including the auth_token query parameter; it is set in
     * initData before setupWebView runs.
     */
    private String url;
    /** The page now shown, as it starts; the bridge reads it on its own thread. */
    private volatile String pageUrl = "";
    /**
     * Stored URL-encoded so that characters such as & or = in the token stay inside the auth_token
     * parameter.
     */
    private String token;
    /**
     * Comes from the "orderId" extra; if it is missing, string concatenation puts the text "null"
     * into the URL.
     */
    private String orderId;
    private WebSettings webSettings;


    private void closeActivity(Object obj) {
        this.finish();
    }

    @Override
    protected void initEvent() {
        // throttleFirst keeps the first click and drops any others within 300 ms, so a double tap
        // calls finish once; closeActivity ignores the emitted item.
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::closeActivity);
    }

    @Override
    protected void initView() {
        WindowResizeHelper.assistActivity(this);
        tvTitle.setText(getResources().getString(R.string.product_detail));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    private void setupWebView() {
        IX5WebViewExtension viewExtension = webView.getX5WebViewExtension();
        // The extension may be absent, so the scrollbar setting is applied only when one is
        // returned.
        if (viewExtension != null) {
            viewExtension.setScrollBarFadingEnabled(false);
        }
        // Together with LOAD_NO_CACHE this makes each opening fetch the page fresh, with no
        // earlier history or form entries in this WebView.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        webSettings.setJavaScriptEnabled(true);// 可用JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true); // 自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//编码

        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        // Registered before loadUrl so that jsCallAndroid already exists when the first page's
        // scripts run.
        addJsInterface();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Overwritten on every navigation, including ones started by links, so the bridge
                // checks the page now shown rather than the first one.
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
                // 非 http(s) 链接交给系统处理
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
                        return true;
                    }
                }
            }
        });
        // Shown before loading starts; onProgressChanged hides it when progress reaches 100.
        showLoading();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress runs from 0 to 100, and only the final value hides the loading
                // indicator.
                if (i == 100) {
                    dismissLoading();
                }
            }
        });
        // Logs the template and order id only, without the token part of url.
        Logger.logDebug("商品详情页链接url=" + ApiUrls.productUrlTemplate + orderId);
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    public class JsInterface {

        /** Only pages of the app's own site may use the bridge, not one a link led to. */
        private boolean fromOwnSite() {
            // A plain prefix test, so any page whose address begins with baseUrl passes, whatever
            // its path or query.
            return pageUrl.startsWith(ApiUrls.baseUrl);
        }

        public JsInterface(Context context) {

        }

        @JavascriptInterface
        public void expiredToken() {
            if (!fromOwnSite()) return;
            ToastUtil.show("登录已过期，请重新登录");
            // currentActivity comes from BaseActivity; the toast is shown before the logout flow
            // begins.
            LogoutHelper.logout(currentActivity);
        }

        @JavascriptInterface
        public void jumpToImprove() {
            if (!fromOwnSite()) return;
            if (ClickUtil.canClick()) {
                // Request code 100 tags the result that UpdateMessageActivity returns to this
                // activity.
                startActivityForResult(new Intent(ProductDetailActivity.this, UpdateMessageActivity.class), 100);
            }
        }

        @JavascriptInterface
        public void ysfOpen() {
            if (!fromOwnSite()) return;
            if (ClickUtil.canClick()) {
                ConsultHelper.startConsult(currentActivity);
            }
        }

        @JavascriptInterface
        public void addCartSucceed() {
            if (!fromOwnSite()) return;
            // Posts a SubmitFailedEvent on the default EventBus, where any subscriber registered
            // for that type receives it.
            EventBus.getDefault().post(new SubmitFailedEvent());
        }

        @JavascriptInterface
        public void jumpToEvaluateList(String dmProdId) {
            if (!fromOwnSite()) return;
            if (ClickUtil.canClick()) {
                ProductEvaluateListActivity.start(currentActivity, dmProdId);
            }
        }

        @JavascriptInterface
        public void jumpToCart() {
            if (!fromOwnSite()) return;
            if (ClickUtil.canClick()) {
                Intent intent = new Intent(currentActivity, ShoppingCartActivity.class);
                // Extra "tab_type" with value 2 is passed to ShoppingCartActivity.
                intent.putExtra("tab_type", 2);
                currentActivity.startActivity(intent);
            }
        }

        /**
         * 预售下单
         */
        @JavascriptInterface
        public void preSaleSucceed(String json, String preDeliverTime) {
            if (!fromOwnSite()) return;
            // Logged through LongLogger so that a long JSON body is not cut off in the log.
            LongLogger.logLong("tag", "接收到的json=" + json);
            LongLogger.logLong("tag", "接收到的时间=" + preDeliverTime);
            try {
                // Malformed JSON throws, and the catch below drops it silently; a null json gives
                // a null bean, so no screen opens.
                SubmitSingleOrderBean cartBean = new Gson().fromJson(json, SubmitSingleOrderBean.class);
                if (cartBean != null) {
                    if (ClickUtil.canClick()) {
                        Intent intent = new Intent(ProductDetailActivity.this, AdvanceSaleSubActivity.class);
                        intent.putExtra("submit_cart_data", cartBean);
                        // The delivery time string is forwarded unchanged; it is not parsed here.
                        intent.putExtra("pre_deliver_time", preDeliverTime);
                        startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 添加插件
     */
    private void addJsInterface() {
        // Pages reach these methods through a global object of this name, for example
        // jsCallAndroid.jumpToCart().
        webView.addJavascriptInterface(new JsInterface(this), "jsCallAndroid");
    }


    @Override
    protected void initData() {
        token = Uri.encode(UserSession.getAuthToken());
        orderId = getIntent().getStringExtra("orderId");
        Logger.logDebug("订单id=" + orderId);
        // Example: orderId "42" and token "a b" give productUrlTemplate + "42&auth_token=a%20b".
        url = ApiUrls.productUrlTemplate + orderId + "&auth_token=" + token;
        // Must run after url and orderId are set above, because setupWebView loads url and logs
        // orderId.
        setupWebView();
    }


    /**
     * 启动Activity
     *
     * @param activity Activity
     * @param orderId  orderId
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // The key must match the "orderId" that initData reads.
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearResources();
    }

    private void clearResources() {


    }

    /**
     * webView 停止时断开 JS
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Turns back on the JavaScript that onStop switched off, because the same WebView
            // survives a stop and resume.
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // While the activity is not visible, the page's scripts are off, so it makes no bridge
            // calls.
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }
}
