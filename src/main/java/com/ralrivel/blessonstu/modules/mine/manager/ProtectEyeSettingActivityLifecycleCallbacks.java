/*
 * Reports app foreground and background changes by counting started top-level activities. The
 * constructor registers an inner callback with the application. That callback skips child
 * activities and forwards every other event to this object's overridable methods, which are empty
 * here. When the count goes from 0 to 1 it calls onAppGoForeground, and when it drops back to 0 it
 * calls onAppGoBackground. Subclasses override the methods they need.
 */
package com.ralrivel.blessonstu.modules.mine.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProtectEyeSettingActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * This is set to this object in the constructor, so the inner callback reaches the subclass's
     * overrides.
     */
    ProtectEyeSettingActivityLifecycleCallbacks mInstance;

    public ProtectEyeSettingActivityLifecycleCallbacks(Application application) {
        mInstance = this;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            int activityStartCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Activities embedded inside a parent activity are ignored so they do not change
                // the count.
                if (activity.isChild())
                    return;
                mInstance.onActivityCreated(activity, bundle);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity.isChild())
                    return;
                // Moving between two screens does not trigger the background event. Android starts
                // the new activity, raising the count to 2, before it stops the old one, which
                // brings the count back to 1.
                activityStartCount++;

                // Calls onAppGoForeground first and then the per-activity start hook.
                if (activityStartCount == 1)
                    mInstance.onAppGoForeground(application);

                mInstance.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity.isChild())
                    return;
                mInstance.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity.isChild())
                    return;
                mInstance.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity.isChild())
                    return;
                // When the last visible activity stops, the count goes from 1 to 0 and the app is
                // reported as in the background.
                activityStartCount--;

                if (activityStartCount == 0)
                    mInstance.onAppGoBackground(application);

                mInstance.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                if (activity.isChild())
                    return;
                mInstance.onActivitySaveInstanceState(activity, bundle);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity.isChild())
                    return;
                mInstance.onActivityDestroyed(activity);
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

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
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    // app 进入前台
    public void onAppGoForeground(Application application) {

    }

    /**
     * This is called only from the inner counter when the last activity stops. It is empty here so
     * subclasses can override it.
     */
    public void onAppGoBackground(Application application) {

    }
}
