/*
 * Exposes methods that a page in a web view can call by name to open native screens: the VIP
 * activation screen, a course detail for a given product id, the main screen with a "from" marker,
 * the introduce screen in register or login mode, or the trial-course list. Each call posts its
 * work to the UI thread of the held activity. That activity is also the context for every Intent
 * it starts, so the page never gets a result back and the call returns before any screen opens.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;

public class ActivityJavaScriptInterfaceObj {

    private WebView mWebView;
    /**
     * Host activity, used both to post work to its UI thread and as the context of each Intent
     * built here.
     */
    private Activity mActivity;

    public ActivityJavaScriptInterfaceObj(WebView webView, Activity activity) {
        mWebView = webView;
        mActivity = activity;
    }
    /**
     * 邀请激活会员
     *
     */
    @JavascriptInterface
    public void inviteActivate(){
        // A bridge call can arrive on a thread other than the UI thread, so the launch is posted
        // to the activity's UI thread instead of being run directly.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openActivateVipAct = new Intent(mActivity, ActivateVipActivity.class);
                mActivity.startActivity(openActivateVipAct);
            }
        });
    }

    /**
     邀请产品单品详情
     */
    @JavascriptInterface
    public void productDetail(final String productId){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openCourseDetailAct = new Intent(mActivity, CourseInfoActivity.class);
                // The id is forwarded as given under the key productId, with no check on its form.
                openCourseDetailAct.putExtra("productId", productId);
                mActivity.startActivity(openCourseDetailAct);
            }
        });
    }

    /**
     * 邀请产品列表
     */
    @JavascriptInterface
    public void productList() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openMainActAty = new Intent(mActivity, MainActivity.class);
                // This from value is the only difference from userTrainList, which opens the same
                // screen with another value.
                openMainActAty.putExtra("from","from_web_to_take_class");
                mActivity.startActivity(openMainActAty);
            }
        });
    }

    /**
     * 打开注册页面
     */
    @JavascriptInterface
    public void intentRegister() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openIntroduceActAty = new Intent(mActivity, IntroduceActivity.class);
                // Register and login open the same screen and differ only in the action_code
                // extra.
                openIntroduceActAty.putExtra("action_code",AuthConstant.AUTH_REGISTER_REQUEST_CODE);
                mActivity.startActivity(openIntroduceActAty);
            }
        });
    }

    /**
     * 打开登录页面
     */
    @JavascriptInterface
    public void intentLogin() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openIntroduceActAty = new Intent(mActivity, IntroduceActivity.class);
                openIntroduceActAty.putExtra("action_code",AuthConstant.AUTH_LOGIN_REQUEST_CODE);
                mActivity.startActivity(openIntroduceActAty);
            }
        });
    }

    /**
     * 邀请用户的个性化页面
     */
    @JavascriptInterface
    public void userTrainList() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent openMainActAty = new Intent(mActivity, MainActivity.class);
                openMainActAty.putExtra("from","from_web_to_learn");
                mActivity.startActivity(openMainActAty);
            }
        });
    }

    /**
     * 邀请入门课程列表页面
     */
    @JavascriptInterface
    public void inviteTrainList() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = BLessonStuApp.getInstance().getSharedPreferences(
                        "CrystalContextSharedPreferences", Context.MODE_PRIVATE);
                // The organization code falls back to a fixed default when unset, while a missing
                // grade name or code reads as empty.
                String organizationCode = sharedPreferences.getString("organizationCode", "001");
                String trialCourseGradeName = sharedPreferences.getString("trailcourse_gradename", "");
                String trialCourseGradeCode = sharedPreferences.getString("trailcourse_gradecode", "");
                // Fall back to the logged-in student's data when the saved selection is incomplete
                if (organizationCode.isEmpty() || trialCourseGradeCode.isEmpty() || trialCourseGradeName.isEmpty()){
                    // All three values are replaced together even when only one was empty, so the
                    // campus and grade sent on always come from one source.
                    organizationCode = BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode();
                    trialCourseGradeName = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName();
                    trialCourseGradeCode = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode();
                }
                // For example, a stored grade code with no grade name, followed by a student
                // record whose grade name is also empty, ends here with a toast and no screen
                // opened.
                if (organizationCode.isEmpty() || trialCourseGradeCode.isEmpty() || trialCourseGradeName.isEmpty()){
                    ToastUtil.show("请选择正确的校区和年级。");
                }else {
                    Intent freeTrailIntent = new Intent(mActivity, TrailCoursesActivity.class);
                    // The organization code is read under organizationCode but sent under
                    // trailcourse_organization_code, while both grade extras reuse their stored
                    // key names.
                    freeTrailIntent.putExtra("trailcourse_organization_code", organizationCode);
                    freeTrailIntent.putExtra("trailcourse_gradecode", trialCourseGradeCode);
                    freeTrailIntent.putExtra("trailcourse_gradename", trialCourseGradeName);
                    mActivity.startActivity(freeTrailIntent);
                }
            }
        });
    }
}
