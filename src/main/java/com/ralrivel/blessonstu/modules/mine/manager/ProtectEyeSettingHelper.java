/*
 * Links the eye-protection and timing-rest features to the app's lifecycle. register installs a
 * lifecycle callback that calls hide when the app goes to the background. When the app comes back
 * to the foreground, it calls reOpen with the current activity. hide only stops the two services,
 * while close also saves both states as Off. As a result, only features still saved as On come
 * back after a return to the foreground.
 */
package com.ralrivel.blessonstu.modules.mine.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.ralrivel.blessonstu.permissions.PermissionManager;

import net.ralrivel.aedu.manager.AeduActivityManager;

public class ProtectEyeSettingHelper {
    private static ProtectEyeSettingHelper mInstance;

    /**
     * This holds the object that unRegister hands back to the application.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    public static ProtectEyeSettingHelper getInstance() {
        if (mInstance == null) {
            synchronized (ProtectEyeSettingHelper.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeSettingHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 监听APP前后台切换，切换到后台隐藏护眼功能和定时休息，回到前台重新启动
     *
     * @param application
     */
    public void register(Application application) {
        // Creating this subclass already registers its inner counting callback through the
        // superclass constructor.
        activityLifecycleCallbacks = new ProtectEyeSettingActivityLifecycleCallbacks(application) {
            @Override
            public void onAppGoBackground(Application application) {
                super.onAppGoBackground(application);
                hide(application);
            }

            @Override
            public void onAppGoForeground(Application application) {
                super.onAppGoForeground(application);
                Activity activity = AeduActivityManager.getInstance().getCurrentActivity();
                // There may be no current activity. In that case nothing is reopened until a later
                // foreground change.
                if (activity != null) {
                    reOpen(activity);
                }
            }
        };

        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * 注销监听
     *
     * @param application
     */
    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * 启动护眼功能和定时休息
     */
    public void reOpen(Context context){
        // Eye protection is restored only when the permission check passes or the device runs
        // below API 23. Otherwise its saved state is set to Off, so the mode stays off until it is
        // turned on again.
        if (PermissionManager.getInstance().checkPermission(context)
                || Build.VERSION.SDK_INT < 23) {
            ProtectEyeManager.getInstance().reOpenProtectEyeMode(context);
        } else {
            ProtectEyeManager.getInstance().closeProtectEyeMode(context);
        }
        // Timing rest is restored whether or not the permission check for eye protection passed.
        TimingRestManager.getInstance().reOpenTimingRestMode(context);
    }

    /**
     * 关闭护眼功能和定时休息
     */
    public void close(Context context){
        ProtectEyeManager.getInstance().closeProtectEyeMode(context);
        TimingRestManager.getInstance().closeTimingRestMode(context);
    }

    /**
     * 隐藏起来护眼功能和定时休息（会重新启动）
     */
    public void hide(Context context){
        ProtectEyeManager.getInstance().hideProtectEyeMode(context);
        TimingRestManager.getInstance().hideTimingRestMode(context);
    }
}
