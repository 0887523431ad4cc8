/*
 * Binds an alias of a given type to this device through Umeng's PushAgent. The call is
 * asynchronous, and its outcome arrives in onMessage as a success flag plus a message.
 */
package com.gy.app.util;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class PushAliasHelper {


    public static void setPushAlias(Context context, String alias, String aliasType) {

        // alias and aliasType are captured by the anonymous callback, so they are read again when
        // the result arrives.
        PushAgent.getInstance(context).setAlias(alias, aliasType, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    String msg = "set alias success! type:" + aliasType + " alias:" + alias;
                } else {
                    String msg = "set alias failure! msg:" + message;
                }
            }
        });
    }
}
