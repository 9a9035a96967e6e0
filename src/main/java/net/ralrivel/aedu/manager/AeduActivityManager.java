/*
 * Process-wide singleton that keeps a list of activities plus a separately set current activity.
 * Every method is synchronized on the instance, so list changes from different threads do not
 * interleave. Callers add and remove activities themselves, and finishAllActivity finishes every
 * listed one and then empties the list.
 */
package net.ralrivel.aedu.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AeduActivityManager {

    private static AeduActivityManager instance;
    private List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    /**
     * 单例
     */
    public static synchronized AeduActivityManager getInstance() {
        // Created lazily on the first call; synchronized on the class, so concurrent first calls
        // build only one instance.
        if (instance == null) {
            instance = new AeduActivityManager();
        }

        return instance;
    }

    private AeduActivityManager() {
        super();
    }

    /**
     * 判断activity是否已经存在
     */
    public synchronized boolean isExist(Activity activity) {
        boolean result = false;
        for (int i = 0; i < mActivityList.size(); i++) {
            // Compares by reference, so only the very same Activity object counts as present.
            if (mActivityList.get(i) == activity) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * 添加activity
     */
    public synchronized void addActivity(Activity activity) {
        if (this.mActivityList == null) {
            return;
        }
        // Duplicates are not checked: adding one activity twice lists it twice, and removeActivity
        // then takes out only one entry.
        this.mActivityList.add(activity);
    }

    /**
     * 移除Activity
     */
    public synchronized void removeActivity(Activity activity) {
        if (this.mActivityList == null) {
            return;
        }
        this.mActivityList.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public synchronized void finishAllActivity() {
        this.mCurrentActivity = null;
        if (this.mActivityList == null) {
            return;
        }
        // Walks from the end so that removing an entry does not shift indexes still to be visited,
        // and the most recently added activity finishes first.
        for (int i = mActivityList.size() - 1; i > -1; --i) {
            Activity activity = this.mActivityList.get(i);
            if (activity != null) {
                this.mActivityList.remove(activity);
                try {
                    activity.finish();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        this.mActivityList.clear();
    }

    /**
     * Activity栈是否为空
     */
    public synchronized boolean empty() {
        if (this.mActivityList == null || this.mActivityList.size() == 0) {
            return true;
        }
        return this.mActivityList.isEmpty();
    }

    public synchronized Activity getCurrentActivity() {
        return this.mCurrentActivity;
    }

    public synchronized void setCurrentActivity(Activity activity) {
        this.mCurrentActivity = activity;
    }

}
