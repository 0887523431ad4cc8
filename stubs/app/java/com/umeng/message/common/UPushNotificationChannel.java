// Stand-in for Umeng push's UPushNotificationChannel: the default notification channel for push messages, created on first use.
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class UPushNotificationChannel {
    public static final String DEFAULT_CHANNEL_ID = "upush_default";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getDefaultMode(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(DEFAULT_CHANNEL_ID);
        if (channel == null) {
            channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "默认通知", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        return channel;
    }
}
