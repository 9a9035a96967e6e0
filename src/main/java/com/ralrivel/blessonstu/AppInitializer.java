/*
 * Consent is a boolean in private SharedPreferences, written by setAgreed and read on every init.
 * The static sInitialized flag makes SDK setup run at most once per process, while the callback
 * fires on every init call.
 */
package com.ralrivel.blessonstu;

import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.ralrivel.blessonstu.common.EasemobHelper;
import com.ralrivel.blessonstu.modules.push.DemoIntentService;

/**
 * 需要用户同意隐私政策后才能初始化的部分：同意记录在本地，init在同意后初始化一次
 * 第三方SDK，然后回调onComplete；未同意时回调onCanceled
 */
public class AppInitializer {

    private static final String PREFS = "com.ralrivel.blessonstu.appInitializer";
    private static final String KEY_AGREED = "agreed";
    /**
     * Set before the SDK calls, so if one of them throws, later init calls will not retry setup.
     */
    private static boolean sInitialized;

    public interface Callback {
        void onComplete();

        void onCanceled();
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so an
        // init right after already sees the value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void init(Application application, Callback callback) {
        if (!isAgreed(application)) {
            if (callback != null) {
                callback.onCanceled();
            }
            return;
        }
        if (!sInitialized) {
            sInitialized = true;
            // 环信（班级聊天）
            EasemobHelper.init(application);
            // 个推：初始化并指定接收clientid和透传消息的服务
            PushManager.getInstance().initialize(application);
            PushManager.getInstance().registerPushIntentService(application, DemoIntentService.class);
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
