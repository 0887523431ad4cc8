package com.gy.app.global;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.gy.app.service.MyCustomMessageService;
import com.gy.app.util.GlideImageLoader;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.PreferenceHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.message.PushAgent;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Folder for compressed upload images (Luban target).
     */
    public static String imageDirectory;
    /**
     * 七鱼客服配置; ConsultHelper sets its uiCustomization before a consult starts.
     */
    public static YSFOptions qiyuOptions = new YSFOptions();
    /**
     * True until the home screen has shown the selected organisation once.
     */
    public static boolean firstLaunch = true;
    /**
     * The selected supplier id (HomeFragment writes it, the cart filters by it).
     */
    public static String selectedSupplierId = "";
    /**
     * Cached "qualification approved" (QualificationChecker).
     */
    public static boolean qualificationApproved;
    /**
     * Cached "platform terms agreed" (QualificationChecker).
     */
    public static boolean termsAgreed;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers below, so getInstance already returns this object while they
        // run.
        instance = this;
        // Creates the preferences helper before UserSession reads the privacy consent below.
        PreferenceHelper.getOrCreate(this);
        ImageLoader.init(this);
        File pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The external pictures folder is null when that storage is unavailable, so this falls
        // back to the internal files folder. Either way the path ends in "compress".
        imageDirectory = new File(pictures != null ? pictures : getFilesDir(), "compress").getAbsolutePath();
        // The SDKs start only after the privacy policy is agreed (HomeFragment asks on first run).
        if (UserSession.isPrivacyAgreed(this)) {
            initDeferredSdks();
        }
    }

    /**
     * 初始化需要用户同意隐私政策后才能启动的SDK: 七鱼客服, 友盟推送.
     */
    public void initDeferredSdks() {
        // Public so it can also run later, once the user agrees to the privacy policy, not only
        // from onCreate.
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", qiyuOptions, new GlideImageLoader(this));
        PushAgent.getInstance(this).setPushIntentServiceClass(MyCustomMessageService.class);
    }
}
