// Stand-in for Umeng push's UPushAliasCallback: the outcome of setting the push alias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
