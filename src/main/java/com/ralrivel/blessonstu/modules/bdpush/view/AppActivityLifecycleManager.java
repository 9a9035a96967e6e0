/*
 * Keeps its own list of the app's top-level activities from lifecycle callbacks: each activity is
 * added when created and removed when destroyed. The list is filled only while this singleton is
 * registered as the application's lifecycle callback. The static helpers read that list to find
 * the newest activity, to check for MainActivity, and to finish activities.
 */
package com.ralrivel.blessonstu.modules.bdpush.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;

public class AppActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static AppActivityLifecycleManager instance;
    /**
     * Static and shared by all helpers; entries are in creation order, so the last entry is the
     * most recently created activity.
     */
    private static List<Activity> activities = new ArrayList<>();

    private AppActivityLifecycleManager() {

    }

    /**
     * returns the shared instance, creating it on first use
     *
     * @return AppActivityLifecycleManager
     */
    public static AppActivityLifecycleManager getInstance() {
        if (instance == null) {
            synchronized (AppActivityLifecycleManager.class) {
                if (instance == null) {
                    instance = new AppActivityLifecycleManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.d("onActivityCreated:" + activity.getClass().getSimpleName()
                + ", isChild=" + activity.isChild());
        // Child activities are never tracked, so they never count as the top activity and are
        // never finished here.
        if (!activity.isChild()) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.d("onActivityDestroyed:" + activity.getClass().getSimpleName());
        if (!activity.isChild()) {
            activities.remove(activity);
        }
    }

    public static boolean hasMainActivity() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    public static void destroyActivityToMain() {
        // Without a MainActivity in the list, nothing is finished.
        if (!hasMainActivity()) {
            return;
        }
        // Matches are collected first and removed in a second loop, because removing from
        // activities while iterating it would throw ConcurrentModificationException. Example:
        // [Main, A, B] finishes A and B and leaves [Main].
        List<Activity> destroy = new ArrayList<>();
        for (Activity activity : activities) {
            LogUtils.d("activity stack:" + activity.getClass().getSimpleName());
            if (!(activity instanceof MainActivity)) {
                destroy.add(activity);
            }
        }
        for (Activity activity : destroy) {
            LogUtils.d("destroy:" + activity.getClass().getSimpleName());
            activity.finish();
            // The activity leaves the list at once, so the later onActivityDestroyed remove finds
            // nothing.
            activities.remove(activity);
        }
        destroy.clear();
        LogUtils.d("activities size:" + activities.size());
    }

    /**
     * Gives the newest created activity, which need not be the one in the foreground. Returns null
     * when the list is empty.
     */
    public static Activity getTopActivity() {
        if (activities.size() <= 0) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * finish all activities
     */
    public static void finishAllActivities() {
        // Entries stay in the list here; they are removed only when onActivityDestroyed runs for
        // each one.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
