// Stand-in for X5's SslErrorHandler: go on with or stop a page load that hit a certificate problem.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
