/*
 * Receives push messages from the Umeng service and routes each by display type. onMessage reads
 * the "body" extra as JSON into a UMessage. A "notification" message sets
 * HomeActivity.pushJumpEnabled and is posted as a system notification; a "custom" message goes to
 * handleCustomMessage. A posted notification carries a tap intent that opens HomeActivity and a
 * dismiss intent supplied by Umeng, and its display is then reported to UTrack. Any exception
 * during parsing or posting is caught and printed.
 */
package com.gy.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.gy.app.R;
import com.gy.app.ui.HomeActivity;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyCustomMessageService extends UmengMessageService {
    private void handleCustomMessage(UMessage uMessage) {
        String logInfo = "handleCustomMessage: " + uMessage.getRaw().toString();
    }

    private void showNotification(UMessage uMessage) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification must name a channel, so the builder takes the id of Umeng's
        // default channel; older releases use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = UPushNotificationChannel.getDefaultMode(MyCustomMessageService.this);
            builder = new Notification.Builder(MyCustomMessageService.this, notificationChannel.getId());
        } else {
            builder = new Notification.Builder(MyCustomMessageService.this);
        }
        builder.setContentTitle(uMessage.title)
                .setContentText(uMessage.text)
                .setTicker(uMessage.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        Notification notification = builder.getNotification();
        PendingIntent contentIntent = buildContentIntent(MyCustomMessageService.this, uMessage);
        notification.deleteIntent = buildDismissIntent(MyCustomMessageService.this, uMessage);
        notification.contentIntent = contentIntent;
        // The id is the elapsed-realtime milliseconds cast to int, so notifications posted at
        // different moments get different ids and do not replace one another.
        notificationManager.notify((int) SystemClock.elapsedRealtime(), notification);
        UTrack.getInstance().trackMsgShow(uMessage, notification);
    }

    public PendingIntent buildContentIntent(Context context, UMessage uMessage) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message's "link" extra is handed to HomeActivity under the "body" key.
        intent.putExtra("body", (String) uMessage.getExtra().get("link"));
        // FLAG_CANCEL_CURRENT replaces any matching pending intent, and FLAG_IMMUTABLE is added
        // from API 23. The request code comes from the current time, so each notification gets its
        // own pending intent and extras.
        int flag = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flag);
        return pendingIntent;
    }

    public PendingIntent buildDismissIntent(Context context, UMessage uMessage) {
        PendingIntent pendingIntentToReturn = new UmengMessageHandler().getDismissPendingIntent(context, uMessage);
        return pendingIntentToReturn;
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage uMessage = new UMessage(new JSONObject(message));
            // Display types other than these two fall through without any action.
            if ("notification".equals(uMessage.display_type)) {
                HomeActivity.pushJumpEnabled = true;
                showNotification(uMessage);
            } else if ("custom".equals(uMessage.display_type)) {
                handleCustomMessage(uMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
