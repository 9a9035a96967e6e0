/*
 * Shows a full-screen popup offering login or registration over an activity, and first closes a
 * popup from an earlier call if it is still showing. Each of the two buttons starts
 * IntroduceActivity for a result and then closes the popup. The matching request code is passed
 * both as the request code and as the action_code extra. An application-wide lifecycle callback
 * ties each popup to its activity. When that activity is destroyed, the callback unregisters
 * itself, closes the popup if it is still showing, and clears the static field if that field still
 * points to this popup.
 */
package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;

/**
 * 登录框带注册
 */
public class LoginDialog {
    /**
     * Static, so it holds the last popup across calls until it is replaced or its activity is destroyed.
     */
    private static PopupWindow mTempPop;

    public static void show(Activity activity, View view) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_trail_course_login, null, true);
        if (mTempPop != null && mTempPop.isShowing()) {
            mTempPop.dismiss();
        }
        // No dismiss listener is set, so closing this popup notifies no one.
        mTempPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(activity, R.color.common_main_color_transparent));
        mTempPop.setOutsideTouchable(true);
        mTempPop.setBackgroundDrawable(cd);
        mTempPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Captured per call so the destroy callback acts on this popup even after a later show has
        // replaced mTempPop.
        final PopupWindow pop = mTempPop;
        // Registered on the Application, which receives callbacks for every activity. The callback
        // removes itself only when this activity is destroyed, so each show adds one more callback
        // until then.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Events for other activities are ignored; only the destruction of the activity
                // that showed this popup triggers cleanup.
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (pop.isShowing()) {
                    pop.dismiss();
                }
                // A later show may have replaced mTempPop, so the field is cleared only when it
                // still holds this popup.
                if (mTempPop == pop) {
                    mTempPop = null;
                }
            }
        });

        popView.findViewById(R.id.tv_login_login).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(activity, IntroduceActivity.class);
            intent.putExtra("action_code", AuthConstant.AUTH_LOGIN_REQUEST_CODE);
            activity.startActivityForResult(intent, AuthConstant.AUTH_LOGIN_REQUEST_CODE);
            // Closes whatever mTempPop holds at click time, which is this popup unless a later
            // show has replaced it.
            mTempPop.dismiss();
        });

        popView.findViewById(R.id.tv_login_register).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(activity, IntroduceActivity.class);
            intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            activity.startActivityForResult(intent, AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            mTempPop.dismiss();
        });


        // 选择外部也可以关闭对话框
        popView.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check covers a popup that has already been closed or cleared by the destroy
                // callback.
                if (mTempPop != null && mTempPop.isShowing()) {
                    mTempPop.dismiss();
                }
            }
        });
    }

}
