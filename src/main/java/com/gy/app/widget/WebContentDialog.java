/*
 * Shows HTML or a web page inside a titled dialog with cancel and confirm buttons. The constructor
 * stores the title before initViews, which writes it into the title view, wires the throttled
 * buttons and configures the WebView once. loadHtml, loadHtmlWithButton and showUrl adjust the
 * confirm button, load content and show the dialog. That visibility, and the text zoom set by
 * showUrl, stay on the shared views for later calls. Either button dismisses the dialog before
 * calling the optional listener.
 */
package com.gy.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;

import java.util.concurrent.TimeUnit;

public class WebContentDialog {
    private Activity activity;
    private String title;
    private Dialog dialog;
    private TextView titleText, confirmButton, cancelButton;
    private WebView webView;
    private WebDialogListener listener;

    //初始化布局，注册监听器
    private void initViews() {
        View rootView = View.inflate(activity, R.layout.layout_content_dialog, null);
        titleText = rootView.findViewById(R.id.title_text);
        confirmButton = rootView.findViewById(R.id.button_confirm);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        webView = rootView.findViewById(R.id.webview);

        dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);

        // Depends on title being assigned before initViews runs, as the constructor does.
        titleText.setText(title);

        // Clicks pass through RxView.clicks(...).throttleFirst(300 ms), so repeated taps inside that window should fire
        // the handler once; a.a is used this way in every dialog here.
        RxView.clicks(cancelButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClicked);
        RxView.clicks(confirmButton).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);

        setupWebView(webView);
    }

    /**
     * 设置webview配置
     */
    private void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        // Mixed-content blocking is applied only on API 22 and above, and there http resources
        // inside an https page are refused.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setVerticalScrollBarEnabled(false);
        //横向滑动时阻止父布局拦截触摸事件
        webView.setOnTouchListener(new View.OnTouchListener() {

            private float startX;
            private float startY;
            private float deltaX;
            private float deltaY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The parent is told not to intercept from the first touch, so the move
                        // that follows can decide the direction.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaX = Math.abs(event.getX() - startX);
                        deltaY = Math.abs(event.getY() - startY);
                        // Direction is judged from the total offset since ACTION_DOWN: moving 30
                        // px across and 10 px down keeps the parent out, while moving 10 across
                        // and 30 down lets the parent scroll.
                        if (deltaX > deltaY) { // 水平滑动
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else { // 竖直滑动
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false leaves the event to the WebView's own handling, so scrolling and
                // links still work.
                return false;
            }
        });
    }

    //使用meta设置视口，style标签限制图片和表格宽度
    public String wrapHtml(String content) {
        // content is inserted into the body unescaped, so it must already be HTML. The viewport
        // starts at 0.9 scale and blocks user zoom, and the styles stretch every img and table to
        // the page width.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=0.9," +
                "maximum-scale=1.0, user-scalable=no\"> " +
                "<style>img{width:100%; height:auto;}" +
                "</style>" +
                "<style>table{width:100%;}" +
                "</style>" +
                "</head>" +
                "<body>" + content + "</body></html>";
    }

    private void onCancelClicked(Object o) {
        dialog.dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClicked(Object o) {
        dialog.dismiss();
        if (listener != null) {
            listener.confirm();
        }
    }

    public void setListener(WebDialogListener listener) {
        this.listener = listener;
    }

    public interface WebDialogListener {
        void confirm();

        void cancel();
    }

    public WebContentDialog(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
        initViews();
    }

    /**
     * 只展示一个html，隐藏确认按钮
     */
    public void loadHtml(String html) {
        // The button stays hidden until loadHtmlWithButton with true or showUrl makes it visible
        // again.
        confirmButton.setVisibility(View.GONE);
        webView.loadDataWithBaseURL(null, wrapHtml(html), "text/html;charset=utf-8", "utf-8", null);
        dialog.show();
    }

    /**
     * 显示一个html，可选择显示确认按钮
     */
    public void loadHtmlWithButton(String html, Boolean showConfirm) {
        // showConfirm is unboxed here, so it must not be null; false leaves the button as earlier
        // calls set it.
        if(showConfirm) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        webView.loadDataWithBaseURL(null, wrapHtml(html), "text/html;charset=utf-8", "utf-8", null);
        dialog.show();
    }

    /**
     * 加载网址，显示确认按钮
     */
    public void showUrl(String url) {
        confirmButton.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        // A text zoom of 110 shows text at 110 percent of normal size; it stays on the settings,
        // so later HTML loads in this dialog use it too.
        webSettings.setTextZoom(110);
        webView.loadUrl(url);
        dialog.show();
    }
}
