// Stand-in for Umeng push's PushAgent: a push service, plain here; it keeps the alias (by type), and answers success.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;

    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> serviceClass) {
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }
}
