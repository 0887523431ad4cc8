// Stand-in for Umeng push's UTrack: message statistics; plain here, a shown message is only logged.
package com.umeng.message;

import android.app.Notification;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage message, Notification notification) {
        Log.i("UTrack", "message shown: " + message.msg_id);
    }
}
