// Stand-in for X5's IX5WebViewExtension: extras of the X5 core; there is no X5 core here, so WebView.getX5WebViewExtension() returns null.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
    void setScrollBarFadingEnabled(boolean enabled);
}
