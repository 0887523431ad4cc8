package com.gy.app.global;

import com.gy.app.bean.AppPayBean;

/**
 * Values kept in memory between screens.
 */
public class PayCache {
    /**
     * The payment PayActivity or PaymentHelper started, read again when the result comes back.
     */
    public static AppPayBean appPayBean;
    /**
     * Image path (under siteUrl) of the home coupon row's background, set by HomeFragment.
     */
    public static String pendingPayOrder = "";
}
