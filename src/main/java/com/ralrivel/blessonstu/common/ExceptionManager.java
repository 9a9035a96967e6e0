/*
 * Keeps the app running after exceptions on the main thread by running a nested Looper.loop()
 * inside a try/catch posted to the front of the main queue, so each crash there unwinds into a
 * catch block instead of ending the thread. Each caught throwable is reported through
 * MobclickAgent and written to a log file. It is then passed to the registered handlers on a fresh
 * looper thread, newest first. latestExceptions counts identical stack traces in a row; the fifth
 * repeat hands the throwable to the default handler that was in place before install and ends the
 * catching loop. install must run once, on the main thread, before any of this happens; lifecycle
 * callbacks fill activityList for finishAllActivities.
 */
package com.ralrivel.blessonstu.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.utils.CrashHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * 阻止闪退
 */
public class ExceptionManager {
    public static final String LOGGER = "ExceptionManager.LOGGER";//日志输出

    static OnRestartListener sOnRestartListener;
    /**
     * Activities between onActivityCreated and onActivityDestroyed, in creation order.
     */
    private final static List<Activity> activityList = new ArrayList<>();
    /**
     * Walked from the last index down, so handlers added later run before the default one added at
     * install.
     */
    private final static List<UncaughtExceptionHandler> mUncaughtExceptionHandlers = new ArrayList<>();
    private static Application mApplication = null;
    /**
     * Holds only a run of identical consecutive stack strings, so its size is the repeat count.
     */
    private static final List<String> latestExceptions = new ArrayList<>();
    private static SimpleDateFormat mSimpleDateFormat = null;

    /**
     * Created once on first use and then shared; the pattern gives a 14-digit stamp running from
     * year to second.
     */
    private static synchronized SimpleDateFormat getSimpleDateFormat() {
        if (null == mSimpleDateFormat) {
            mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        }

        return mSimpleDateFormat;
    }

    /**
     * @param sOnRestartListener 线程ui重新启动回调
     */
    public static void setOnRestartListener(OnRestartListener sOnRestartListener) {
        ExceptionManager.sOnRestartListener = sOnRestartListener;
    }

