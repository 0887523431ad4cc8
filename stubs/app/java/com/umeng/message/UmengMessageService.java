// Stand-in for Umeng push's UmengMessageService: the service a push arrives at; each start intent goes to onMessage on a worker thread.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    private HandlerThread thread;
    private Handler handler;

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("UmengMessageService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.post(() -> {
            if (intent != null) {
                onMessage(this, intent);
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
