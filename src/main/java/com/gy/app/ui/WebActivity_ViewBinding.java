/*
 * Wires the views of WebActivity's layout into that activity's fields and later clears them. The
 * constructor finds each view by resource id under the given root with
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another class, and
 * stores it on the target. unbind drops its own target reference first and then nulls every field
 * set here, so a second unbind call fails at once.
 */
package com.gy.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;
import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // The lookup asks for a LinearLayout, so the view with id iv_left_close must be a
        // LinearLayout in the layout, or construction throws.
        target.ivLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_left_close, "field 'ivLeftClose'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The expected class is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the
        // layout must declare that class for this lookup to pass.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable so its fields can still be cleared after
        // this.target is nulled just below.
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeftText = null;
        target.ivLeft = null;
        target.llLeft = null;
        target.ivLeftClose = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.webView = null;
        target.progressBar = null;
    }
}
