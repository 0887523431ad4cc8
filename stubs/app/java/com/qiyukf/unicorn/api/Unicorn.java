// Stand-in for QiYu's Unicorn (customer-service chat SDK): a chat service, plain here. Until init(...) ran with an app key the service is unavailable and newServiceFragment returns null; afterwards it returns a plain fragment saying no agent is online.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    /** the SDK's "not initialised" failure code */
    private static final int CODE_NOT_INITIALIZED = 408;

    private static Context appContext;

    /**
     * Options and image loader are ignored here, while QiYu's init applies them to the chat.
     */
    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return false;
        }
        appContext = context.getApplicationContext();
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (appContext == null) {
            if (callback != null) {
                callback.onFailed(CODE_NOT_INITIALIZED);
            }
            return false;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void logout() {
    }

    /** null while the service is unavailable (not initialised). */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup entranceLayout) {
        if (appContext == null) {
            return null;
        }
        return ServiceMessageFragment.newInstance(source != null ? source.title : null);
    }
}
