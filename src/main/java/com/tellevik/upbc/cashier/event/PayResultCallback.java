/*
 * Both hooks take no arguments and return nothing, so they carry no data.
 */
package com.tellevik.upbc.cashier.event;

/**
 * 支付结果回调，以粘性事件交给微信支付回调页：onReceived() 在收到时调用，onPayResult() 在支付结果返回后调用
 */
public interface PayResultCallback {

    void onPayResult();

    void onReceived();
}
