/*
 * The Application subclass stores itself in a static field on creation and sets up helpers that
 * need no user consent. reInitApp restarts the app from its launcher activity in a cleared task.
 */
package com.ralrivel.blessonstu;

import android.app.Application;
import android.content.Intent;

import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.modules.mine.manager.ProtectEyeSettingHelper;
import com.ralrivel.blessonstu.utils.AppActivityLifecycleManager;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.db.DaoSessionProvider;

/**
 * Application：提供全局实例，初始化不需要用户同意的工具（Toast、资源、数据库、页面生命周期）
 */
public class BLessonStuApp extends Application {

    /**
     * 进程状态：SplashActivity启动时置为1；其他页面看到不是1时说明进程被系统回收后重建，
     * 需要从启动页重新初始化
     */
    public static int APP_STATUS = -1;

    private static BLessonStuApp mInstance;

    public static BLessonStuApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers below run, so code reached from them can already use getInstance.
        mInstance = this;
        ToastUtil.init(this);
        Res.init(this);
        DaoSessionProvider.init(this);
        registerActivityLifecycleCallbacks(AppActivityLifecycleManager.getInstance());
        ProtectEyeSettingHelper.getInstance().register(this);
    }

    /**
     * 清空任务栈，从启动页重新开始
     */
    public void reInitApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // This is null when the package has no launcher activity; then the method does nothing.
        if (intent == null) {
            return;
        }
        // CLEAR_TASK takes effect only together with NEW_TASK. The pair removes every existing
        // activity in the task before the launcher activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
