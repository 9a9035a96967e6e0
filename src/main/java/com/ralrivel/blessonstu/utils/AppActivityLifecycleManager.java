/*
 * Tracks the app's activities and its foreground state while registered as the application's
 * ActivityLifecycleCallbacks. Each created non-child activity goes into a static list in creation
 * order and leaves the list when destroyed, and the static helpers read or finish from that list.
 * A count of started but not stopped activities detects moves between foreground and background
 * and reports each one to an optional listener.
 */
package com.ralrivel.blessonstu.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * App Activity生命周期管理
 *
 */
public class AppActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static AppActivityLifecycleManager instance;
    /**
     * Static list shared by all helpers, ordered by creation, so the last entry is the most
     * recently created activity still tracked.
     */
    private static List<Activity> activities = new ArrayList<>();

    /**
     * Lazily creates the one instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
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

    private AppActivityLifecycleManager() {
    }

    /**
     * check whether there is MainActivity in the activity stack
     *
     * @return true: exists
     */
    public static boolean hasMainActivity() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * destroy all the activities except MainActivity
     */
    public static void destroyActivityToMain() {
        // With no MainActivity tracked, nothing is finished, so this call cannot empty the stack.
        if (!hasMainActivity()) {
            return;
        }
        // Targets are collected first and removed in a second loop, because removing from
        // activities while iterating it would throw ConcurrentModificationException.
        List<Activity> tempList = new ArrayList<>();
        for (Activity activity : activities) {
            LogUtils.d("activity stack:" + activity.getClass().getSimpleName());
            if (!(activity instanceof MainActivity)) {
                tempList.add(activity);
            }
        }
        for (Activity activity : tempList) {
            LogUtils.d("destroy:" + activity.getClass().getSimpleName());
            activity.finish();
            // The activity is removed at once rather than waiting for onActivityDestroyed, whose
            // later remove then finds nothing.
            activities.remove(activity);
        }
        tempList.clear();
        LogUtils.d("activities size:" + activities.size());
    }
    
    public static Activity getTopActivity() {
        // An empty list gives null, so callers must handle having no activity.
        if (activities.size() <= 0) {
            return null;
        }
        return activities.get(activities.size() -1);
    }

    /**
     * Entries are finished but not removed here; each leaves the list later through
     * onActivityDestroyed. Activities that are already finishing are skipped.
     */
    public static void finishAllActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.d("onActivityCreated:" + activity.getClass().getSimpleName() + ", isChild=" + activity.isChild());
        // Child activities embedded in a parent are not tracked. The same check in
        // onActivityDestroyed keeps adds and removes matched.
        if (!activity.isChild()) {  
            activities.add(activity);
        }
    }

    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    private int doingActivityCount;

    @Override
    public void onActivityStarted(Activity activity) {
        doingActivityCount++;
        // Only a step from 0 to 1 counts as coming to the foreground. When moving from A to B, B
        // starts before A stops, so the count goes 1, 2, 1 and no switch is reported.
        if (doingActivityCount == 1) {  
            if (mApplicatiOnFrontOrBackListener != null) {
            	mApplicatiOnFrontOrBackListener.appBackToFront();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        doingActivityCount--;
        // A step from 1 to 0 means the last visible activity stopped, so the app went to the
        // background.
        if (doingActivityCount == 0) {  
	        if (mApplicatiOnFrontOrBackListener != null) {
	        	mApplicatiOnFrontOrBackListener.appFrontToBack();
	        }
        }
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
    
    //监听APP的前后台切换的事件Begin
    private ApplicatiOnFrontOrBackListener mApplicatiOnFrontOrBackListener;
    /**
     * Callback for foreground and background switches, fired from the start and stop counting
     * above.
     */
    public static interface ApplicatiOnFrontOrBackListener {
    	public void appFrontToBack();
    	public void appBackToFront();
    }
    /**
     * Holds one listener only, so a later call replaces it, and null turns reporting off.
     */
    public void setApplicatiOnFrontOrBackListener(ApplicatiOnFrontOrBackListener l) {
    	mApplicatiOnFrontOrBackListener = l;
    }
    //监听APP的前后台切换的事件End
}
