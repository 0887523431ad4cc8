/*
 * Receives the outcome of a version check.
 */
package com.tellevik.upbc.cashier.flow;

/**
 * 类描述：版本检查状态
 */

public interface UpdateCheckCallback {
    void onUpdateChecked(boolean hasUpdate);
}