    /**
     * A second call, or a call off the main thread (which also logs an error), returns without
     * changing anything.
     */
    public static synchronized void install(final Application app) {
        if (mApplication != null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtils.e("ExceptionManager.install should be call in main thread.");
            return;
        }
        mApplication = app;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksIml());
        mUncaughtExceptionHandlers.add(new DefaultUncaughtExceptionHandler(mApplication));
        // The previous default handler is captured before it is replaced, so both catch paths can
        // still delegate to it.
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Re-posts the main-thread catching loop, then tries Looper.loop() on the crashing thread;
        // on a thread with no Looper that call throws, so the catch reports ex and forwards it to
        // the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    restartLooper(app, handler);
                    Looper.loop();
                } catch (Exception e) {
                    MobclickAgent.reportError(app, ex);
                    if (handler != null) {
                        handler.uncaughtException(thread, ex);
                    }
                }
            }
        });
        // Starts the first catching loop right away instead of waiting for a crash.
        restartLooper(app, handler);
    }

    /**
     * postAtFrontOfQueue runs the runnable before any pending message, and its nested loop() then
     * serves the main queue, so a throw from a later message lands in this catch and the while
     * loop re-enters loop().
     */
    private static void restartLooper(final Application app, final Thread.UncaughtExceptionHandler handler) {

        // 把Looper.loop()放到主线程消息队列的最前面, 捕获主线程中抛出的异常
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                final boolean[] suggestRestart = {false};
                while (null != app && !suggestRestart[0]) {
                    try {
                        Looper.loop();
                    } catch (final Throwable e) {
                        try {
                            saveLog(app, e);
                            final String stack = exceptionToStr(e);
                            // Example: stacks A, A, then B clear the list at B, leaving only B;
                            // five identical stacks in a row reach size 5.
                            if (latestExceptions.size() > 0 && !latestExceptions.get(latestExceptions.size() - 1)
                                    .equals(stack)) {
                                latestExceptions.clear();
                            }

                            latestExceptions.add(stack);
                            // Once true, the while loop exits after this pass and run() returns
                            // without looping again.
                            suggestRestart[0] = latestExceptions.size() >= 5;
                            if (suggestRestart[0]) {
                                MobclickAgent.reportError(app, e);
                                handler.uncaughtException(Thread.currentThread(), e);
                            }

                            // A final copy is needed because the anonymous thread below cannot
                            // read the array slot at a later value.
                            final boolean finalSuggestRestart = suggestRestart[0];
                            new Thread() {
                                @Override
                                public void run() {
                                    // prepare() gives this thread a Looper so handlers can use
                                    // Handler or Toast; loop() afterwards keeps the thread serving
                                    // it.
                                    Looper.prepare();
                                    // The empty body is intended: the condition calls each
                                    // handler, and the walk stops at the first one returning true.
                                    for (int i = mUncaughtExceptionHandlers.size() - 1; i >= 0 && !mUncaughtExceptionHandlers
                                            .get(i).uncaughtException(finalSuggestRestart, e); --i) {
                                    }

                                    Looper.loop();
                                }
                            }.start();
                        } catch (final Throwable e2) {
                            saveLog(app, e2);
                        }
                    }
                }

            }
        });
    }

    /**
     * Joins the printStackTrace output of e and of each cause in turn; the result is the
     * comparison key for repeat detection. If printing one level fails, that level is left out.
     */
    private static String exceptionToStr(final Throwable e) {
        String stack = "";

        for (Throwable throwable = e; throwable != null; throwable = throwable.getCause()) {
            try {
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                PrintStream printStream = new PrintStream(bos);
                throwable.printStackTrace(printStream);
                byte[] bytes = bos.toByteArray();
                printStream.close();
                bos.close();
                stack = stack + new String(bytes);
            } catch (final Exception ex) {
            }
        }
        return stack;
    }


    /**
     * 保存错误日志
     *
     * @param e            exception
     * @param application  application
     */
    private static void saveLog(Application application, Throwable e) {
        MobclickAgent.reportError(mApplication, e);
        Date now = new Date();
        String crashFileName = "exception_" + getSimpleDateFormat().format(now) + "_" + now.getTime() + ".log";
        File logFile = new File(getLogDir(application), crashFileName);
        try {
            logFile.createNewFile();
            FileWriter writer = new FileWriter(logFile);
            try {
                writer.write(e.getMessage() + Log.getStackTraceString(e));
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取日志存放目录
     */
    private static File getLogDir(final Application application) {
        File logDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = new File(Environment.getExternalStorageDirectory(), "BlessonStu");
        } else {
            logDir = new File(application.getFilesDir(), "BlessonStu");
        }
        logDir = new File(logDir, "logs");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }

    /**
     * Reads mApplication, so it needs install first.
     */
    private static String getAppVersion() throws PackageManager.NameNotFoundException {
        PackageInfo pInfo = mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0);
        return pInfo.versionName;
    }

    /**
     * Example result: version_1.0_ followed by the stamp, an underscore, the current millis and
     * .txt.
     */
    private static String makeFileName(String appVersion) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return "version_" + appVersion + "_" + simpleDateFormat.format(new Date()) + "_" + System
            .currentTimeMillis() + ".txt";
    }

    /**
     * 组装log文件
     */
    private static File createFile(@Nullable File file) throws Exception {
        if (null == file) {
            return null;
        } else {

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            file.createNewFile();
            return file;
        }
    }

    /**
     * 添加回调list
     */
    public static void addUncaughtExceptionHandler(UncaughtExceptionHandler uncaughtExceptionHandler) {
        // Duplicates, by equals, are ignored, so a handler runs at most once per crash.
        if (!mUncaughtExceptionHandlers.contains(uncaughtExceptionHandler)) {
            mUncaughtExceptionHandlers.add(uncaughtExceptionHandler);
        }
    }

    /**
     * 移除回调中的list
     */
    public static void removeUncaughtExceptionHandler(UncaughtExceptionHandler uncaughtExceptionHandler) {
        mUncaughtExceptionHandlers.remove(uncaughtExceptionHandler);
    }

    /**
     * Finishes the activities newest first with no transition animation, then empties the list.
     */
    static void finishAllActivities() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            activityList.get(i).overridePendingTransition(0, 0);
            activityList.get(i).finish();
        }
        activityList.clear();
    }

    /**
     * Forgets tracked activities without finishing them and resets the repeat count to zero.
     */
    public static void clear() {
        activityList.clear();
        latestExceptions.clear();
    }

    public static void testNullPointer() {
        // Dereferencing null always throws NullPointerException; on the main thread it reaches the
        // catching loop.
        File file = null;
        file.exists();
    }

    /**
     * Added first at install, so it runs last in the walk; it returns true, which ends the walk.
     */
    private static class DefaultUncaughtExceptionHandler implements UncaughtExceptionHandler {
        private final Application mApplication;
        private Toast mToast = null;

        public DefaultUncaughtExceptionHandler(Application application) {
            mApplication = application;
        }

        @Override
        public boolean uncaughtException(final boolean willRestart, Throwable ex) {
            // Device info is collected before the crash file is written, whatever willRestart is.
            CrashHandler.getInstance().collectDeviceInfo(mApplication);
            if (ex != null) {
                CrashHandler.getInstance().saveCrashInfo2File(ex);
            }
            return true;
        }

    }

    /**
     * Only create and destroy are tracked; overridePendingTransition(0, 0) removes the transition
     * animation.
     */
    private static class ActivityLifecycleCallbacksIml implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activity.overridePendingTransition(0, 0);
            activityList.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activity.overridePendingTransition(0, 0);
            activityList.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }
    }

    /**
     * Uncaught Exception Handler
     */
    public interface UncaughtExceptionHandler {
        /**
         * 处理
         *
         *  willRestart 是否需要重新启动
         * ex Throwable
         * 返回 true 时不再调用更早添加的处理器
         */
        boolean uncaughtException(final boolean willRestart, Throwable ex);
    }

    /**
     * The listener is stored in sOnRestartListener by setOnRestartListener.
     */
    public interface OnRestartListener {
        void onRestart(Application app);
    }
}
